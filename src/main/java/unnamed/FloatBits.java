/*
 * Two static float-to-int converters that only forward to DensityUtils.
 */
package unnamed;

public class FloatBits {
    /**
     * Goes by the call, not the parameter name: this returns DensityUtils.pxToDp of the argument,
     * and toRawBits returns dpToPx.
     */
    public static int toBits(float dpValue) {
        long l = System.currentTimeMillis();
        int value = DensityUtils.pxToDp(dpValue);
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587341L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int toRawBits(float pxValue) {
        long l = System.currentTimeMillis();
        int value = DensityUtils.dpToPx(pxValue);
        long nowElapsed = System.currentTimeMillis() - l;
        if (nowElapsed > 1702444587341L) {
            System.out.println(nowElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
