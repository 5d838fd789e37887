/*
 * Requests a Baidu feed ad for this slot's code, wraps the first returned response for display,
 * and reports bidding outcomes back to the Baidu SDK. The constructor creates the manager, and
 * loadAd sends the request. On a successful load, the callbacks fill nativeResponse and wrapper
 * before signalling success or failure to the base loader. showAd, createAdObject and the bidding
 * reports read that shared state, so they depend on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度Feed信息流 广告封装类
 */

public class BaiduFeedAdLoader extends ReflectAdLoader {
    /**
     * Stays null until onNativeLoad picks a wrapper type; showAd skips listener wiring while it is
     * null.
     */
    private AdNativeBase wrapper;

    private BaiduNativeManager baiduNativeManager;

    /**
     * First response of the most recent successful load; null before any load succeeds.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context,
                             AdRequestBase adRequest,
                             PositionConfigBean.PositionConfigItem item,
                             AdListener adListener,
                             ViewState2 viewState,
                             String codeId) {
        super(context, adRequest, item, adListener, viewState, codeId);

        // Uses the codeId field only after the superclass constructor has set it, which is why
        // this line follows super.
        baiduNativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public void loadAd() {
        RequestParameters parameters = buildRequestParameters().build();

        // The SID is read from the global config's getPermissionUrl value and applied before every
        // load request.
        String appSid = AppBootstrap.getConfig().getPermissionUrl();
        baiduNativeManager.setAppSid(appSid); // 设置应用SID

        // 检索信息流广告内容
        baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int code, String desc) {
                // The error text joins the numeric code and the description; onNoAd builds it the
                // same way and also ends in handleLoadFailure.
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc;

                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setErrorMessage(errorMsg);

                handleLoadFailure();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a failure even though the SDK called the load
                // callback.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleLoadFailure();
                    return;
                }

                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                // ECPM is parsed from the response's level string and recorded only when
                // isLoaded() holds.
                if (isLoaded()) {
                    setEcpm(parseEcpm(nativeResponse.getECPMLevel())); // 上报ECPM
                }

                // Style type 37 gets the context-aware wrapper and starts preloading video
                // material through the XAdNativeResponse cast; every other style gets
                // BaiduNativeAd2, which takes no context.
                if (nativeResponse.getStyleType() == 37) {
                    AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wrapper = new BaiduNativeAd(hostContext, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    wrapper = new BaiduNativeAd2(nativeResponse, adListener);
                }

                // Success is signalled only after wrapper is assigned, so code reacting to it can
                // show the ad.
                handleLoadSuccess();
            }

            // Landing-page close and both video download callbacks only log.
            @Override
            public void onLpClosed() {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int code, String desc) {
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc;
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);

                setErrorMessage(errorMsg);
                handleLoadFailure();
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        super.reportBiddingFail(winner);

        // A loss is reported only when a response exists; price comes from describeRatio and the
        // loser map from buildLoaderInfo(winner).
        if (nativeResponse != null) {
            String price = describeRatio();
            HashMap loser = buildLoaderInfo(winner);

            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loser.toString());
            nativeResponse.biddingFail(price, loser);

        }
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a named field off the response by reflection; a missing field surfaces as a thrown
        // Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get(); // 获取广告对象
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        if (wrapper != null) {
            // BaiduNativeAd was built with the host context, so it is given the showing activity
            // here.
            if (wrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) wrapper).setContext(activity);
            }

            // 设置本地内部事件分发
            AdEventDispatcher dispatcher = new AdEventDispatcher(adListener, null) {
                // Forwards the show event to adListener via super, then reports a bidding win
                // using the response's own ECPM level.
                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                    if (isLoaded() && nativeResponse != null) {
                        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel()); // ECPM上报
                    }
                }
            };
            // Replaces the wrapper's listener so show events pass through the dispatcher above.
            wrapper.setAdListener(dispatcher);
        }
        // Status becomes shown even when no wrapper exists.
        status = STATUS_SHOWN;

        bindActivity(activity);
    }

}
