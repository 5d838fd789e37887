package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.asset.IAssetService;
import com.syvetor.basis.componentprovider.push.IPushService;

import unnamed.AdService;
import unnamed.ModuleRegistry;
import unnamed.UserService;

/**
 * The app's components, looked up in ModuleRegistry: each getter answers the module that the start
 * registered for its interface (ClassPreloader.warmUpAll, ModuleRegistry.initModules), or null.
 */
public class ComponentManager {

    private static final ComponentManager instance = new ComponentManager();

    /** For the callers that reach the instance as ComponentManager.Companion.getInstance(). */
    public static final class Companion {

        private Companion() {
        }

        public static ComponentManager getInstance() {
            return instance;
        }
    }

    private ComponentManager() {
    }

    public static ComponentManager getInstance() {
        return instance;
    }

    public UserService getUserProvider() {
        return ModuleRegistry.getModule(UserService.class);
    }

    public UserService getUserService() {
        return getUserProvider();
    }

    public UserService getAccountService() {
        return getUserProvider();
    }

    public AdService getAdService() {
        return ModuleRegistry.getModule(AdService.class);
    }

    public IPushService getPushService() {
        return ModuleRegistry.getModule(IPushService.class);
    }

    public IAssetService getAssetService() {
        return ModuleRegistry.getModule(IAssetService.class);
    }
}
