/*
 * Holds compile-time flags, a port number and three strings that StringCipher decodes once, when
 * the class is first initialized.
 */
package unnamed;

public final class AdConfig {
    public static final boolean DEBUG = false;
    public static final int PORT = 30011;
    public static final String SERVER_URL = StringCipher.decrypt(new byte[]{}, new byte[]{});
    public static final String API_PATH = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    public static final String ACCESS_KEY = StringCipher.decrypt(new byte[]{},
            new byte[]{});
}
