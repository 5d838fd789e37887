/*
 * Gives a module the Application: ModuleRegistry sets it after creating the module, and the
 * getters read it back.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A module that ModuleRegistry creates and hands the Application to (AppContextHolder is its base).
 */
public interface RegistryModule {

    Application getApplication();

    void setApplication(Application application);

    Context getContext();
}
