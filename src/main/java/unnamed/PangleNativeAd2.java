/*
 * Loads one Pangle native ad for the bidding ad source framework and adds its view to the
 * container held in viewState when shown. onPrepareLoad builds an AdSlot, keeps the first returned
 * ad in nativeAd, wraps it in adHolder and reports success or failure to the base class.
 * getBidToken uses the same slot builder, so the token and the load request share settings. showAd
 * does nothing until a successful load has set adHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生广告
 */
@Deprecated
public class PangleNativeAd2 extends BiddingAdSource {

    public TTNativeAd nativeAd;
    public AdNativeBase adHolder;

    public PangleNativeAd2(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem ritBean
            , AdListener adListener, ViewState2 viewState, String rsp) {
        super(context, adRequest, ritBean, adListener, viewState, rsp);
    }

    @Override
    public void onPrepareLoad() {
        createNativeAdLoader().loadNativeAd(buildAdSlot6(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                setErrorMessage(code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                handleLoadFailure();
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> sourceList) {
                // A null or empty list arrives through the success callback but is still handled
                // as a failure.
                if (sourceList == null || sourceList.isEmpty()) {
                    setErrorMessage(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    handleLoadFailure();
                } else {
                    // Only the first ad is used; the slot asks for a count of one.
                    nativeAd = sourceList.get(0);
                    // Tracking parameters are recorded before the holder exists and before success
                    // is reported.
                    handleTrackingParams(nativeAd.getMediaExtraInfo());
                    adHolder = new CsjNativeAd(nativeAd, adListener, PangleNativeAd2.this);
                    AppLogger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    handleLoadSuccess();
                }
            }
        });
    }

    @Override
    public Object getExtraData() throws Throwable {
        // Reads a field of nativeAd, then a field of that value, then calls a method on the result
        // and casts it to JSONObject; a missing member or a null nativeAd throws to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        // nativeAd stays null when no load succeeded, so the SDK destroy is skipped.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void bindActivity(Activity activity) {
        showAd(activity);
    }

    @Override
    public void showAd(Activity activity) {
        if (adHolder != null && viewState != null && viewState.getContainer() != null) {
            viewState.getContainer().addView(adHolder.getAdView());
        }
    }

    /**
     * 构建原生广告请求的 AdSlot
     */
    public final AdSlot buildAdSlot6() {
        final AdSlot.Builder adSlotBuilder
                = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // A non-empty adMarkup is attached with withBid, tying this load to that bid response.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            adSlotBuilder.withBid(this.adMarkup);
        }
        applyRitParams(adSlotBuilder);
        return adSlotBuilder.build();
    }

    @Override
    public String getBidToken() {
        // Builds a fresh slot each call, so the token reflects the current codeId and adMarkup.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 2);
    }
}
