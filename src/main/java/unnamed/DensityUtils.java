/*
 * Converts between dp and px using the system display density, which is read once when the class
 * loads. Both directions round to the nearest integer by adding 0.5 before truncating to int.
 */
package unnamed;

import android.content.res.Resources;

/**
 * <p>
 * 像素单位转换
 */
public class DensityUtils {

    /**
     * <p>
     * 像素密度
     */
    private static float density = 1;

    static {
        Resources res = Resources.getSystem();

        // If getSystem yields null, density stays 1 and both conversions reduce to plain rounding.
        if (res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    /**
     * <p>
     * dp转换成px
     *
     * @param value dp单位数值
     */
    public static int dpToPx(float value) {
        long startTime = System.currentTimeMillis();

        // For example, at density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, which truncates to 21. At
        // density 1, -1.0 dp gives -0.5, which truncates to 0.
        int ret = (int) (value * density + 0.5f);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587714L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * <p>
     * px转换成dp
     *
     * @param value px单位数值
     */
    public static int pxToDp(float value) {
        long startTime = System.currentTimeMillis();

        // Inverse of dpToPx: 21 px at density 2.0 gives 10.5 + 0.5 = 11.0, so 11 dp. A round trip
        // can therefore drift by one.
        int ret = (int) (value / density + 0.5f);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587714L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }
}
