/*
 * Loads one Baidu native feed ad for a slot and reports the outcome through the hooks inherited
 * from ReflectAdLoader. loadAd sets the app sid and starts the request. The SDK callback keeps the
 * first returned response, records its ECPM, wraps it in a BaiduNativeAd3 delegate and signals
 * success, while an empty result, an error or a no-ad callback stores a fail reason and signals
 * failure. showAd, reportBiddingFail and createAdObject all read the response and delegate stored
 * by that callback, so they only act on an ad once a load has succeeded.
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
 * Feed-type loader whose state (nativeResponse, adDelegate) is filled asynchronously by the SDK
 * listener created in loadAd.
 */
public class BaiduNativeFeedLoader extends ReflectAdLoader {
    /**
     * Stays null until onNativeLoad gets a non-empty list; showAd skips listener wiring while it
     * is null.
     */
    private AdNativeBase adDelegate;

    /**
     * Created once per loader, so every loadAd call reuses the same manager and code id.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First item of the latest non-empty load result; read by showAd, reportBiddingFail and
     * createAdObject, and null before any successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeFeedLoader(
        Context context,
        AdRequestBase requestBase,
        PositionConfigBean.PositionConfigItem adSlot,
        AdListener adListener,
        ViewState2 viewState2,
        String codeId
    ) {
        super(context, requestBase, adSlot, adListener, viewState2, codeId);
        // Uses this.codeId, which the super constructor has already stored, to bind the manager to
        // this slot's code id.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the inherited builder, so slot-specific options are set
        // there rather than here.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app sid is set on the manager before loadFeedAd so the request carries it; the value
        // is read from the bootstrap config on each load.
        nativeManager.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        nativeManager.loadFeedAd(requestParameters,new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getLoadLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as a failed load, and the method
                // returns before any delegate is built.
                if (list == null || list.size() == 0) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleLoadFailure();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586963L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept; with a list of three responses, the second and third are
                // dropped.
                setNativeResponse(list.get(0));
                // ECPM is parsed from the response's level string only when isLoaded is true,
                // otherwise the previous ecpm value stays.
                if (isLoaded()){
                    double ecpmLevel = parseEcpm(getNativeResponse().getECPMLevel());
                    setEcpm(ecpmLevel);
                }

                // Built after the response is stored so the delegate receives a non-null response;
                // the third argument is adListener via getAdSlotConfig.
                adDelegate = new BaiduNativeAd3(hostContext, getNativeResponse(), getAdSlotConfig());
                // getLoadGate returns adListener, so success is signalled only when a listener
                // exists, although the delegate is created either way.
                if (getLoadGate() != null) {
                    handleLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }


            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // Error code and SDK message are joined into one string that becomes the fail
                // reason, the same way onNoAd does.
                String fullMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(getFailLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullMsg);
                setFailReason(fullMsg);
                handleLoadFailure();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {//视频下载成功回调
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getVideoSuccessLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }


            @Override
            public void onVideoDownloadFailed() {//视频下载失败回调
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getVideoFailLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {//落地页关闭回调
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(getCloseLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getCloseListener and getCloseDelegate both return adListener, so this null check
                // guards the close call.
                if (getCloseListener() != null) {
                    getCloseDelegate().onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // A no-ad result takes the same failure path as onNativeFail: joined message, fail
                // reason, then handleLoadFailure.
                String fullMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLogger.error(getNoAdLogTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullMsg);
                setFailReason(fullMsg);
                handleLoadFailure();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }



        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586962L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a successful load there is no delegate, yet the method still marks the loader
        // shown and binds the activity below.
        if (adDelegate != null) {
            // Replaces the delegate's context with the showing activity before it renders.
            if (adDelegate instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adDelegate).setContext(activity);
            }
            // Wraps adListener so the normal show event is forwarded first by super.onAdShowed,
            // then bidding success is reported.
            adDelegate.setAdListener(new AdEventDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    // Bidding success uses the response's own ECPM level as the price, and only
                    // when the loader is loaded and holds a response.
                    if (isLoaded() && getNativeResponse() != null) {
                        AppLogger.debugChunked(getBidSuccessLogTag(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse().getECPMLevel());
                        getNativeResponse().biddingSuccess(getNativeResponse().getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // Status changes to shown whether or not a delegate existed.
        status = STATUS_SHOWN;
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586962L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader winLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Superclass bookkeeping runs first; the SDK is told about the loss only if a response was
        // stored.
        super.reportBiddingFail(winLoader);
        if (nativeResponse != null) {
            // The winning price string and a map describing the winning loader are both passed to
            // biddingFail.
            String winPrice = describeRatio();
            HashMap<String, Object> extMap = buildLoaderInfo(winLoader);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + extMap.toString());
            nativeResponse.biddingFail(winPrice, extMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586962L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other private listener getters, returns adListener itself.
     */
    private AdListener getCloseListener() {
        return adListener;
    }

    /**
     * 关闭回调监听
     */
    private AdListener getCloseDelegate() {
        return adListener;
    }

    private AdListener getLoadListener() {
        return adListener;
    }

    /**
     * 加载成功回调监听
     */
    private AdListener getLoadGate() {
        return adListener;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds no check of its own; readiness is decided by the superclass.
        boolean available = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586962L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    // Reads the SDK's inner ad object from the native response by reflection
    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // ReflectUtils reads a private field from the stored response; an absent field or a null
        // response makes the call throw, which propagates through the throws clause.
        Object adObject = ReflectUtils
            .reflect(getNativeResponse()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586962L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Every log-tag getter returns the same logTag, so all callbacks log under one tag.
     */
    private String getNoAdLogTag() {
        return logTag;
    }

    private String getFailLogTag() {
        return logTag;
    }

    private NativeResponse getNativeResponse() {
        return nativeResponse;
    }

    /**
     * Stores the response and returns the same object.
     */
    private NativeResponse setNativeResponse(NativeResponse list) {
        this.nativeResponse = list;
        return list;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED for this loader.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586962L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns adListener, which BaiduNativeAd3 receives as its third constructor argument.
     */
    private AdListener getAdSlotConfig() {
        return adListener;
    }


    private String getBidSuccessLogTag() {
        return logTag;
    }


    private String getLoadLogTag() {
        return logTag;
    }

    private String getVideoFailLogTag() {
        return logTag;
    }

    private String getVideoSuccessLogTag() {
        return logTag;
    }

    private String getCloseLogTag() {
        return logTag;
    }

}
