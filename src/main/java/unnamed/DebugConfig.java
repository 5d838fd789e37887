package unnamed;

/**
 * Whether this is a debug build (BuildConfig.DEBUG).
 */
public class DebugConfig {

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }
}
