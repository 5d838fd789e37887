package unnamed;

/**
 * The app-wide configuration module, found through ModuleRegistry.getModule(AppConfig5.class);
 * SdkInfoProvider implements it.
 */
public interface AppConfig5 extends AppModule2 {
}
