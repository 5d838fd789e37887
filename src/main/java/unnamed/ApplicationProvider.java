package unnamed;

/**
 * Hands out the app's configuration module (AppConfig5, registered by ClassPreloader).
 */
public class ApplicationProvider {

    private static final ApplicationProvider instance = new ApplicationProvider();

    public static ApplicationProvider getInstance() {
        return instance;
    }

    public AppConfig5 getConfig() {
        return ModuleRegistry.getModule(AppConfig5.class);
    }
}
