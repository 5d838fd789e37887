/*
 * Loads one Baidu native feed ad for a configured position, wraps it for display, and reports
 * bidding results back to the Baidu response object. The constructor binds a BaiduNativeManager to
 * the position id. loadAd sends the request, and the anonymous FeedAdListener writes the outcome
 * into the nativeResponse and adWrapper fields through the static accessors, then signals success
 * or failure to the base class. showAd is meant to follow a successful load: it points the wrapper
 * at the activity and attaches a listener that reports a bidding win once the ad is shown.
 * reportBiddingFail and createAdObject also read the stored nativeResponse, which stays null until
 * a load delivers at least one ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAdLoader2 extends ReflectAdLoader {
    /**
     * Wrapper built in onNativeLoad around the first returned response. It is null until then, and
     * showAd skips wrapper setup while it is null.
     */
    private AdNativeBase adWrapper;

    /**
     * Created once in the constructor for a single position, so each loader instance serves one
     * position. loadAd sets the app sid on it before every request.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * First ad of the most recent non-empty load. Show, bidding-fail reporting and createAdObject
     * all read it.
     */
    private NativeResponse nativeResponse;

    /**
     * The manager is built from the inherited positionId field after the super call, not from the
     * positionId argument, so the superclass state set by super must already hold the id.
     */
    public BaiduFeedAdLoader2(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewState2 viewState, String positionId) {
        super(context, request, positionConfig, adListener, viewState, positionId);
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    // Static accessors used by the anonymous listeners below.

    public static void setNoAdReason(BaiduFeedAdLoader2 loader, String myError) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the combined code-and-message text as the loader's error message. onNoAd calls
        // notifyNoAd right after this, so the message is set before the failure is reported.
        loader.setErrorMessage(myError);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionId(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // onAdShowed uses this to add the position id to its log line.
        String myPositionId = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myPositionId;
    }

    public static String getTag(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns logTag. Every getTag* accessor below returns the same field; they differ only in
        // which callback calls them.
        String myTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myTag;
    }

    public static AdListener getAdConfig(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // onNativeLoad checks this listener for null and reports success only when it is non-null.
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read several times per callback instead of being cached, so each read sees the latest
        // assigned response.
        NativeResponse myNativeResponse = loader.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myNativeResponse;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 loader, NativeResponse myResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the value it was given, which lets a caller use the assignment inline.
        loader.nativeResponse = myResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myResponse;
    }

    public static void setEcpm(BaiduFeedAdLoader2 loader, Double myEcpm) {
        long currentTimeMillis = System.currentTimeMillis();
        // Called with a primitive double from onNativeLoad, which is autoboxed to Double here.
        loader.setEcpm(myEcpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAd(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to handleLoadFailure. notifyEmptyLoad and notifyFail do the same, so all three
        // failure paths report identically and differ only in the error message set beforehand.
        loader.handleLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForNoAd(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same logTag as getTag; used by onNoAd.
        String myTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myTag;
    }

    public static String getTagForFail(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same logTag; used by onVideoDownloadFailed.
        String myTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myTag;
    }

    public static String getTagForLoad(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same logTag; used by onNativeLoad.
        String myTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myTag;
    }

    public static AdListener getAdConfigForLoad(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same adListener as getAdConfig. It is handed to the new wrapper in onNativeLoad.
        AdListener adConfigForLoad = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigForLoad;
    }

    public static void setFailReason(BaiduFeedAdLoader2 loader, String myError) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same effect as setNoAdReason; used on the onNativeFail path.
        loader.setErrorMessage(myError);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLastError(BaiduFeedAdLoader2 loader, String myError) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same effect as setNoAdReason; used when a load returns a null or empty list.
        loader.setErrorMessage(myError);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForShow(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same logTag; used when logging the bidding win in onAdShowed.
        String myTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myTag;
    }

    public static AdListener getAdConfigForShow(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adConfigForShow = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigForShow;
    }

    public static void notifyEmptyLoad(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Failure path for a load that succeeded but returned no usable ad.
        loader.handleLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForVideo(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same logTag; used by onVideoDownloadSuccess.
        String myTag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myTag;
    }

    public static Context getContext(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The wrapper is first built with this host context. showAd later swaps in the showing
        // activity.
        Context hostContext = loader.hostContext;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostContext;
    }

    public static void notifyFail(BaiduFeedAdLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Failure path for onNativeFail.
        loader.handleLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdNativeBase setAdWrapper(BaiduFeedAdLoader2 loader, AdNativeBase myAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the assigned wrapper, so the assignment can be used as an expression.
        loader.adWrapper = myAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return myAd;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the base class builder, so targeting options are fixed
        // there and not in this class.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid must be on the manager before loadFeedAd. Its value comes from the config
        // object that AppBootstrap returns.
        nativeManager.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        // The outcome is not returned. It arrives later through exactly the callbacks below, each
        // of which runs against this loader instance.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The reason joins the numeric code and the SDK message around a fixed string. For
                // example, code 40 and message "no fill" give "40", then that string, then "no
                // fill".
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(BaiduFeedAdLoader2.getTag(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The error text is stored before notifyFail so that it is already in place when
                // handleLoadFailure runs.
                BaiduFeedAdLoader2.setFailReason(BaiduFeedAdLoader2.this, reason);
                BaiduFeedAdLoader2.notifyFail(BaiduFeedAdLoader2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586977L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAdLoader2.getTagForLoad(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as a failed load and fall through
                // to the failure path below.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept. Any further ads in the list are dropped.
                    BaiduFeedAdLoader2.setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                    // The eCPM level string is parsed and stored only while isLoaded() reports
                    // true. Otherwise the loader's eCPM is left unchanged.
                    if (BaiduFeedAdLoader2.this.isLoaded()) {
                        double ecpmLevel = BaiduFeedAdLoader2.this.parseEcpm(
                                BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        BaiduFeedAdLoader2.setEcpm(BaiduFeedAdLoader2.this, ecpmLevel);
                    }
                    // The wrapper starts with the host context and the loader's listener. It is
                    // replaced on each successful load.
                    BaiduFeedAdLoader2.setAdWrapper(BaiduFeedAdLoader2.this,
                            new BaiduNativeAd3(BaiduFeedAdLoader2.getContext(BaiduFeedAdLoader2.this),
                                    BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this),
                                    BaiduFeedAdLoader2.getAdConfigForLoad(BaiduFeedAdLoader2.this)));
                    // With no adListener, the response and wrapper are still stored, but success
                    // is never signalled to the base class.
                    if (BaiduFeedAdLoader2.getAdConfig(BaiduFeedAdLoader2.this) != null) {
                        BaiduFeedAdLoader2.this.handleLoadSuccess();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444586977L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // This return keeps the success path from also running the empty-result
                    // failure steps below.
                    return;
                }
                // A fixed message is used here because the SDK gives no code or text for an empty
                // result.
                BaiduFeedAdLoader2.setLastError(BaiduFeedAdLoader2.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduFeedAdLoader2.notifyEmptyLoad(BaiduFeedAdLoader2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586977L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String s) {
                // Mirrors onNativeFail but routes through setNoAdReason and notifyNoAd, which end
                // in the same handleLoadFailure call.
                long currentTimeMillis = System.currentTimeMillis();
                String reason = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(BaiduFeedAdLoader2.getTagForNoAd(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                BaiduFeedAdLoader2.setNoAdReason(BaiduFeedAdLoader2.this, reason);
                BaiduFeedAdLoader2.notifyNoAd(BaiduFeedAdLoader2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586977L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Only logs. A failed video download does not change load state or trigger failure
                // handling.
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(BaiduFeedAdLoader2.getTagForFail(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586977L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Only logs. Load success has already been reported in onNativeLoad.
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(BaiduFeedAdLoader2.getTagForVideo(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586977L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Landing-page close needs no handling here, so only the elapsed time is measured.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586977L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a wrapper, meaning no successful load yet, only bindActivity runs.
        if(adWrapper != null){
            // The wrapper was built with the host context. Rendering now uses the activity that is
            // showing the ad.
            if(adWrapper instanceof BaiduNativeAd3){
                ((BaiduNativeAd3) adWrapper).setContext(activity);
            }
            // The dispatcher forwards events to the loader's adListener. A new dispatcher replaces
            // any earlier one on each showAd call.
            adWrapper.setAdListener(new AdEventDispatcher(adListener, null){
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Base dispatch runs first, so the outer listener hears about the impression
                    // before the bidding win is reported.
                    super.onAdShowed();
                    // A win is reported only while the loader counts as loaded and a response
                    // exists, so a show without a stored response sends nothing to the SDK.
                    if (BaiduFeedAdLoader2.this.isLoaded() && BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        AppLogger.debugChunked(BaiduFeedAdLoader2.getTagForShow(BaiduFeedAdLoader2.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + BaiduFeedAdLoader2.this.getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + BaiduFeedAdLoader2.getPositionId(BaiduFeedAdLoader2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        // The response's own eCPM level is passed as the winning price, so the
                        // reported price equals the price the ad offered.
                        BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(
                                BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444586961L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        bindActivity(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base handling runs first. The SDK is told about the loss only if a response was actually
        // received.
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null){
            // describeRatio supplies the price string sent with the loss report.
            String ecpm = describeRatio();
            // buildLoaderInfo describes the loader passed in, and that map goes to the SDK with
            // the price.
            HashMap map = buildLoaderInfo(adLoader);
            AppLogger.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getCacheKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + map.toString());
            // Reports the loss on the stored response using the same price string and map that
            // were just logged.
            nativeResponse.biddingFail(ecpm, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // No extra readiness rule is added here; the result is whatever the base class decides.
        boolean available = super.isReady();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads one named field straight off the stored response through ReflectUtils. If the
        // field is absent or the response is null, the failure surfaces as an exception from
        // ReflectUtils, which this method's throws clause lets pass to the caller.
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every instance reports INTERACTION as its source type, whatever ad content was loaded.
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586960L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
