/*
 * Static holder for the Application, set by init, which must run before getContext; init also
 * hands the app to StorageConfig's path setup, and getApplication and getApp return the same
 * field.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
        StorageConfig.StoragePaths.useDocumentsDir(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getApp() {
        return application;
    }

    /**
     * Throws IllegalStateException instead of returning null when init has not run yet.
     */
    public static Context getContext() {
        if (application!= null) {
            return application.getApplicationContext();
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
