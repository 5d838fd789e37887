/*
 * Static constants shared by other classes: a numeric limit, a debug switch fixed to false, and
 * three tags built once by StringDecoder.
 */
package unnamed;

public final class AdStrategyConstants {

    public static final int MAX_ID = 5000001;

    public static final boolean DEBUG = false;

    public static final String TAG_A = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TAG_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TAG_C = StringDecoder.decode(new byte[]{}, new byte[]{});
}
