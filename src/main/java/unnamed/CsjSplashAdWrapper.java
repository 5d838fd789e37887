/*
 * Loads a splash ad through the ad SDK, reports its load, render, show, click and close events,
 * and can shrink the ad into a small corner window when useIcon is set. onPrepareLoad builds the
 * slot with createAdSlot and requests the ad with a 5000 ms timeout. Success is reported only
 * after the ad has rendered, and the show, click and close listeners are attached at that point.
 * showAd puts the splash view into the viewState container. In icon mode it also records the view,
 * its screen position, the window size and a target size on the SplashAnimator singleton, and
 * registers a SplashClickEyeHandler, whose callbacks later read and reset that shared singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告（CSJSplashAd），支持开屏点击眼（icon）模式。
 */
public class CsjSplashAdWrapper extends BiddingAdSource {

    // 是否开启“开屏icon展示模式”
    public final boolean useIcon;

    /**
     * Stays null until onSplashRenderSuccess runs, so showAd does nothing and getAdObject returns
     * null before a successful render.
     */
    public CSJSplashAd splashAd;

    /**
     * Set only by showAd, in icon mode, when the ad returned a non-null splash view.
     */
    public SplashClickEyeHandler clickEyeHandler;

    /**
     * Holds the SplashAnimator singleton once showAd has reached the icon setup. While it is null,
     * showClickEyeHint logs nothing in icon mode.
     */
    public SplashAnimator clickEyeManager;


    public CsjSplashAdWrapper(Context context,
                              AdRequestBase requestConfig,
                              PositionConfigBean.PositionConfigItem posConfig,
                              AdListener apiListener,
                              ViewState2 viewState,
                              String logTag) {
        super(context, requestConfig, posConfig, apiListener, viewState, logTag);
        // The flag is fixed at construction from the position config. It chooses both how the slot
        // is built and whether showAd prepares the corner window.
        this.useIcon = posConfig.isUseIcon();
    }

    @Override
    public void onPrepareLoad() {
        // 创建开屏广告加载器
        AdSlot adSlot = createAdSlot();
        TTAdNative loader = createNativeAdLoader();
        // The last argument is the load timeout in milliseconds. A load failure and a render
        // failure both end in handleLoadFailure, and onSplashLoadSuccess is ignored, so a fetched
        // ad that fails to render still counts as failed.
        loader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // 加载失败上报
                setErrorMessage(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                // The error code and message are stored before the failure is reported, so the
                // failure carries the SDK's reason.
                handleLoadFailure();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // 渲染失败上报
                setErrorMessage(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                handleLoadFailure();
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                // The ad is stored and its media extra info parsed before handleLoadSuccess is
                // called. The show and close listeners are attached only after that.
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 保存开屏广告对象
                CsjSplashAdWrapper.this.splashAd = splashAd;
                // 解析流量跟踪参数
                handleTrackingParams(splashAd.getMediaExtraInfo());
                // 广告加载成功回调
                handleLoadSuccess();
                // 下载类广告设置下载监听
                if (splashAd.getInteractionType() == 4) {
                    // Only interaction type 4 gets a download listener; every other type gets
                    // none.
                    splashAd.setDownloadListener(new AppDownloadListener());
                }
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 广告展示回调
                        if (adListener != null) adListener.onAdShowed();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 广告点击回调
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // 输出点击眼状态
                        showClickEyeHint();
                        // 广告关闭回调
                        if (closeType == 1) {
                            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null)
                                adListener.onAdClosed();
                        } else if (closeType == 2 || closeType == 4) {
                            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                // Only close types 2 and 4 report onVideoFinish, and they report
                                // it before onAdClosed. Types 1 and 3 and any unknown type report
                                // only onAdClosed, so every close ends in onAdClosed when a
                                // listener is set.
                                adListener.onVideoFinish();
                                adListener.onAdClosed();
                            }
                        } else if (closeType == 3) {
                            AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null)
                                adListener.onAdClosed();
                        } else {
                            if (adListener != null)
                                adListener.onAdClosed();
                        }

