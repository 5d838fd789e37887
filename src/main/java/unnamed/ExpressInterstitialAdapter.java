/*
 * Adapts an express interstitial ad from the ExpressInterstitialAd SDK class to the
 * ReflectAdLoader contract. loadAd builds the SDK object, attaches a listener and starts a load.
 * The listener turns SDK callbacks into log lines, error messages, eCPM updates and calls on the
 * shared adListener: handleLoadSuccess is reached only from the video-download callback, and
 * handleLoadFailure only from the no-ad and failure callbacks. The interstitialAd field is set by
 * loadAd, so showAd, reportBiddingFail and createAdObject rely on loadAd having run first; showAd
 * and reportBiddingFail check it for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度插屏广告适配器
 */
public class ExpressInterstitialAdapter extends ReflectAdLoader {
    
    /**
     * Null until loadAd runs, and replaced by a new instance on each later loadAd call.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument through unchanged; no SDK object exists until loadAd is called.
     */
    public ExpressInterstitialAdapter(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem config, AdListener adListener,
                                    ViewState2 viewState, String adKey) {
        super(context, request, config, adListener, viewState, adKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports the INTERACTION source type regardless of the configuration passed in.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {
        // hostContext and codeId are inherited from ReflectAdLoader; codeId is passed as the SDK's
        // placement id.
        interstitialAd = new ExpressInterstitialAd(hostContext, codeId);
        // The app id given to the SDK is read from the global config's getPermissionUrl value, so
        // that config must be initialised before loading.
        interstitialAd.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        
        // The listener is attached before load() so that callbacks for this request have a
        // receiver.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int code, String msg) {
                // No-ad path: logs, stores msg as the error message, then runs handleLoadFailure
                // so the caller learns that the load ended.
                AppLogger.info(getNoAdTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportNoAd(ExpressInterstitialAdapter.this, code, msg);
                invokeReleaseAfterNoAd(ExpressInterstitialAdapter.this);
            }

            @Override
            public void onAdCacheFailed() {
                AppLogger.info(getCacheFailedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposed() {
                AppLogger.info(getExposureLogTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call both read adListener, so onAdShowed is skipped only when
                // no listener was supplied.
                if (getExposeCheckCallback(ExpressInterstitialAdapter.this) != null) {
                    getExposeCallback(ExpressInterstitialAdapter.this).onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // 广告曝光失败
                reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdCacheSuccess() {
                AppLogger.info(getCacheSuccessTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                AppLogger.info(getClickTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same pattern as exposure: onAdClicked fires only when adListener is non-null.
                if (getClickCallback(ExpressInterstitialAdapter.this) != null) {
                    getClickCallbackRef(ExpressInterstitialAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                AppLogger.info(getCloseTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdClosed is forwarded only when adListener is non-null.
                if (getCloseCallback(ExpressInterstitialAdapter.this) != null) {
                    getCloseListener(ExpressInterstitialAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                AppLogger.info(getFailedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Mirrors onNoAd: msg becomes the error message, then handleLoadFailure ends the
                // load.
                reportAdFailed(ExpressInterstitialAdapter.this, code, msg);
                invokeRelease(ExpressInterstitialAdapter.this);
            }

            @Override
            public void onADLoaded() {
                // Logs only; load success is signalled in onVideoDownloadSuccess instead.
                AppLogger.info(getLoadedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                AppLogger.info(getLpClosedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // The price is applied only while isLoaded() holds: the SDK's getECPMLevel value
                // is parsed to a double by parseEcpm, then boxed to Double for applyEcpm.
                if (isLoaded()) {
                    double price = parseEcpm(getInterstitialAd(ExpressInterstitialAdapter.this).getECPMLevel());
                    applyEcpm(ExpressInterstitialAdapter.this, price);
                }
                // Success is signalled only when an adListener exists; the eCPM step above runs
                // either way.
                if (getLoadedCallback(ExpressInterstitialAdapter.this) != null) {
                    AppLogger.info(getVideoLoadedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ExpressInterstitialAdapter.this.handleLoadSuccess();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                AppLogger.info(getVideoDownloadFailedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        
        // Request parameters are built fresh from ReflectAdLoader's builder on every load.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
    }

    @Override
    public void showAd(Activity context) {
        // isReady here is the SDK object's own readiness check, not this class's isReady; if
        // either condition fails, -100 is reported and nothing is shown.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(context);
        } else {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        // The base class handles the bidding loss first; the SDK is told only if an ad object
        // exists.
        super.reportBiddingFail(loader);
        if (interstitialAd != null) {
            // The same ecpm string goes into both the debug log and the biddingFail call,
            // alongside params built from the given loader.
            String ecpm = describeRatio();
            HashMap biddingParams = buildLoaderInfo(loader);
            // Logs the cache key, codeId, ecpm and the params map in one message before the SDK is
            // notified.
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingParams.toString());
            interstitialAd.biddingFail(ecpm, biddingParams);
        }
    }

    @Override
    public boolean isReady() {
        // Defers entirely to ReflectAdLoader; the SDK's readiness is checked only in showAd.
        return super.isReady();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Walks two levels of fields by reflection: first a field of the SDK ad object, then a
        // field of that inner object, whose value is returned; any reflection failure propagates
        // as the declared Throwable.
        com.blankj.utilcode.util.ReflectUtils baiduReflection = com.blankj.utilcode.util.ReflectUtils.reflect(interstitialAd);
        com.blankj.utilcode.util.ReflectUtils adProdReflection = com.blankj.utilcode.util.ReflectUtils.reflect((Object) baiduReflection.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        return adProdReflection.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    // 监听器使用的静态访问方法
    public static String getExposureLogTag(ExpressInterstitialAdapter instance) {
        // Every tag accessor below returns the same logTag, so all listener log lines share one
        // tag.
        return instance.logTag;
    }

    public static String getVideoLoadedTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getCacheFailedTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getCacheSuccessTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getClickTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getCloseTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getFailedTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getLpClosedTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getLoadedTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getNoAdTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static String getVideoDownloadFailedTag(ExpressInterstitialAdapter instance) {
        return instance.logTag;
    }

    public static AdListener getExposeCheckCallback(ExpressInterstitialAdapter instance) {
        // Every AdListener accessor below returns the same adListener field, so each
        // check-then-call pair in the listener tests and uses one object.
        return instance.adListener;
    }

    public static AdListener getExposeCallback(ExpressInterstitialAdapter instance) {
        return instance.adListener;
    }

    public static AdListener getCloseListener(ExpressInterstitialAdapter instance) {
        return instance.adListener;
    }

    public static AdListener getCloseCallback(ExpressInterstitialAdapter instance) {
        return instance.adListener;
    }

    public static AdListener getClickCallbackRef(ExpressInterstitialAdapter instance) {
        return instance.adListener;
    }

    public static AdListener getClickCallback(ExpressInterstitialAdapter instance) {
        return instance.adListener;
    }

    public static AdListener getLoadedCallbackRef(ExpressInterstitialAdapter instance) {
        return instance.adListener;
    }

    public static AdListener getLoadedCallback(ExpressInterstitialAdapter instance) {
        return instance.adListener;
    }

    /**
     * setErrorMessage receives msg alone; code is not passed on.
     */
    public static void reportAdFailed(ExpressInterstitialAdapter instance, int code, String msg) {
        // 报告失败
        instance.setErrorMessage(msg);
    }

    /**
     * Handled exactly like reportAdFailed: only msg reaches setErrorMessage.
     */
    public static void reportNoAd(ExpressInterstitialAdapter instance, int code, String msg) {
        // 报告无广告
        instance.setErrorMessage(msg);
    }

    /**
     * Stores the parsed price through setEcpm, after the isLoaded() check in the listener.
     */
    public static void applyEcpm(ExpressInterstitialAdapter instance, Double price) {
        // 应用价格
        instance.setEcpm(price);
    }

    /**
     * Both release helpers run handleLoadFailure; they differ only in which callback calls them.
     */
    public static void invokeRelease(ExpressInterstitialAdapter instance) {
        instance.handleLoadFailure();
    }

    public static void invokeReleaseAfterNoAd(ExpressInterstitialAdapter instance) {
        instance.handleLoadFailure();
    }

    /**
     * Reads the field at call time, so it returns whatever instance the latest loadAd created.
     */
    public static ExpressInterstitialAd getInterstitialAd(ExpressInterstitialAdapter instance) {
        return instance.interstitialAd;
    }
}
