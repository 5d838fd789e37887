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

    private BaiduNativeManager baiduNativeManager;

    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context,
                             AdRequestBase adRequest,
                             PositionConfigBean.PositionConfigItem item,
                             AdListener adListener,
                             ViewState2 viewState,
                             String appId) {
        super(context, adRequest, item, adListener, viewState, appId);

        baiduNativeManager = new BaiduNativeManager(context, this.appId);
    }

    @Override
    public void loadAd() {
        RequestParameters parameters = buildRequestParameters().build();

        String appSid = AppBootstrap.getConfig().getSessionToken();
        baiduNativeManager.setAppSid(appSid); // 设置应用SID

        // 检索信息流广告内容
        baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int code, String desc) {
                String errorMsg = code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + desc;

                AppLogger.error(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + errorMsg);
                reportError(errorMsg);

                retryLoad();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));

                if (list == null || list.size() == 0) {
                    reportError(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    retryLoad();
                    return;
                }

                nativeResponse = list.get(0);
                if (isLoaded()) {
                    reportEcpm(parseEcpm(nativeResponse.getECPMLevel())); // 上报ECPM
                }

                if (nativeResponse.getStyleType() == 37) {
                    AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    wrapper = new BaiduNativeAd(hostContext, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    wrapper = new BaiduNativeAd2(nativeResponse, adListener);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int code, String desc) {
                String errorMsg = code + lIIl.iIiil1(new byte[]{}, new byte[]{}) + desc;
                AppLogger.error(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + errorMsg);

                reportError(errorMsg);
                retryLoad();
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void reportBiddingLoss(AdLoader winner) {
        super.reportBiddingLoss(winner);

        if (nativeResponse != null) {
            String price = describeRatio();
            HashMap loser = buildLoaderInfo(winner);

            AppLogger.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getItem().getPositionId()
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + appId
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + price
                    + lIIl.iIiil1(new byte[]{}, new byte[]{}) + loser.toString());
            nativeResponse.biddingFail(price, loser);

        }
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public Object createAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(lIIl.iIiil1(new byte[]{}, new byte[]{})).get(); // 获取广告对象
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        if (wrapper != null) {
            if (wrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) wrapper).setContext(activity);
            }

            // 设置本地内部事件分发
            AdEventDispatcher dispatcher = new AdEventDispatcher(adListener, null) {
                @Override
                public void onShow() {
                    super.onShow();

                    if (isLoaded() && nativeResponse != null) {
                        AppLogger.debugChunked(logTag, lIIl.iIiil1(new byte[]{}, new byte[]{}) + getItem().getPositionId()
                                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + appId
                                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel()); // ECPM上报
                    }
                }
            };
            wrapper.setAdListener(dispatcher);
        }
        viewState = 2;

        onShown();
    }

}
