/*
 * Loads one interaction express ad through the ad SDK for a bidding ad source and later shows it
 * over an activity. onPrepareLoad builds an AdSlot with buildAdSlot7, requests the ad, keeps the
 * first returned ad in expressAd, attaches interactionListener and renders it. The render
 * callbacks, not the load callback, decide between handleLoadSuccess and handleLoadFailure. showAd
 * reuses the stored ad and listener, so it does nothing until a load has produced expressAd.
 * getBidToken builds the same slot to ask the SDK for a bidding token, and destroy releases the
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressAdAdapter extends BiddingAdSource {
    /**
     * Set only when a load returns a non-empty list and cleared by destroy; showAd skips its work
     * while this is null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Copied from the config item once in the constructor; buildAdSlot7 maps it to the express
     * view size, so adStyle 53 gives a 350 by 525 slot.
     */
    public int adStyle;
    /**
     * Built in the load callback and kept so showAd can attach the same callbacks again; it stays
     * null until a load returns an ad.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public ExpressAdAdapter(Context context, AdRequestBase adRequestBase,
                            PositionConfigBean.PositionConfigItem configItem, AdListener listener,
                            ViewState2 viewState, String adSourceCode) {
        super(context, adRequestBase, configItem, listener, viewState, adSourceCode);
        // The value is copied as an int, so later changes to the config item do not change the
        // slots built here.
        this.adStyle = configItem.getAdStyle();
    }

    @Override
    public void onPrepareLoad() {
        long l = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        // One interaction express ad is requested and the results arrive through this listener, so
        // this method returns before success or failure is known.
        createNativeAdLoader().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String string) {
                long l = System.currentTimeMillis();
                AppLogger.error(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
                // The SDK error code and its message are stored together before the failure is
                // handled.
                setErrorMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
                handleLoadFailure();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1702444586891L){
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long l = System.currentTimeMillis();
                // A null or empty result is handled the same way as onError.
                if (null == list || list.size() == 0) {
                    handleLoadFailure();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1702444586891L){
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, matching the single ad that setAdCount(1) asks for.
                expressAd = list.get(0);
                // The loaded ad's media extra info goes to the base class before rendering.
                handleTrackingParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                // 设置广告互动监听回调
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        long l = System.currentTimeMillis();
                        AppLogger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Dismiss, click and show events reach adListener only when one was
                        // supplied; with a null listener the event is only logged.
                        if (adListener != null) adListener.onAdClosed();
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1702444586898L){
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        long l = System.currentTimeMillis();
                        AppLogger.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdClicked();
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1702444586898L){
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long l = System.currentTimeMillis();
                        AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdShowed();
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1702444586898L){
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String errMsg, int errCode) {
                        long l = System.currentTimeMillis();
                        AppLogger.error(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        // A render failure counts as a load failure, so an ad that loaded but
                        // cannot render is never reported as ready.
                        handleLoadFailure();
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1702444586898L){
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float renderWidth, float renderHeight) {
                        long l = System.currentTimeMillis();
                        // Success is signaled only here, so it means the ad has both loaded and
                        // rendered.
                        handleLoadSuccess();
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1702444586898L){
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be attached before render(), because render results come back
                // through its onRenderSuccess and onRenderFail.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1702444586891L){
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1702444586925L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过反射取出广告内部对象，并调用其方法得到 JSONObject
    @Override
    public Object getExtraData() throws Throwable {
        long l = System.currentTimeMillis();
        // Reads a declared field of the loaded ad object, calls a no-argument declared method on
        // that field's value and casts the result to JSONObject; expressAd must be non-null, and a
        // missing field or method, or a result of another type, reaches the caller as a thrown
        // exception.
        Field declaredField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField can return a non-public field, and get() rejects such a field unless
        // access is enabled first.
        declaredField.setAccessible(true);
        Object result = declaredField.get(expressAd);
        Method declaredMethod = result.getClass().getDeclaredMethod(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject)declaredMethod.invoke(result);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1702444586925L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // Base class cleanup runs first, then the SDK ad is destroyed and the reference cleared,
        // so a second destroy call skips the ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1702444586925L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // Without a loaded ad or an activity the call does nothing, and no failure is reported.
        if (null != expressAd && activity != null) {
            // 设置下载监听
            expressAd.setDownloadListener(new AppDownloadListener());
            // 设置广告交互监听器
            expressAd.setExpressInteractionListener(interactionListener);
            // The ad is shown with the listener instance created during load, so dismiss, click
            // and show events still reach adListener.
            expressAd.showInteractionExpressAd(activity);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1702444586925L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a request for one ad with deep links allowed; onPrepareLoad and getBidToken both call
     * it, so the load and the bidding token describe the same slot.
     */
    public final AdSlot buildAdSlot7() {
        long l = System.currentTimeMillis();
        // 构建广告位参数AdSlot
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1);
        // Width is always 350 and only the height follows adStyle: 52 gives 350, 53 gives 525, 54
        // gives 232 and any other value gives 0. For example, adStyle 54 yields a 350 by 232 view.
        switch (adStyle) {
            case 52:
                builder.setExpressViewAcceptedSize(350, 350);
                break;
            case 53:
                builder.setExpressViewAcceptedSize(350, 525);
                break;
            case 54:
                builder.setExpressViewAcceptedSize(350, 232);
                break;
            default:
                builder.setExpressViewAcceptedSize(350, 0);
                break;
        }
        // 设置图片尺寸 640*320
        builder.setImageAcceptedSize(640, 320);
        // A non-empty adMarkup attaches the bid result to the slot; with null or empty markup the
        // slot is built without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Base class parameters are applied after every field above is set and just before
        // build().
        applyRitParams(builder);
        AdSlot adSlot = builder.build();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1702444586925L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidToken() {
        long l = System.currentTimeMillis();
        // The token comes from a newly built slot with the same settings that onPrepareLoad uses.
        String biddingToken =
                TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1702444586925L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
