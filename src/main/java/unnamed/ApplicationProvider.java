/*
 * One shared instance, created when the class loads, whose getters look up or return a fixed value
 * on every call.
 */
package unnamed;

/**
 * Hands out the app's configuration module (AppConfigModule, registered by ClassPreloader), and the app's key and
 * secret (AppConstants) that requests are signed with.
 */
public class ApplicationProvider extends AppContextHolder {

    private static final ApplicationProvider instance = new ApplicationProvider();

    public static ApplicationProvider getInstance() {
        return instance;
    }

    public AppConfigModule getConfig() {
        // Looked up in the registry on each call rather than cached, so it returns whatever module
        // is registered at that moment.
        return ModuleRegistry.getModule(AppConfigModule.class);
    }

    public String getAppId() {
        return AppConstants.APP_KEY;
    }

    public String getAppSecret() {
        return AppConstants.APP_SECRET;
    }
}
