/*
 * Loads Baidu native feed ads through BaiduNativeManager and hands the result to the loader
 * framework inherited from ReflectAdLoader. loadAd sends one asynchronous request. The SDK
 * listener keeps the first returned NativeResponse, takes its price from the ECPM level, wraps it
 * in a BaiduNativeAd3 presenter and reports success or failure through inherited handlers. showAd
 * later points that presenter at the showing Activity and reports a bidding win once the ad is
 * shown, while reportBiddingFail reports a loss to the same response. The static helpers each read
 * or write one field, or call one inherited method, on the instance passed in, and the listeners
 * mostly reach state through them.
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
 * 百度信息流广告
 */
public class BaiduFeedAd extends ReflectAdLoader {
    /**
     * Renderer built after a filled load. It stays null until then, and while it is null showAd
     * only binds the activity.
     */
    private AdNativeBase presenter;

    /**
     * First response of the latest filled load, used for the price, bidding reports and
     * createAdObject. It is null until a load returns a non-empty list.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once per loader, so repeated loadAd calls reuse the same manager and placement id.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * The manager is built from the codeId field rather than the argument, so it depends on the
     * superclass constructor having set that field before this line runs.
     */
    public BaiduFeedAd(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState2 viewLifecycleOwner, String codeId) {
        super(context, adRequest, positionConfigItem, adListener, viewLifecycleOwner, codeId);
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    /**
     * Only starts the request; results arrive later through the callbacks below. A non-empty load
     * reports success only when a listener exists, and each other result callback ends in
     * handleLoadFailure.
     */
    @Override
    public void loadAd() {
        // This start time feeds only the elapsed-time print at the end and does not affect
        // loading.
        long time = System.currentTimeMillis();
        // Request parameters come entirely from the inherited buildRequestParameters; nothing is
        // added here.
        RequestParameters build = buildRequestParameters().build();

        // The app id is set on every load, before the request, from the global config's
        // getPermissionUrl value, so that config must be available before loadAd runs.
        nativeManager.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // This time is local to the callback and shadows the loadAd start time, so the
                // measurement covers only the callback body.
                long time = System.currentTimeMillis();
                AppLogger.info(getLoadLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like no fill: the error message is stored and
                // the load is reported as failed.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // dropped.
                    setNativeResponse(BaiduFeedAd.this, list.get(0));
                    // The price is set only when isLoaded() holds at this point. The SDK's ECPM
                    // level goes through parseEcpm, and the result is boxed into the Double that
                    // the static setEcpm takes.
                    if (isLoaded()) {
                        double price = parseEcpm(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        setEcpm(BaiduFeedAd.this, price);
                    }
                    // The presenter is built whether or not a price was set, using the loader's
                    // context; showAd gives it the Activity later.
                    setPresenter(BaiduFeedAd.this, new BaiduNativeAd3(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getShowListener(BaiduFeedAd.this)));
                    // With no listener registered, a filled load is stored but never reported as a
                    // success.
                    if (getAdListener(BaiduFeedAd.this) != null) {
                        BaiduFeedAd.this.handleLoadSuccess();
                    }
                } else {
                    recordNoAdResult(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyNoAdResult(BaiduFeedAd.this);
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1702444586964L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String reason) {
                long time = System.currentTimeMillis();
                // The SDK code and reason are joined around a fixed separator, and the same text
                // is both logged and stored as the error message.
                String errorInfo = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                AppLogger.error(getNoAdLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                // Same path as an empty onNativeLoad: the message is stored first, then failure is
                // reported through handleLoadFailure.
                recordNoAdError(BaiduFeedAd.this, errorInfo);
                notifyNoAd(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1702444586964L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String reason) {
                long time = System.currentTimeMillis();
                // Handled like onNoAd apart from the log tag getter. Both end in
                // handleLoadFailure, so only the stored message tells a no-fill apart from a
                // failure.
                String errorInfo = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                AppLogger.error(getLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                recordFailError(BaiduFeedAd.this, errorInfo);
                notifyFailed(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1702444586964L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged; they change no load state and notify no
            // listener.
            @Override
            public void onVideoDownloadSuccess() {
                long time = System.currentTimeMillis();
                AppLogger.info(getVideoSuccessLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1702444586964L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long time = System.currentTimeMillis();
                AppLogger.error(getVideoFailLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1702444586964L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page triggers nothing but the timing check.
            @Override
            public void onLpClosed() {
                long time = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1702444586964L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prepares the stored presenter for display, then binds the activity. Without a presenter,
     * only bindActivity runs.
     */
    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the type check see the same
        // value.
        AdNativeBase tempPresenter = presenter;
        if (tempPresenter != null) {
            // Only the Baidu renderer is given the Activity as its context; other presenter types
            // keep the context they already have.
            if (tempPresenter instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) tempPresenter).setContext(activity);
            }
            // Wraps the loader's adListener in a new AdEventDispatcher, so show events still reach
            // it while the win report below is added.
            presenter.setAdListener(new AdEventDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long time = System.currentTimeMillis();
                    // super runs first, so the wrapped listener hears of the show before the
                    // bidding report is sent.
                    super.onAdShowed();
                    // The win is reported only while the loader counts as loaded and holds a
                    // response. The bid sent is the response's own ECPM level, so the reported
                    // price matches what the SDK quoted.
                    if (BaiduFeedAd.this.isLoaded() && getNativeResponse(BaiduFeedAd.this) != null) {
                        AppLogger.debugChunked(getShowLogTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getPlacementId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1702444586974L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs even when no presenter exists, so the activity is bound whatever the load state.
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed as FEED for every instance.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Adds nothing to the inherited readiness check.
     */
    @Override
    public boolean isReady() {
        long time = System.currentTimeMillis();
        boolean available = super.isReady();

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Reads one named field from the stored response through ReflectUtils and returns its value. A
     * failed lookup surfaces as an exception to the caller, as the throws clause allows. The
     * method is meant for use after a filled load, since nativeResponse is null before that.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long time = System.currentTimeMillis();
        Object o = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    /**
     * The inherited handling always runs first. The SDK loss report follows only when a response
     * was loaded, so a loader that never filled sends nothing to Baidu.
     */
    @Override
    public void reportBiddingFail(AdLoader winner) {
        long time = System.currentTimeMillis();
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            // The seat id comes from describeRatio and the winner details from buildLoaderInfo;
            // both are logged, then passed unchanged to biddingFail.
            String winnerSeatID = describeRatio();
            HashMap winnerInfo = buildLoaderInfo(winner);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSeatID + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerInfo.toString());
            nativeResponse.biddingFail(winnerSeatID, winnerInfo);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * recordNoAdError, recordNoAdResult and recordFailError all just set the error message. They
     * differ only in the caller: onNoAd, an empty onNativeLoad and onNativeFail respectively.
     */
    public static void recordNoAdError(BaiduFeedAd baiduFeedAd, String errorInfo) {
        long time = System.currentTimeMillis();
        baiduFeedAd.setErrorMessage(errorInfo);

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordNoAdResult(BaiduFeedAd BaiduFeedAd, String message) {
        long time = System.currentTimeMillis();
        BaiduFeedAd.setErrorMessage(message);

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every log tag getter here returns the same logTag field, so all callbacks log under one tag.
     */
    public static String getVideoSuccessLogTag(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        String logTag = BaiduFeedAd.logTag;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getVideoFailLogTag(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        String logTag = BaiduFeedAd.logTag;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getShowLogTag(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        String logTag = BaiduFeedAd.logTag;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the codeId field, the same id the manager was built with.
     */
    public static String getPlacementId(BaiduFeedAd BaiduFeedAd) { // 功能：获取广告位置ID
        long time = System.currentTimeMillis();
        String codeId = BaiduFeedAd.codeId;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getNoAdLogTag(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        String logTag = BaiduFeedAd.logTag;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        String logTag = BaiduFeedAd.logTag;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLoadLogTag(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        String logTag = BaiduFeedAd.logTag;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns hostContext, which the presenter is built with in onNativeLoad before showAd hands
     * it an Activity.
     */
    public static Context getContext(BaiduFeedAd BaiduFeedAd) { // 获取上下文
        long time = System.currentTimeMillis();
        Context hostContext = BaiduFeedAd.hostContext;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostContext;
    }

    /**
     * Takes a Double, so the double from parseEcpm is autoboxed at the call in onNativeLoad.
     */
    public static void setEcpm(BaiduFeedAd BaiduFeedAd, Double price) { // 设置价格
        long time = System.currentTimeMillis();
        BaiduFeedAd.setEcpm(price);

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static AdNativeBase setPresenter(BaiduFeedAd BaiduFeedAd, AdNativeBase a) {
        long time = System.currentTimeMillis();
        BaiduFeedAd.presenter = a;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Overwrites any earlier response, so a second load replaces the one that bidding reports and
     * createAdObject use.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd BaiduFeedAd, NativeResponse result) {
        long time = System.currentTimeMillis();
        BaiduFeedAd.nativeResponse = result;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getShowListener, getLoadedListener and getAdListener all return the same adListener field.
     * The presenter receives it as its listener, and onNativeLoad's null check on it decides
     * whether success is reported.
     */
    public static AdListener getShowListener(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        AdListener adListener = BaiduFeedAd.adListener;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadedListener(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        AdListener adListener = BaiduFeedAd.adListener;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListener(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        AdListener adListener = BaiduFeedAd.adListener;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void recordFailError(BaiduFeedAd BaiduFeedAd, String failMessage) {
        long time = System.currentTimeMillis();
        BaiduFeedAd.setErrorMessage(failMessage);

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null before a filled load; onAdShowed checks for that before using the response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        NativeResponse nativeResponse = BaiduFeedAd.nativeResponse;

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * notifyNoAdResult, notifyNoAd and notifyFailed all call handleLoadFailure, so every failure
     * path ends in the same inherited handler.
     */
    public static void notifyNoAdResult(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        BaiduFeedAd.handleLoadFailure();

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAd(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        BaiduFeedAd.handleLoadFailure();

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyFailed(BaiduFeedAd BaiduFeedAd) {
        long time = System.currentTimeMillis();
        BaiduFeedAd.handleLoadFailure();

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1702444586965L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
