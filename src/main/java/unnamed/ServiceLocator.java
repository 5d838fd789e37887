/*
 * getService only forwards to ModuleRegistry.getModule with the same class.
 */
package unnamed;

/** ModuleRegistry under another name. */
public class ServiceLocator extends ModuleRegistry {

    public static <T extends RegistryModule> T getService(Class<T> clazz) {
        return getModule(clazz);
    }
}
