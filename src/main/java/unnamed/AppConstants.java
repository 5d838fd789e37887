/*
 * Holds the app's fixed settings: a key, a secret and a base URL from KeyDecoder, the debug flag,
 * the server port and the retry count.
 */
package unnamed;

public final class AppConstants {

    public static final String APP_KEY = KeyDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_SECRET = KeyDecoder.decode(new byte[]{},
            new byte[]{});
    public static final boolean DEBUG = false;
    public static final String BASE_URL = KeyDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int SERVER_PORT = 30011;
    public static final int retryCount = 0;
    
}
