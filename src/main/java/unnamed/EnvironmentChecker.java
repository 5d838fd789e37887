/*
 * Reads two device names from the platform. One is the name the user set in global settings,
 * falling back to the model when none is set. The other is the brand from Build.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device's own names that the ad SDK config hands on (AdSdkConfigFactory).
 */
public class EnvironmentChecker {

    /** The name the user gave the device, else its model. */
    public static String getDeviceName(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        // The setting can be absent and then reads as null. A set but empty name is returned as it
        // is.
        return name != null ? name : Build.MODEL;
    }

    public static String resolveBrandName() {
        return Build.BRAND;
    }
}
