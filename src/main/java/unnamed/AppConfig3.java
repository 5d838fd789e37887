/*
 * Holds app-wide constants: three strings decoded from byte arrays when the class loads, a debug
 * switch that is off, and a fixed version number.
 */
package unnamed;

public final class AppConfig3 {
    public static final String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String channelName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Being a compile-time constant, this value is copied into calling code at compile time, so
     * changing it needs those callers rebuilt.
     */
    public static final boolean debugMode = false;

    public static final int versionCode = 3020000;
}
