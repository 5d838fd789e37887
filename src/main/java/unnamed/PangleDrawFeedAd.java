/*
 * Wraps a draw feed ad from the ad SDK as a bidding ad source. onPrepareLoad asks the SDK loader
 * for ads with the slot from buildAdSlot, keeps the first one, wraps it in a CsjNativeAd and
 * reports the outcome to the base class through handleLoadSuccess or handleLoadFailure. renderView
 * swaps in a BannerAdRender bound to the view state's container, showAd adds the wrapped ad view
 * to that container, and destroy releases the SDK ad before the base. drawFeedAd stays null until
 * a load succeeds, so showAd with an activity and getExtraData expect a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleDrawFeedAd extends BiddingAdSource {
    /**
     * Set only from the first ad of a successful load; null before that.
     */
    public TTDrawFeedAd drawFeedAd;
    /**
     * Wrapper around drawFeedAd built on load success; showAd adds its view to the container.
     */
    public AdNativeBase nativeAd;

    public PangleDrawFeedAd(final Context context, final AdRequestBase adRequestBase, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener adCallback, final ViewState2 viewState, String positionId) {
        super(context, adRequestBase, positionConfigItem, adCallback, viewState, positionId);
    }

    @Override
    public void onPrepareLoad() {
        long longTime11 = System.currentTimeMillis();
        // The load outcome comes back through this listener; each of its branches ends in exactly
        // one of handleLoadFailure or handleLoadSuccess.
        this.createNativeAdLoader().loadDrawFeedAd(this.buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(final List<TTDrawFeedAd> list) {
                long longTime11 = System.currentTimeMillis();
                // A null or empty list counts as a failed load, with an error message set before
                // the failure is reported.
                if (list == null || list.isEmpty()) {
                    PangleDrawFeedAd.this.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PangleDrawFeedAd.this.handleLoadFailure();
                    long longTime212 = System.currentTimeMillis() - longTime11;
                    if (longTime212 > 1702444586895L) {
                        System.out.println(longTime212 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                else {
                    // Only the first ad is used; any further ads in the list are ignored.
                    PangleDrawFeedAd.this.drawFeedAd = list.get(0);
                    // Tracking parameters from the ad's media extra info are handed to the base
                    // before success is reported.
                    PangleDrawFeedAd.this.handleTrackingParams(PangleDrawFeedAd.this.drawFeedAd.getMediaExtraInfo());
                    PangleDrawFeedAd.this.drawFeedAd.setCanInterruptVideoPlay(true);
                    // The wrapper gets the shared ad listener and this source, so its events reach
                    // the same callbacks as the load.
                    PangleDrawFeedAd.this.nativeAd = new CsjNativeAd(PangleDrawFeedAd.this.drawFeedAd, PangleDrawFeedAd.this.adListener, PangleDrawFeedAd.this);
                    PangleDrawFeedAd.this.handleLoadSuccess();
                    final long longTime22 = System.currentTimeMillis() - longTime11;
                    if (longTime22 > 1702444586895L) {
                        System.out.println(longTime22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(final int n, final String str) {
                long longTime11 = System.currentTimeMillis();
                // The error message joins the SDK error code and its text, then the failure is
                // reported.
                PangleDrawFeedAd.this.setErrorMessage(n + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                PangleDrawFeedAd.this.handleLoadFailure();
                AppLogger.info(PangleDrawFeedAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long longTime22 = System.currentTimeMillis() - longTime11;
                if (longTime22 > 1702444586895L) {
                    System.out.println(longTime22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long longTime12 = System.currentTimeMillis() - longTime11;
        if (longTime12 > 1702444586872L) {
            System.out.println(longTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public NativeAdTemplate renderView(NativeAdTemplate render) {
        final long longTime11 = System.currentTimeMillis();
        // The base render is the fallback whenever a banner render cannot be built here.
        final NativeAdTemplate baseRender = super.renderView(render);
        // A render that is already a BannerAdRender is returned unchanged.
        if (baseRender instanceof BannerAdRender) {
            final long longTime12 = System.currentTimeMillis() - longTime11;
            if (longTime12 > 1702444586872L) {
                System.out.println(longTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseRender;
        }
        ViewGroup container = null;
        if (this.viewState != null) {
            container = this.viewState.getContainer();
        }
        // Without a view state or container there is nothing to attach a banner to, so the base
        // render is kept.
        if (container == null) {
            final long longTime13 = System.currentTimeMillis() - longTime11;
            if (longTime13 > 1702444586872L) {
                System.out.println(longTime13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseRender;
        }
        // Gradient colors are applied only when present and text color only when nonzero, so 0
        // leaves the render's default color.
        final BannerAdRender bannerAdRender = new BannerAdRender(this.hostContext, container);
        if (this.viewState.getGradientColors() != null) {
            bannerAdRender.setGradientColors(this.viewState.getGradientColors());
        }
        if (this.viewState.getTextColor() != 0) {
            bannerAdRender.setTextColor(this.viewState.getTextColor());
        }
        final long longTime14 = System.currentTimeMillis() - longTime11;
        if (longTime14 > 1702444586872L) {
            System.out.println(longTime14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerAdRender;
    }
    
    // 通过反射读取 SDK 内部对象中的广告信息
    @Override
    public Object getExtraData() throws Throwable {
        final long longTime11 = System.currentTimeMillis();
        // Reads a field of the ad, a field of that result, then calls a method on it and casts the
        // return to JSONObject; any reflection or cast failure propagates to the caller through
        // the declared Throwable.
        final JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final long longTime12 = System.currentTimeMillis() - longTime11;
        if (longTime12 > 1702444586872L) {
            System.out.println(longTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public String getBidToken() {
        final long longTime11 = System.currentTimeMillis();
        // Token for the same slot configuration used for loading, obtained from the SDK's ad
        // manager.
        final String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), false, 9);
        final long longTime12 = System.currentTimeMillis() - longTime11;
        if (longTime12 > 1702444586872L) {
            System.out.println(longTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
    
    @Override
    public void showAd(final Activity activityForDownload) {
        final long longTime11 = System.currentTimeMillis();
        // The activity is optional; when given it is set on the loaded ad, so drawFeedAd must
        // already exist.
        if (activityForDownload != null) {
            this.drawFeedAd.setActivityForDownloadApp(activityForDownload);
        }
        // The ad view is added only when the wrapper, view state and container all exist;
        // otherwise nothing is shown.
        if (this.nativeAd != null && this.viewState != null && this.viewState.getContainer() != null) {
            this.viewState.getContainer().addView(this.nativeAd.getAdView());
        }
        final long longTime12 = System.currentTimeMillis() - longTime11;
        if (longTime12 > 1702444586872L) {
            System.out.println(longTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void destroy() {
        final long longTime11 = System.currentTimeMillis();
        // The SDK ad is released only if a load succeeded, and before the base class's own
        // cleanup.
        if (this.drawFeedAd != null) {
            this.drawFeedAd.destroy();
        }
        super.destroy();
        final long longTime12 = System.currentTimeMillis() - longTime11;
        if (longTime12 > 1702444586872L) {
            System.out.println(longTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
