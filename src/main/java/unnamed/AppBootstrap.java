package unnamed;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The app's static facade: the Application that AppContext holds, whether this is a debug build, and the
 * activity in front.
 */
public class AppBootstrap {

    public static Application getApplication() {
        return AppContext.getApplication();
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    /** The activity in front, as utilcode's activity tracker knows it. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
