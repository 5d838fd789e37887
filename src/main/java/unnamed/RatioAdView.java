/*
 * Renders a native ad into a RatioLayout container, applying the stored ratio before the base
 * class binds the ad, and prints the binding time when it passes a fixed limit.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

/**
 * 绑定内容前按比例设置 RatioLayout 容器的广告渲染
 */
public class RatioAdView extends BannerImageRender {
    public RatioAdView(final RatioLayout parentLayout) {
        super(parentLayout);
    }

    @Override
    public void onNativeBound(final AdNativeBase<?> ad) {
        final long s = System.currentTimeMillis();
        // Only a positive ratio on a RatioLayout container is applied, and it is applied before
        // super.onNativeBound runs.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.onNativeBound(ad);
        long timeConsumed = System.currentTimeMillis() - s;
        if (timeConsumed > 1702444587397L) {
            System.out.println(timeConsumed
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
