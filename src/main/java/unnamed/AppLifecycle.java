/*
 * Two counters that a registered module supplies, each read for a given context.
 */
package unnamed;

import android.content.Context;

/**
 * The app module that tells the event reports how often the app showed ads and was started
 * (found through ModuleRegistry.getModule(AppLifecycle.class); AppModule implements it). A count
 * of zero or less is left out of the report.
 */
public interface AppLifecycle extends RegistryModule {

    int getAdCount(Context context);

    int getStartCount(Context context);
}
