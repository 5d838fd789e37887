/*
 * Wraps a TTAdSdk template (express) banner ad as a bidding ad source. onPrepareLoad builds an
 * AdSlot sized to the container and requests one ad. It keeps the first ad returned, attaches the
 * interaction listener and renders it. A successful render reports load success, while a load
 * error or a failed render reports failure through the base class. showAd later puts the rendered
 * view into the viewState container and wires dislike to remove it and fire onAdClosed.
 * getBidToken builds the same slot, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
 * 穿山甲模板广告封装.
 */
public class ExpressNativeAd extends BiddingAdSource {
    /**
     * 广告高度.
     */
    public int adHeight = 0;
    /**
     * First ad from the last successful load; null before any load and after destroy, which makes
     * showAd do nothing.
     */
    public TTNativeExpressAd nativeExpressAd;
    /**
     * Kept in a field so showAd can attach the same callbacks again before adding the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public boolean adShowing;
    public boolean renderPending;

    public ExpressNativeAd(Context context, AdRequestBase adRequest,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdListener adListener, ViewState2 viewState, String adVendor) {
        super(context, adRequest, positionConfigItem, adListener, viewState, adVendor);
    }

    @Override
    public void onPrepareLoad() {
        // The slot is built at load time, so it uses the container width at that moment; a
        // container not yet laid out falls back to 320.
        AdSlot adSlot = buildAdSlot5();
        createNativeAdLoader()
                .loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

                    /**
                     * 广告请求成功回调
                     */
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty list takes the same failure path as onError, so the
                        // caller always gets a result.
                        if (ads == null || ads.size() == 0) {
                            ExpressNativeAd.resetAdStateAfterLoadFail(ExpressNativeAd.this);
                            return;
                        }
                        // The slot asks for one ad, so only the first element is used.
                        nativeExpressAd = ads.get(0);
                        // Tracking parameters are taken from the ad before render, ahead of any
                        // show or click callback.
                        handleTrackingParams(nativeExpressAd.getMediaExtraInfo());
                        nativeExpressAd.setDownloadListener(new AppDownloadListener());
                        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                // The null check and the call use two getters that both return the
                                // same adListener field.
                                if (ExpressNativeAd.getAdListenerOnClickCheck(ExpressNativeAd.this) != null) {
                                    ExpressNativeAd.getAdListenerOnClick(ExpressNativeAd.this).onAdClicked();
                                }
                                AppLogger.info(ExpressNativeAd.getPlacementIdOnClick(ExpressNativeAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                // The first impression clears both flags.
                                ExpressNativeAd.setRenderPending(ExpressNativeAd.this, false);
                                ExpressNativeAd.setAdShowing(ExpressNativeAd.this, false);
                                if (ExpressNativeAd.getAdListenerOnShowCheck(ExpressNativeAd.this) != null) {
                                    ExpressNativeAd.getAdListenerOnShow(ExpressNativeAd.this).onAdShowed();
                                }
                                AppLogger.info(ExpressNativeAd.getPlacementIdOnShow(ExpressNativeAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // A render failure is reported as a load failure, because success
                                // is only reported after rendering.
                                ExpressNativeAd.resetAdStateAfterRenderFail(ExpressNativeAd.this);
                                AppLogger.error(ExpressNativeAd.getPlacementId(ExpressNativeAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // Load success is signalled here rather than in
                                // onNativeExpressAdLoad, so the source counts as ready only once
                                // its view has rendered.
                                ExpressNativeAd.this.handleLoadSuccess();
                                AppLogger.info(ExpressNativeAd.getPlacementIdOnRender(ExpressNativeAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        };
                        nativeExpressAd.setExpressInteractionListener(interactionListener);
                        // Rendering is asynchronous; the outcome arrives in onRenderSuccess or
                        // onRenderFail on the listener set just above.
                        nativeExpressAd.render();
                    }

                    /**
                     * 广告请求失败回调
                     */
                    @Override
                    public void onError(int code, String message) {
                        // The error code and message are joined into one string and stored on the
                        // base class before the failure is reported.
                        String errMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        ExpressNativeAd.reportLoadError(ExpressNativeAd.this, errMsg);
                        ExpressNativeAd.resetAdStateAfterLoadFail(ExpressNativeAd.this);
                    }
                });
    }

    /**
     * Static helpers like this one are what the inner callbacks call; each reads or writes one
     * field with no added logic.
     */
    public static void reportLoadError(ExpressNativeAd expressNativeAd, String msg) {
        expressNativeAd.setErrorMessage(msg);
    }

    public static String getPlacementId(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.codeId;
    }

    public static String getPlacementIdOnRender(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.codeId;
    }

    public static String getPlacementIdOnShow(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.codeId;
    }

    public static String getPlacementIdOnClick(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.codeId;
    }

    public static AdListener getAdListener(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener getAdListenerOnLoad(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener getAdListenerOnShow(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener getAdListenerOnClickCheck(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener getAdListenerOnClick(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener getAdListenerOnShowCheck(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener getAdListenerOnDislike(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    public static AdListener getAdListenerOnClose(ExpressNativeAd expressNativeAd) {
        return expressNativeAd.adListener;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setAdShowing(ExpressNativeAd expressNativeAd, boolean adShowing) {
        expressNativeAd.adShowing = adShowing;
        return adShowing;
    }

    public static boolean setRenderPending(ExpressNativeAd expressNativeAd, boolean renderPending) {
        expressNativeAd.renderPending = renderPending;
        return renderPending;
    }

    /**
     * Both reset helpers call handleLoadFailure and behave the same.
     */
    public static void resetAdStateAfterRenderFail(ExpressNativeAd expressNativeAd) {
        expressNativeAd.handleLoadFailure();
    }

    public static void resetAdStateAfterLoadFail(ExpressNativeAd expressNativeAd) {
        expressNativeAd.handleLoadFailure();
    }

    @Override
    public Object getExtraData() throws Throwable {
        // 通过反射逐层取出 SDK 内部对象, 再调用其方法得到扩展信息
        Object outerField = ReflectUtils.reflect(nativeExpressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object innerField = ReflectUtils.reflect(outerField).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject mediaExtraInfo = (JSONObject) ReflectUtils.reflect(innerField).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return mediaExtraInfo;
    }

    /**
     * 将广告视图添加到已有的容器中.
     *
     * @param activity 实例
     */
    @Override
    public void showAd(Activity activity) {
        // The parent check stops the same view from being added twice, since Android's addView
        // throws for a view that already has a parent.
        if (nativeExpressAd != null && nativeExpressAd.getExpressAdView().getParent() == null) {
            ViewState2 viewState = this.viewState;
            // Without a view state or container the method returns quietly and sends no callback.
            if (viewState == null) {
                return;
            }
            if (viewState.getContainer() == null) {
                return;
            }
            // Listeners are set again before attaching, so the callbacks stored at load time are
            // in place when the view is shown.
            nativeExpressAd.setDownloadListener(new AppDownloadListener());
            nativeExpressAd.setExpressInteractionListener(interactionListener);
            //dislike
            nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // The ad may have been destroyed and nulled before the user picks a dislike
                    // option.
                    if (nativeExpressAd != null) {
                        ViewUtils.removeFromParent(nativeExpressAd.getExpressAdView());
                    }
                    // Removing the view is reported to the listener as a close.
                    if (ExpressNativeAd.getAdListenerOnDislike(ExpressNativeAd.this) != null) {
                        ExpressNativeAd.getAdListenerOnClose(ExpressNativeAd.this).onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
            // Adding the view is what lets the SDK fire onAdShow for it.
            this.viewState.getContainer().addView(nativeExpressAd.getExpressAdView());
        }
    }

    public final AdSlot buildAdSlot5() {
        // Default width when there is no container or no positive inner width.
        int expressImgWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup adContainer = this.viewState.getContainer();
            int w = adContainer.getWidth();
            int paddingStart = adContainer.getPaddingStart();
            int paddingEnd = adContainer.getPaddingEnd();
            // The container width minus its start and end padding, e.g. 1080 - 24 - 24 = 1032,
            // which is then passed through FloatBits.toBits.
            int availableWidth = w - paddingStart - paddingEnd;
            // Zero or less when the container is not laid out or its padding exceeds its width, so
            // the default is kept.
            if (availableWidth > 0) {
                expressImgWidth = FloatBits.toBits(availableWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressImgWidth, adHeight)
                .setImageAcceptedSize(640, 320);
        // When bid markup is present, the slot carries it so the load uses that bid; a null or
        // empty markup skips this.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The base class adds its own parameters after the bid, just before the slot is built.
        applyRitParams(builder);
        return builder.build();
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad is destroyed and cleared so later
        // calls see null.
        super.destroy();
        if (this.nativeExpressAd != null) {
            this.nativeExpressAd.destroy();
            this.nativeExpressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // The token request uses the same slot as the load, so its code id and size match the
        // later request.
        AdSlot adSlot = buildAdSlot5();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
    }

}
