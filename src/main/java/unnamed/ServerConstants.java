/*
 * Groups fixed server settings: a debug flag that is off, app id 5000002, and ten strings (server
 * and report URLs, token and secret keys, log tag, preference name, channel, region, language,
 * environment name) assigned from StringDecoder.decode.
 */
package unnamed;

public final class ServerConstants {
    public static final boolean DEBUG = false;
    public static final int APP_ID = 5_000_002;
    /**
     * These strings are not compile-time constants, so callers read them at run time after class
     * initialization, while DEBUG and APP_ID are inlined into callers.
     */
    public static final String SERVER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TOKEN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REGION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LANGUAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECRET_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENV_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
