/*
 * Holds the SDK version code, a debug flag, and three key strings that StringDecoder produces
 * once, when the class is first initialized.
 */
package unnamed;

public final class AdConstants {
    public static final int SDK_VERSION_CODE = 3000001;
    public static final boolean DEBUG_ENABLED = false;
    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