                        // 点击眼是否已就绪
                        boolean isLoaded = SplashAnimator.getInstance().isLoaded;
                        // 点击眼未就绪时恢复属性默认值
                        if (useIcon && !isLoaded) {
                            // The shared animator is cleared only if the small window never
                            // reported ready. Once onSplashClickEyeReadyToShow has set isLoaded,
                            // its state is left for the corner animation and the handler's close
                            // callback.
                            SplashAnimator.getInstance().reset();
                        }
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {
                // ignore
            }
        }, 5000);
    }

    /**
     * 构建开屏广告位参数；点击眼模式下按容器尺寸（或屏幕尺寸）设置图片尺寸。
     */
    public final AdSlot createAdSlot() {
        // Icon mode builds its own slot so that the image size can follow the container. Otherwise
        // the base class's buildAdSlot is used unchanged.
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            // The size starts at 1080x1920. A laid-out container, for example 720x1280, replaces
            // it. If the container has zero width or height, the app screen size is used instead.
            // A null container keeps 1080x1920.
            ViewGroup adContainer = viewState.getContainer();
            if (adContainer != null) {
                int width = adContainer.getWidth();
                int height = adContainer.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // 设置填充的标识值
            if (!TextUtils.isEmpty(this.adMarkup)) {
                // Bid markup is attached only when it is non-empty, so a slot without a bid is
                // requested plainly.
                builder.withBid(adMarkup);
            }
            // 自定义参数
            applyRitParams(builder);
            return builder.build();
        } else {
            return buildAdSlot();
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        // 通过反射读取广告内部的数据对象
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return object;
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void showAd(Activity activity) {
        // Showing silently does nothing when no ad has rendered or the view state has no
        // container.
        if (this.splashAd != null) {
            ViewState2 state = this.viewState;
            if (state != null && state.getContainer() != null) {
                this.splashAd.showSplashView(this.viewState.getContainer());
                if (useIcon) {
                    AppLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CSJSplashAd ad = this.splashAd;
                    View splashView = ad.getSplashView();
                    if (splashView != null) {
                        // The handler's own useIcon comes from viewState.isClickEyeEnabled(), not
                        // from this.useIcon. That flag separately decides whether the corner
                        // animation runs.
                        ad.setSplashClickEyeListener(clickEyeHandler = new SplashClickEyeHandler(activity, ad,
                                this.viewState.getContainer(), splashView, this.viewState.isClickEyeEnabled()));
                        SplashAnimator animator = SplashAnimator.getInstance();
                        clickEyeManager = animator;
                        View decorView = activity.getWindow().getDecorView();
                        // 记录开屏视图位置与窗口尺寸
                        animator.splashAdRef = new SoftReference<>(ad);
                        animator.splashView = splashView;
                        // The screen position is written into the animator's existing location
                        // array.
                        splashView.getLocationOnScreen(animator.location);
                        animator.defaultWidth = decorView.getWidth();
                        animator.defaultHeight = decorView.getHeight();
                        Context context = AppContext.getContext();
                        // The shorter display side is taken so that the fallback size is the same
                        // in portrait and landscape.
                        int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                                context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                        SoftReference<CSJSplashAd> reference = animator.splashAdRef;
                        // A dp size supplied by the ad is converted to pixels. Otherwise, for a
                        // short side of 1080, the width is round(1080 * 0.3) = 324 and the height
                        // is round(324 * 16 / 9.0) = 576.
                        if (reference != null && reference.get() != null
                                && animator.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                            animator.targetWidth = ViewUtils.dpToPx(context, animator.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                            animator.targetHeight = ViewUtils.dpToPx(context, animator.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                        } else {
                            // 未提供点击眼尺寸时，宽取屏幕短边的 30%，高按 16:9 计算
                            animator.targetHeight = Math.round((animator.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                        }
                    }
                } else {
                    AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public String getBidToken() {
        // The token is built from the same slot as the load request, so the icon-mode sizes and
        // bid markup apply to it too.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    private void showClickEyeHint() {
        SplashAnimator animator;
        // In icon mode this logs whether the small window became ready. The toast is shown only in
        // debug builds, and only when the window did not become ready.
        if (useIcon && (animator = clickEyeManager) != null) {
            boolean isLoaded = animator.isLoaded;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded;
            AppLogger.debug(null, message);
            if (DebugConfig.isDebug() && !isLoaded) {
                Toast.makeText(hostContext, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开屏（点击眼icon）视图事件处理器。
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {

        /**
         * This flag holds the view state's click-eye setting and gates the corner animation in
         * onSplashClickEyeReadyToShow.
         */
        public boolean useIcon = false;

        /**
         * If the activity has been cleared by the time the window is ready, the corner animation
         * is skipped.
         */
        public SoftReference<Activity> activityRef;

        public CSJSplashAd ad;

        public ViewGroup container;

        public View splashView;

        public SplashClickEyeHandler(Activity activity,
                                     CSJSplashAd ad,
                                     ViewGroup container,
                                     View splashView,
                                     boolean useIcon) {
            this.activityRef = new SoftReference<>(activity);
            this.ad = ad;
            this.container = container;
            this.splashView = splashView;
            this.useIcon = useIcon;
        }

        @Override
        public void onSplashClickEyeClick() {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSplashClickEyeClose() {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 重置点击眼默认属性
            SplashAnimator animator = SplashAnimator.getInstance();
            boolean isLoaded = animator.isLoaded;
            // Unlike the wrapper's close callback, this close resets the shared animator
            // unconditionally.
            animator.reset();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The ready flag is set before the guard below, so even a skipped animation stops the
            // wrapper's close callback from resetting the animator.
            SplashAnimator.getInstance().isLoaded = true;
            if (activityRef.get() != null && this.ad != null && container != null && useIcon) {
                // The callback receives the ad passed to this method, not the stored one, together
                // with a helper built on the live activity and the shared animator.
                SplashAnimator.getInstance().moveSplashToCorner(splashView, container, new SplashClickEyeHelper.ClickEyeAnimationCallback(new SplashClickEyeHelper(activityRef.get()), ad, SplashAnimator.getInstance()));
            }
        }

    }

}
