package unnamed;

/**
 * Hands out the app's configuration module (AppConfig5, registered by ClassPreloader) and its app id and secret.
 */
public class ApplicationProvider extends AppContextHolder {

    private static final ApplicationProvider instance = new ApplicationProvider();

    public static ApplicationProvider getInstance() {
        return instance;
    }

    public AppConfig5 getConfig() {
        return ModuleRegistry.getModule(AppConfig5.class);
    }

    public String getAppId() {
        return getConfig().getAppId();
    }

    public String getAppSecret() {
        return getConfig().getAppSecret();
    }
}
