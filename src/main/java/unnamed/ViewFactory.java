/*
 * Chooses and builds the object that lays out a native ad, given an integer style code, an Android
 * Context, a parent ViewGroup and the ad itself. There are two parallel lookups: createViewOfType
 * with its wrapper createView, and createNativeViewOfType with its wrapper createNativeView. Each
 * lookup maps its own set of codes to layout classes and sends any unlisted code to
 * NativeStyle2AdView. Before the code is consulted, either lookup can redirect an ad that
 * hasNoContent reports as having no images and no view of its own to one fixed layout: Style16 in
 * the first lookup, Style15 in the second. The class holds no state, so calls need no particular
 * order, and every call constructs a new object.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holder of static factory methods only. Nothing is cached between calls, so each returned object
 * is new and belongs to the caller to attach or discard.
 */
public class ViewFactory {
    /**
     * Resolves adType against the first code table, and the order of steps matters. The
     * empty-content check runs first, so when ignoreAdView is true, an ad lacking both images and
     * an ad view gets NativeAdStyle16View whatever adType says. The switch decides only when that
     * check is skipped or fails, and a null nativeAd goes straight to the switch. Example: adType
     * 6 with an ad holding two image URLs gives NativeAdStyle6View. The same ad with adType 4,
     * which this table does not list, falls through to NativeStyle2AdView.
     */
    public static NativeAdViewBase createViewOfType(int adType, Context context, ViewGroup parent, AdNativeBase<?> nativeAd, boolean ignoreAdView) {
        long time = System.currentTimeMillis();
        // The null test must come before hasNoContent, which dereferences the ad without checking
        // it. Swapping the operands would throw a NullPointerException for a null ad whenever
        // ignoreAdView is true.
        if (ignoreAdView && nativeAd != null && hasNoContent(nativeAd)) {
            // Content-less fallback for this table. It is the same class that code 16 yields
            // below, so such an ad looks like a type-16 ad.
            NativeAdStyle16View view = new NativeAdStyle16View(context, parent);
            time = System.currentTimeMillis() - time;
            if (time > 1702444587407L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        // Codes not named in any case, including zero and negatives, leave the switch without
        // returning and reach the default construction after it.
        switch (adType) {
            case 6: {
                NativeAdStyle6View view = new NativeAdStyle6View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 7: {
                NativeAdStyle7View view = new NativeAdStyle7View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 8: {
                NativeAdStyle8View view = new NativeAdStyle8View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Codes 9, 33 and 50 build the same NativeStyle2AdView as the default path. Removing
            // any of these cases would not change the result.
            case 9: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Because this matches the content-less fallback class, an empty type-16 ad gets the
            // same layout whether or not ignoreAdView is set.
            case 16: {
                NativeAdStyle16View view = new NativeAdStyle16View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // AdBannerView is returned through the NativeAdViewBase return type like the other
            // layouts, so it must be assignable to that type for this branch to compile.
            case 17: {
                AdBannerView view = new AdBannerView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 18: {
                NativeAdStyle18View view = new NativeAdStyle18View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 19: {
                // The same assignability rule applies to this holder-named class, because it is
                // returned as NativeAdViewBase.
                NativeAdStyle19ViewHolder view = new NativeAdStyle19ViewHolder(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 20: {
                NativeAdStyle20View view = new NativeAdStyle20View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 25: {
                NewsAdView view = new NewsAdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 26: {
                NativeAdStyle26View view = new NativeAdStyle26View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 33: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 50: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }
        // Default for every unlisted code. Example: adType 1, which only the second table knows,
        // lands here and yields NativeStyle2AdView.
        NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
        time = System.currentTimeMillis() - time;
        if (time > 1702444587407L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Entry point that always enables the empty-content fallback by passing ignoreAdView as true.
     * Callers that want adType to decide even for an empty ad must call createViewOfType directly
     * with false.
     */
    public static NativeAdViewBase createView(int adType, Context context, ViewGroup parent, AdNativeBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        NativeAdViewBase view = ViewFactory.createViewOfType(adType, context, parent, nativeAd, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // True when the ad has neither images nor a view of its own
    private static boolean hasNoContent(@NonNull AdNativeBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // Both conditions must hold: there is no usable image list (null or empty) and the ad view
        // is null. Example: an empty URL list with a non-null ad view returns false, so the ad
        // keeps its requested layout. A null URL list with a null ad view returns true. Because ||
        // short-circuits, the second getImageUrls call runs only when the first result was
        // non-null.
        boolean noContent = (nativeAd.getImageUrls() == null || nativeAd.getImageUrls().isEmpty()) && nativeAd.getAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result only steers the first branch of either lookup and is not stored anywhere, so
        // the check runs again on every call.
        return noContent;
    }

    /**
     * Follows the same scheme as createViewOfType over a second code table, using
     * NativeAdStyle15View as the content-less fallback. The two tables share no codes, and their
     * only common layout class is NativeStyle2AdView, which is also the shared default. For
     * example, code 16 is unlisted here and yields NativeStyle2AdView, while code 15 is unlisted
     * in the first table. Code 4 is the only case in either table that also inspects the ad.
     */
    public static NativeAdViewBase createNativeViewOfType(int adType, Context context, ViewGroup parent, AdNativeBase<?> nativeAd, boolean ignoreAdView) {
        long time = System.currentTimeMillis();
        // As in the first table, the null guard protects hasNoContent. With ignoreAdView true, an
        // empty ad gets Style15 even when adType is 4, so its image count is never examined.
        if (ignoreAdView && nativeAd != null && hasNoContent(nativeAd)) {
            NativeAdStyle15View view = new NativeAdStyle15View(context, parent);
            time = System.currentTimeMillis() - time;
            if (time > 1702444587407L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        switch (adType) {
            // Code 1 is the only code that maps to NativeAdTemplateView.
            case 1: {
                NativeAdTemplateView view = new NativeAdTemplateView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 3: {
                NativeAdStyle3View view = new NativeAdStyle3View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Example: three image URLs give NativeAdStyle4View. A single URL, an empty or null
            // list, or a null ad all drop to NativeAdStyle3View, the same class code 3 yields.
            case 4: {
                // Several images get the multi-image layout
                if (nativeAd != null && nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 1) {
                    NativeAdStyle4View view = new NativeAdStyle4View(context, parent);
                    time = System.currentTimeMillis() - time;
                    if (time > 1702444587407L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                NativeAdStyle3View view = new NativeAdStyle3View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Codes 10 and 11 are the only ones whose constructors take a third argument, the
            // literal 1. This method does not define what that value means.
            case 10: {
                MarqueeAdBanner view = new MarqueeAdBanner(context, parent, 1);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 11: {
                NativeAdStyle11View view = new NativeAdStyle11View(context, parent, 1);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 13: {
                NewsSingleImgAdView view = new NewsSingleImgAdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 14: {
                NativeAdLayout view = new NativeAdLayout(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Builds the same class as the content-less fallback above, so with ignoreAdView true,
            // an empty type-15 ad and a full one get the same layout.
            case 15: {
                NativeAdStyle15View view = new NativeAdStyle15View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Codes 21 and 22 share NativeStyle21Holder, so code 22 has no class of its own in
            // this table.
            case 21: {
                NativeStyle21Holder view = new NativeStyle21Holder(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 22: {
                NativeStyle21Holder view = new NativeStyle21Holder(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 23: {
                NativeAdStyle23View view = new NativeAdStyle23View(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 24: {
                NativeAdViewHolder view = new NativeAdViewHolder(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Codes 34 through 49, 55 and 56 each repeat the default NativeStyle2AdView
            // construction. A new code that should use that layout needs no case, while one that
            // should look different needs its own case in this switch.
            case 34: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 35: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 36: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 37: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 38: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 39: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 40: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 41: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 42: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 43: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 44: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 45: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 46: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 47: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 48: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 49: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 55: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 56: {
                NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            // Code 57 builds NativeAdStyle29, the only layout class imported from another package.
            // It is returned through the NativeAdViewBase return type, so it must be assignable to
            // that type.
            case 57: {
                NativeAdStyle29 style = new NativeAdStyle29(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style;
            }
        }
        // Default for unlisted codes such as 0, 2, 5, 12 or 16. Every such code gets
        // NativeStyle2AdView regardless of the ad's contents.
        NativeStyle2AdView view = new NativeStyle2AdView(context, parent);
        time = System.currentTimeMillis() - time;
        if (time > 1702444587407L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Wrapper that fixes ignoreAdView to true, matching createView for the second table. Call
     * createNativeViewOfType with false to let adType decide even for an ad with no images and no
     * ad view.
     */
    public static NativeAdViewBase createNativeView(int adType, Context context, ViewGroup parent, AdNativeBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        NativeAdViewBase result = createNativeViewOfType(adType, context, parent, nativeAd, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
