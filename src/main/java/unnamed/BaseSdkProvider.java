package unnamed;

/**
 * The base of the app's service modules: holds the Application that ModuleRegistry hands them.
 */
public abstract class BaseSdkProvider extends AppContextHolder {
}
