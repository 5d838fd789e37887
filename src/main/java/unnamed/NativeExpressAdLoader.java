/*
 * Loads one template-rendered ad through the ad SDK, renders it, and keeps the rendered view and
 * its pixel size so showAd can insert it into the container held by viewState. onPrepareLoad
 * builds the slot with buildAdSlot8, takes the first returned ad, attaches download and
 * interaction listeners, then calls render. Load success is reported only from onRenderSuccess,
 * while an SDK error, an empty list or a render failure each go to handleLoadFailure. getBidToken
 * reuses the same slot builder for bidding, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板渲染广告, 在renderInto中添加到容器
 *
 */
public class NativeExpressAdLoader extends BiddingAdSource {

    /**
     * Set when a load returns ads and cleared by destroy, so later uses check it for null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept so showAd can reattach the same listener, which forwards clicks and impressions to
     * adListener.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Set only in onRenderSuccess, so it stays null if rendering fails.
     */
    public View adView;
    /**
     * Pixel sizes converted from the dp values reported by render; they stay 0 until render
     * succeeds, which makes showAd fall back to default layout params.
     */
    public int expressWidth;
    public int expressHeight;


    public NativeExpressAdLoader(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener listener, ViewState2 viewState, String channel) {
        super(context, adRequest, configItem, listener, viewState, channel);
    }

    @Override
    public void onPrepareLoad() {
        // The slot width depends on the container's measured width at this moment, so an
        // unmeasured container gives the default width.
        AdSlot adSlot = buildAdSlot8();

        TTAdNative ttAdNative = createNativeAdLoader();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list fails without setErrorMessage being called, unlike onError.
                if (ads == null || ads.isEmpty()) {
                    handleLoadFailure();
                    return;
                }
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; the slot asks for one.
                expressAd = ads.get(0);

                handleTrackingParams(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        handleLoadFailure();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        // For example, a reported 360 x 200 dp render becomes pixels via dp2px so
                        // it can be used directly in LayoutParams.
                        expressWidth = DisplayUtils.dp2px(width);
                        expressHeight = DisplayUtils.dp2px(height);
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        NativeExpressAdLoader.this.handleLoadSuccess();
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering is asynchronous; the load completes only when onRenderSuccess or
                // onRenderFail fires.
                expressAd.render();
            }
        });
    }

    /**
     * Reads two nested internal fields of the SDK ad, then calls a method on the innermost object,
     * all by decoded names; a missing field or method throws, and the throws clause hands that to
     * the caller.
     */
    @Override
    public Object getExtraData() throws Throwable {
        if (expressAd == null) {
            return null;
        }
        // 通过反射读取SDK内部对象中的JSON数据
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; nulling expressAd afterwards makes a later showAd skip listener
        // setup.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The dislike callback needs an Activity, so nothing is attached or shown without one.
        if (activity == null) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // The SDK's express view is detached from its parent before the close is
                    // reported.
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onCancel() {
                }
            });
        }
        // The parent check stops a second showAd from adding the same view again, which Android
        // would reject with an IllegalStateException.
        if (adView != null && adView.getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                ViewGroup adContainer = viewState.getContainer();
                FrameLayout.LayoutParams containerLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout flAdContainer = new FrameLayout(activity);
                containerLP.gravity = Gravity.CENTER;
                adContainer.addView(flAdContainer, containerLP);

                // A known render size gives a fixed, centered size; otherwise the view is added
                // with the wrapper's default params.
                if (expressWidth > 0 && expressHeight > 0) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    layoutParams.gravity = Gravity.CENTER;
                    flAdContainer.addView(adView, layoutParams);
                } else {
                    flAdContainer.addView(adView);
                }
            }
        }
    }

    public final AdSlot buildAdSlot8() {
        // Default width in dp, used when the container is missing or not yet laid out.
        int adWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // For example, a 1080 px container with 30 px padding on each side leaves 1020 px,
            // which px2dp converts (340 dp at density 3).
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                adWidth = DisplayUtils.px2dp(width);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, 0)
                .setImageAcceptedSize(640, 320);
        // The bid markup is attached only when present, so non-bidding loads build the same slot
        // without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applyRitParams(builder);
        return builder.build();
    }

    @Override
    public String getBidToken() {
        // Builds a fresh slot on each call, so the token reflects the container's current width.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 5);
    }
}
