/*
 * Holds fixed build values: a debug flag that is off, version code 30002, and API host, path and
 * key strings assigned from StringDecoder.decode.
 */
package unnamed;

public final class AppConstants3 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30002;
    public static final String API_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
