/*
 * Holds app-wide constants: a false debug flag, the port number 30011 and three strings decoded
 * once at class load by StringDecoder.
 */
package unnamed;

public final class Constants {
    public static final boolean DEBUG = false;
    public static final String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int PORT = 30011;
    public static final String SECOND_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String THIRD_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
