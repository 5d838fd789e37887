/*
 * Base for AspectRatioListener implementations that keeps the last value passed to setRatio2 in a
 * public field, which stays 0 until that first call.
 */
package unnamed;

public abstract class AbstractAspectRatio implements AspectRatioListener {
    public static final float DEFAULT_RATIO = 1.7777778f;
    public float ratio;

    @Override
    public void setRatio2(float ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587397L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
