/*
 * Holds a compile-time debug flag and two string keys, which StringDecoder computes from byte
 * arrays when the class is initialized.
 */
package unnamed;

public final class AppConstants4 {

    public static final boolean DEBUG_MODE = false;

    public static final String PREFIX_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SUFFIX_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

}
