/*
 * Requests a feed ad through the Baidu mobads BaiduNativeManager, keeps the first NativeResponse
 * returned, and wraps it in one of two renderer classes that later display it. loadAd must succeed
 * before showAd does anything beyond bindActivity, because showAd needs the renderer, and
 * reportBiddingFail and createAdObject read the stored response. Load results go back to the base
 * loader through handleLoadSuccess or handleLoadFailure. Bidding outcomes go to the SDK response:
 * success from the show callback, and failure when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
 * <p>
 * 百度原生信息流参数对应：setWidth() 代表广告容器的宽度，单位是像素（非 DP），仅用于渲染上的控制。
 */
public class BaiduNativeFeedAd extends ReflectAdLoader {
    /**
     * Set in onNativeLoad and null until a load succeeds; while null, showAd only calls
     * bindActivity.
     */
    private AdNativeBase renderer;

    /**
     * Created once in the constructor with positionId from the base class, so every loadAd call
     * reuses the same manager.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds only the first response of the latest successful load; the show callback,
     * reportBiddingFail and createAdObject all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeFeedAd(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem positionConfig, AdListener adCallback, ViewState2 viewState, String codeId) {
        super(context, request, positionConfig, adCallback, viewState, codeId);
        this.nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder paramsBuilder = buildRequestParameters();

        // Stays 0 when there is no view state or container; Android also reports a width of 0 for
        // a container that has not been laid out yet.
        int expectWidth = 0;
        ViewGroup container = null;
        if (viewState != null && (container = viewState.getContainer()) != null) {
            expectWidth = container.getWidth();
        }

        // Only a positive pixel width is passed on: a 1080 px container gives setWidth(1080),
        // while 0 leaves the width unset for the SDK.
        if (expectWidth > 0) {
            paramsBuilder.setWidth(expectWidth);
        }

        //声明App id
        nativeManager.setAppSid(AppBootstrap.getConfig().getPermissionUrl());

        //信息流广告结果回调
        nativeManager.loadFeedAd(paramsBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));

                // A null or empty list is treated as a failure, and nativeResponse keeps whatever
                // value it had before.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setErrorMessage(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    handleLoadFailure();
                    return;
                }

                //返回的是NativeResponse的数组，只取第一个广告对象使用。
                nativeResponse = nativeResponses.get(0);

                // The SDK's eCPM level string is converted by parseEcpm and stored only when
                // isLoaded() holds at this point.
                if (isLoaded()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }

                // 样式 37 需要预加载视频素材
                if (nativeResponse.getStyleType() == 37) {
                    AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // Style 37 uses BaiduNativeAd, which also takes the host context (replaced in
                    // showAd) and gets its video material preloaded first; the cast assumes this
                    // style's response is an XAdNativeResponse.
                    renderer = new BaiduNativeAd(hostContext, nativeResponse, adListener);
                    // 先预加载视频，用于展示
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();

                } else {
                    AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // Every other style uses BaiduNativeAd2, which takes no context.
                    renderer = new BaiduNativeAd2(nativeResponse, adListener);
                }

                // Without a listener, success is never signalled to the base loader, even though
                // the renderer and response are already set.
                if (adListener != null) {
                    // 请求到广告
                    handleLoadSuccess();
                }
            }

            // This callback and onNoAd build the message the same way: status code, a separator
            // and the SDK text. Both then record it and report a load failure.
            @Override
            public void onNativeFail(int statusCode, String message) {
                String msg = statusCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                AppLogger.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                setErrorMessage(msg);
                handleLoadFailure();
            }

            @Override
            public void onNoAd(int statusCode, String message) {
                String msg = statusCode + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                AppLogger.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                setErrorMessage(msg);
                handleLoadFailure();
            }

            // The video download and landing-page callbacks only log and leave the load state
            // unchanged.
            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (renderer != null) {
            if (renderer instanceof BaiduNativeAd) {
                BaiduNativeAd nativeFeed = (BaiduNativeAd) renderer;
                nativeFeed.setContext(activity);
            }

            // The wrapper forwards events to adListener and adds the SDK bidding-success report
            // when the ad is shown.
            renderer.setAdListener(new AdEventDispatcher(adListener, null){
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // biddingSuccess receives the response's own eCPM level as the winning price.
                    if (BaiduNativeFeedAd.this.isLoaded()) {
                        if (nativeResponse != null) {
                            AppLogger.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduNativeFeedAd.this.getAdSource().getCacheKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            NativeResponse currentNativeResponse = nativeResponse;
                            currentNativeResponse.biddingSuccess(currentNativeResponse.getECPMLevel());
                        }
                    }
                }
            });
        }

        // Runs whether or not a renderer exists.
        bindActivity(activity);
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        super.reportBiddingFail(winner);

        // The loss is reported only when a response was loaded; the SDK receives the ratio
        // description and the winner's info map.
        if (nativeResponse != null) {
            String winInfo = describeRatio();
            HashMap infoMap = buildLoaderInfo(winner);
            AppLogger.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winInfo + StringCipher.decrypt(new byte[]{}, new byte[]{}) + infoMap.toString());
            nativeResponse.biddingFail(winInfo, infoMap);
        }
    }

    /**
     * 目标广告是否可用
     */
    @Override
    public boolean isReady() {
        // Adds no condition to the base class check.
        return super.isReady();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Reads a field of the stored response by reflection, using a field name decrypted at
        // runtime; any reflection error is thrown to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Marks this loader as a feed source, whichever renderer was chosen.
        return AdSourceType.FEED;
    }
}
