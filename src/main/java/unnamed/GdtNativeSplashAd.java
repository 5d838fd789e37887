/*
 * Specialises GdtNativeAdLoader for the splash slot. When the view state supplies a container, the
 * ad is shown in a new SplashAdBannerView placed in that container instead of the parent's view.
 * That view is kept so its animator can be stopped when it is replaced or the ad is destroyed. The
 * source type is always reported as SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class GdtNativeSplashAd extends GdtNativeAdLoader {

    /**
     * Only the most recent splash view is held. It is kept so that destroy and the next
     * wrapListener can stop its animator, and it is null before the first bind and after destroy.
     */
    private SplashAdBannerView splashView;

    public GdtNativeSplashAd(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem adPositionItem, AdListener adListener, ViewState2 viewState, String extra) {
        super(context, adRequest, adPositionItem, adListener, viewState, extra);
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Parent teardown runs first. The splash view's animator is then cancelled and the
        // reference dropped, so no animation outlives the ad.
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444586767L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public NativeAdTemplate wrapListener(NativeAdTemplate bindView) {
        long start = System.currentTimeMillis();
        // A null view state is treated the same as having no container.
        ViewGroup container = viewState == null ? null:viewState.getContainer();
        // Without a container the default view is used
        if (container == null) {
            // Without a container the parent builds the view, and the field keeps any earlier
            // splash view.
            NativeAdTemplate adView = super.wrapListener(bindView);
            long elapsed;
            if((elapsed = System.currentTimeMillis() - start) > 1702444586767L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return adView;
        }
        // A new view is built on every call with a container, never reused.
        SplashAdBannerView splashView = new SplashAdBannerView(hostContext,container);
        // Stop the previous splash view before replacing it
        if (this.splashView != null) {
            // The previous view's animation is stopped so that two splash views never animate at
            // the same time after a second bind.
            this.splashView.cancelAnimator();
        }
        this.splashView = splashView;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444586767L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return splashView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Fixed: every instance of this class reports SPLASH.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed;
        if((elapsed = System.currentTimeMillis() - start) > 1702444586767L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return type;
    }
}
