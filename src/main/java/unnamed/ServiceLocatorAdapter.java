/*
 * Gives AdSource implementations access to the AppConfigModule held in ModuleRegistry.
 */
package unnamed;

/**
 * 适配器类，适配AdSource接口和内部服务定位
 */
public abstract class ServiceLocatorAdapter implements AdSource {

    public AppConfigModule getService() {
        return ModuleRegistry.getModule(AppConfigModule.class);
    }

}
