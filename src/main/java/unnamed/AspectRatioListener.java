/*
 * Two callbacks: one when an ad is bound, one that passes a ratio.
 */
package unnamed;

/**
 * Renders an ad's image or media into a template once {@link NativeBannerView#setNativeDate} has bound the ad.
 */
public interface AspectRatioListener {
    void onNativeBound(AdNativeBase<?> nativeAd);

    void setRatio2(float ratio);
}
