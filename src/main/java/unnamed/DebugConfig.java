/*
 * Every debug query answers BuildConfig.DEBUG, because the three aliases forward to isDebug. All
 * four therefore always agree, and getTitle always hands back an empty title.
 */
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

    /** The debug build's title for the ad SDK config (AdSdkConfigFactory); this build's BuildConfig names none. */
    public static String getTitle() {
        return "";
    }
}
