package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

public class ViewFactory {
    public static AdStyleView createViewOfType(int adType, Context context, ViewGroup parent, NativeAdData<?> nativeAd, boolean ignoreAdView) {
        long time = System.currentTimeMillis();
        if (ignoreAdView && nativeAd != null && hasNoContent(nativeAd)) {
            AdStyleView16 view = new AdStyleView16(context, parent);
            time = System.currentTimeMillis() - time;
            if (time > 1702444587407L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        switch (adType) {
            case 6: {
                AdStyleView6 view = new AdStyleView6(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 7: {
                AdStyleView7 view = new AdStyleView7(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 8: {
                AdStyleView8 view = new AdStyleView8(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 9: {
                AdStyleView9 view = new AdStyleView9(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 16: {
                AdStyleView16 view = new AdStyleView16(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 17: {
                AdStyleView17 view = new AdStyleView17(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 18: {
                AdStyleView18 view = new AdStyleView18(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 19: {
                AdStyleView19 view = new AdStyleView19(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 20: {
                AdStyleView20 view = new AdStyleView20(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 25: {
                AdStyleView25 view = new AdStyleView25(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 26: {
                AdStyleView26 view = new AdStyleView26(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 33: {
                AdStyleView33 view = new AdStyleView33(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 50: {
                AdStyleView50 view = new AdStyleView50(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }
        DefaultAdStyleView view = new DefaultAdStyleView(context, parent);
        time = System.currentTimeMillis() - time;
        if (time > 1702444587407L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static AdStyleView createView(int adType, Context context, ViewGroup parent, NativeAdData<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        AdStyleView view = ViewFactory.createViewOfType(adType, context, parent, nativeAd, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // True when the ad has neither images nor a view of its own
    private static boolean hasNoContent(@NonNull NativeAdData<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        boolean noContent = (nativeAd.getImageUrls() == null || nativeAd.getImageUrls().isEmpty()) && nativeAd.getAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return noContent;
    }

    public static NativeAdStyleView createNativeViewOfType(int adType, Context context, ViewGroup parent, NativeAdData<?> nativeAd, boolean ignoreAdView) {
        long time = System.currentTimeMillis();
        if (ignoreAdView && nativeAd != null && hasNoContent(nativeAd)) {
            NativeAdStyleView15 view = new NativeAdStyleView15(context, parent);
            time = System.currentTimeMillis() - time;
            if (time > 1702444587407L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        switch (adType) {
            case 1: {
                NativeAdStyleView1 view = new NativeAdStyleView1(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 3: {
                NativeAdStyleView3 view = new NativeAdStyleView3(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 4: {
                // Several images get the multi-image layout
                if (nativeAd != null && nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 1) {
                    MultiImageNativeAdStyleView view = new MultiImageNativeAdStyleView(context, parent);
                    time = System.currentTimeMillis() - time;
                    if (time > 1702444587407L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return view;
                }
                NativeAdStyleView3 view = new NativeAdStyleView3(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 10: {
                NativeAdStyleView10 view = new NativeAdStyleView10(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 11: {
                NativeAdStyleView11 view = new NativeAdStyleView11(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 13: {
                NativeAdStyleView13 view = new NativeAdStyleView13(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 14: {
                NativeAdStyleView14 view = new NativeAdStyleView14(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 15: {
                NativeAdStyleView15 view = new NativeAdStyleView15(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 21: {
                NativeAdStyleView21 view = new NativeAdStyleView21(context, parent, 3);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 22: {
                NativeAdStyleView21 view = new NativeAdStyleView21(context, parent, 2);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 23: {
                NativeAdStyleView23 view = new NativeAdStyleView23(context, parent, 2);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 24: {
                NativeAdStyleView23 view = new NativeAdStyleView23(context, parent, 3);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 34: {
                NativeAdStyleView34 view = new NativeAdStyleView34(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 35: {
                NativeAdStyleView35 view = new NativeAdStyleView35(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 36: {
                NativeAdStyleView36 view = new NativeAdStyleView36(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 37: {
                NativeAdStyleView37 view = new NativeAdStyleView37(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 38: {
                NativeAdStyleView38 view = new NativeAdStyleView38(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 39: {
                NativeAdStyleView39 view = new NativeAdStyleView39(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 40: {
                NativeAdStyleView40 view = new NativeAdStyleView40(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 41: {
                NativeAdStyleView41 view = new NativeAdStyleView41(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 42: {
                NativeAdStyleView42 view = new NativeAdStyleView42(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 43: {
                NativeAdStyleView43 view = new NativeAdStyleView43(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 44: {
                NativeAdStyleView44 view = new NativeAdStyleView44(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 45: {
                NativeAdStyleView45 view = new NativeAdStyleView45(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 46: {
                NativeAdStyleView46 view = new NativeAdStyleView46(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 47: {
                NativeAdStyleView47 view = new NativeAdStyleView47(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 48: {
                NativeAdStyleView48 view = new NativeAdStyleView48(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 49: {
                NativeAdStyleView49 view = new NativeAdStyleView49(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 55: {
                NativeAdStyleView55 view = new NativeAdStyleView55(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 56: {
                NativeAdStyleView56 view = new NativeAdStyleView56(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 57: {
                NativeAdStyle29 style = new NativeAdStyle29(context, parent);
                time = System.currentTimeMillis() - time;
                if (time > 1702444587407L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style;
            }
        }
        DefaultNativeAdStyleView view = new DefaultNativeAdStyleView(context, parent);
        time = System.currentTimeMillis() - time;
        if (time > 1702444587407L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static NativeAdStyleView createNativeView(int adType, Context context, ViewGroup parent, NativeAdData<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        NativeAdStyleView result = createNativeViewOfType(adType, context, parent, nativeAd, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
