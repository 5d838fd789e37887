/*
 * Loads one native feed ad through the Baidu mobile ads SDK and hands it to the shared loader base
 * for display and bidding. loadAd builds a request sized to the screen, then registers a
 * FeedAdListener. That listener's callbacks later store the first response, set its eCPM, wrap it
 * in a BaiduNativeAd and report success or failure to the base. showAd needs a view container; it
 * attaches an event dispatcher that reports a bidding win when the ad is shown, then binds the
 * activity. reportBiddingFail reports a loss back to the SDK. nativeResponse and adWrapper stay
 * null until onNativeLoad succeeds, so loadAd must finish its callback before showing or reporting
 * gives the SDK anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader built on ReflectAdLoader. Its createAdObject override is the hook that pulls an
 * inner object out of the loaded response. Most static helpers below do one field read or write or
 * one inherited call on the given instance, and the anonymous listener in loadAd goes through
 * them.
 */
public class BaiduFeedAd2 extends ReflectAdLoader {
    /**
     * Display wrapper around the loaded response. Only onNativeLoad sets it, after a non-empty
     * list arrives. While it is null, showAd skips attaching the show listener.
     */
    private AdNativeBase adWrapper;
    /**
     * First element of the list the SDK delivered. createAdObject, the show dispatcher and
     * reportBiddingFail all read it. It is null until a load succeeds, and reportBiddingFail
     * checks for that.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and reused by every loadAd call.
     */
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedAd2(
            Context context,
            AdRequestBase requestBase,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener adListener,
            ViewState2 viewState,
            String codeId
    ) {
         super(context, requestBase, positionConfig, adListener, viewState, codeId);
        // Passes this.codeId, the value the base class holds after super runs, rather than reading
        // the parameter directly.
        baiduNativeManager = new BaiduNativeManager(context, this.codeId, true);
    }

