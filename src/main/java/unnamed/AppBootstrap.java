package unnamed;

import android.app.Application;

/**
 * The app's static facade: the Application that AppContext holds, and whether this is a debug build.
 */
public class AppBootstrap {

    public static Application getApplication() {
        return AppContext.getApplication();
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug();
    }
}
