/*
 * Loads splash-screen ads on top of TtFeedAdLoader and reports the SPLASH source type. renderView
 * picks the view: without a view state or container it defers to the parent's rendering; otherwise
 * it builds a SplashAdBannerView in that container, keeps it in splashView and returns it. destroy
 * and each new banner stop the previous banner's animator. Each method also times itself and
 * prints only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告的加载器
 */
public class SplashAdLoader extends TtFeedAdLoader {
    public SplashAdBannerView splashView;

    public SplashAdLoader(Context context, AdRequestBase adRequestBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState2 viewState2, String adId) {
        super(context, adRequestBase, positionConfigItem, adListener, viewState2, adId);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        // The parent's teardown runs first; the banner's animator is then stopped and the
        // reference cleared so the view is not held after destroy.
        if (splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586868L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdTemplate renderView(NativeAdTemplate ttView) {
        long currentTimeMillis = System.currentTimeMillis();
        // viewState may be null, and both it and its container must exist for the banner path.
        ViewState2 viewState = this.viewState;
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (container == null) {
            NativeAdTemplate result = super.renderView(ttView);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444586868L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // On this path the passed-in ttView is ignored; the new banner is built before the old
        // one's animator is stopped and replaced.
        SplashAdBannerView bannerView = new SplashAdBannerView(hostContext, container);
        if (this.splashView != null) {
            this.splashView.cancelAnimator();
        }
        this.splashView = bannerView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586868L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerView;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // SPLASH is returned in place of whatever type the feed parent reports.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586868L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