    /**
     * Stores the error text on the loader without calling the failure handler. onNoAd calls this
     * and then handleNoAd, so the text is in place before the failure is handled.
     */
    public static void failWithMessage(BaiduFeedAd2 baiduFeedAd2, String string) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(string);
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag. getRequestTag, getAdTag, getVideoTag, getErrorTag, getLoadTag and
     * getVideoSuccessTag return the same field, so each log line below uses the same tag whatever
     * the helper name.
     */
    public static String getLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getRequestTag(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Despite its name, returns the adListener field, not any configuration. onNativeLoad passes
     * this listener into the BaiduNativeAd wrapper.
     */
    public static AdListener getSlotConfig(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.adListener;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the code id the SDK manager was built with. The show dispatcher logs it.
     */
    public static String getCodeId(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        String str = baiduFeedAd2.codeId;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the response and returns the same reference, so a caller can assign and use it in one
     * expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd2, NativeResponse nativeResponse) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.nativeResponse = nativeResponse;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Forwards to the inherited setEcpm. onNativeLoad uses it only when isLoaded() is true.
     */
    public static void setEcpm(BaiduFeedAd2 baiduFeedAd2, Double d) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.setEcpm(d);
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the inherited handleLoadFailure. handleLoadFailed and handleLoadEmpty do exactly the
     * same, and each failure path below calls one of them right after recording its error text.
     */
    public static void handleNoAd(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.handleLoadFailure();
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTag(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Like getSlotConfig and getPositionConfig, returns adListener.
     */
    public static AdListener getConfigItem(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.adListener;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getVideoTag(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getErrorTag(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns hostContext, the context the wrapper is first built with. showAd later swaps it for
     * the showing activity.
     */
    public static Context getContext(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        Context context = baiduFeedAd2.hostContext;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Same as failWithMessage; onNativeFail uses it.
     */
    public static void failWithError(BaiduFeedAd2 baiduFeedAd2, String string) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(string);
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as failWithMessage; onNativeLoad uses it for an empty result.
     */
    public static void failWithReason(BaiduFeedAd2 baiduFeedAd2, String string) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.setErrorMessage(string);
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener, so the check in onNativeLoad that uses it is really a null check on the
     * listener.
     */
    public static AdListener getPositionConfig(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        AdListener adListener = baiduFeedAd2.adListener;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void handleLoadFailed(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.handleLoadFailure();
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        String logTag = baiduFeedAd2.logTag;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the stored response, which is null before a successful load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd2.nativeResponse;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void handleLoadEmpty(BaiduFeedAd2 baiduFeedAd2) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.handleLoadFailure();
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper and returns the same reference.
     */
    public static AdNativeBase setAdWrapper(BaiduFeedAd2 baiduFeedAd2, AdNativeBase adNativeBase) {
        long j  = System.currentTimeMillis();
        baiduFeedAd2.adWrapper = adNativeBase;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNativeBase;
    }

    @Override
    public  void loadAd(){
        long j  = System.currentTimeMillis();
        // Width in pixels of the app's usable screen, used as the requested ad width.
        final int screenWidth = ScreenUtils.getAppScreenWidth();
        // Height is width divided by about 16/9, truncated by the int cast. For example, 1080
        // gives 607.5, stored as 607, and 720 gives 405.
        final int screenHeight = (int) (screenWidth / 1.7777778f);
        // Base parameters from the loader base, with the computed size applied before build().
        RequestParameters baiduRequestParameteres = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight(screenHeight)
                .build();
        // The app sid is set on the manager before each request, taken from getPermissionUrl of
        // the app config.
        baiduNativeManager.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        // Loading is asynchronous: loadAd returns right away, and the result arrives later through
        // one of the callbacks below.
        baiduNativeManager.loadFeedAd(baiduRequestParameteres, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long j  = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAd2.getLoadTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j3  = System.currentTimeMillis();
                long j4  = j3-j;
                if (j4 > 1702444586966L) {
                    System.out.println(j4+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long j  = System.currentTimeMillis();
                // Error text is the numeric code, a separator and the SDK's message, so the code
                // stays visible in setErrorMessage.
                String error =errorCode+ StringDecoder.decode(new byte[]{}, new byte[]{}) +message;
                AppLogger.error(BaiduFeedAd2.getRequestTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +error);
                // The message is recorded before the failure handler runs, so it is set by the
                // time the failure is handled.
                BaiduFeedAd2.failWithError(BaiduFeedAd2.this, error);
                BaiduFeedAd2.handleLoadEmpty(BaiduFeedAd2.this);
                long j3  = System.currentTimeMillis();
                long j4  = j3-j;
                if (j4 > 1702444586966L) {
                    System.out.println(j4+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long j  = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAd2.getErrorTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failed load, not a success with no ad, and
                // returns before any field is touched.
                if(list==null||list.size()==0){
                    BaiduFeedAd2.failWithReason(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.handleLoadFailed(BaiduFeedAd2.this);
                    long j3  = System.currentTimeMillis();
                    long j4  = j3-j;
                    if (j4 > 1702444586966L) {
                        System.out.println(j4+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further ads in the list are dropped.
                BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // The eCPM is parsed from the response's ECPM level only when the base's
                // isLoaded() is true here; otherwise it is left as it was.
                if(BaiduFeedAd2.this.isLoaded()){
                    double  ecpm=BaiduFeedAd2.this.parseEcpm(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    BaiduFeedAd2.setEcpm(BaiduFeedAd2.this, ecpm);
                }
                // The wrapper gets the host context, the stored response and adListener, the last
                // read through getSlotConfig.
                BaiduFeedAd2.setAdWrapper(BaiduFeedAd2.this, new BaiduNativeAd(BaiduFeedAd2.getContext(BaiduFeedAd2.this), BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this), BaiduFeedAd2.getSlotConfig(BaiduFeedAd2.this)));
                ((XAdNativeResponse)BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this)).preloadVideoMaterial();
                // Success is reported only when adListener is non-null. With a null listener the
                // ad is still stored and wrapped, but neither handleLoadSuccess nor a failure is
                // signalled.
                if(BaiduFeedAd2.getPositionConfig(BaiduFeedAd2.this)!=null) {
                    BaiduFeedAd2.this.handleLoadSuccess();
                }
                long j3  = System.currentTimeMillis();
                long j4  = j3-j;
                if (j4 > 1702444586966L) {
                    System.out.println(j4+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long j  = System.currentTimeMillis();
                String error =errorCode+ StringDecoder.decode(new byte[]{}, new byte[]{}) +message;
                AppLogger.error(BaiduFeedAd2.getAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +error);
                BaiduFeedAd2.failWithMessage(BaiduFeedAd2.this, error);
                BaiduFeedAd2.handleNoAd(BaiduFeedAd2.this);
                long j3  = System.currentTimeMillis();
                long j4  = j3-j;
                if (j4 > 1702444586966L) {
                    System.out.println(j4+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long j  = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAd2.getVideoTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j3  = System.currentTimeMillis();
                long j4  = j3-j;
                if (j4 > 1702444586966L) {
                    System.out.println(j4+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long j  = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAd2.getVideoSuccessTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j3  = System.currentTimeMillis();
                long j4  = j3-j;
                if (j4 > 1702444586966L) {
                    System.out.println(j4+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long j  = System.currentTimeMillis();
        // Both viewState and its container must exist; otherwise the failure is recorded and
        // handled and the method returns before binding.
        if(viewState==null || viewState.getContainer()==null) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleLoadFailure();
            long j2  = System.currentTimeMillis();
            long j3  = j2-j;
            if (j3 > 1702444586981L) {
                System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null wrapper means no successful load yet. The listener is then skipped, but
        // bindActivity below still runs.
        if (adWrapper != null) {
            // Only the Baidu wrapper type has its context replaced with the showing activity, so
            // the ad is rendered against it, not the host context.
            if(adWrapper instanceof BaiduNativeAd){
                ((BaiduNativeAd)adWrapper).setContext(activity);
            }
            // Dispatcher wraps the loader's adListener, so events still reach it while the show
            // event also triggers the bidding report.
            adWrapper.setAdListener(new AdEventDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long j  = System.currentTimeMillis();
                    // super runs first, so listeners get the show event before the bidding report.
                    super.onAdShowed();
                    // A win is reported only if the base still counts the ad as loaded and a
                    // response exists.
                    if (BaiduFeedAd2.this.isLoaded() && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this)!=null) {
                        AppLogger.debugChunked(BaiduFeedAd2.getLogTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getCodeId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        // Reports the win using the response's own ECPM level as the price.
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long j2  = System.currentTimeMillis();
                    long j3  = j2-j;
                    if (j3 > 1702444586976L) {
                        System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        bindActivity(activity);
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        long j  = System.currentTimeMillis();
        // Base bookkeeping runs first, even if no response was ever loaded.
        super.reportBiddingFail(loader);
        // With no loaded response there is nothing to report to the SDK, so only the base part
        // runs.
        if (nativeResponse != null) {
            // The ratio text from describeRatio is what the SDK receives as the price in
            // biddingFail.
            String  ecpm=describeRatio();
            // Information about the winning loader, built by the base and passed to the SDK as the
            // loss details.
            HashMap hashMap =buildLoaderInfo(loader);
            AppLogger.debugChunked(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMap .toString());
            nativeResponse.biddingFail(ecpm,hashMap );
        }
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class's isReady answer, bypassing this class's override, which always
     * returns true.
     */
    public boolean isAvailable() {
        long j  = System.currentTimeMillis();
        boolean available = super.isReady();
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long j  = System.currentTimeMillis();
        Object adObject=ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }


    @Override
    public AdSourceType getAdSourceType() {
        long j  = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isReady() {
        long j  = System.currentTimeMillis();
        long j2  = System.currentTimeMillis();
        long j3  = j2-j;
        if (j3 > 1702444586981L) {
            System.out.println(j3+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
