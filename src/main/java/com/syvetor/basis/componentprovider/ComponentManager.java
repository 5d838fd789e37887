/*
 * A process-wide holder of the app's services. Module getters ask ModuleRegistry on every call for
 * the module registered under an interface. The start-up providers, the channel signature and the
 * main-business service are plain objects made once with the singleton and always handed out as
 * the same instances. Several getters are aliases: the user, account, service and app-info getters
 * all return getUserProvider's module. The Companion class gives the same instance to callers
 * using the Companion.getInstance form.
 */
package com.syvetor.basis.componentprovider;

import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.basis.componentprovider.asset.IAssetService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.ChannelSignature;

import unnamed.AdPreLoader;
import unnamed.AppConfigModule;
import unnamed.AdService;
import unnamed.EventModule;
import unnamed.ModuleRegistry;
import unnamed.PrivacyPolicyManager;
import unnamed.UserService;
import unnamed.WpsModule;

/**
 * The app's components, looked up in ModuleRegistry: each getter answers the module that the start
 * registered for its interface (ClassPreloader.warmUpAll, ModuleRegistry.initModules), or null.
 */
public class ComponentManager {

    /**
     * Made when the class initializes, which the JVM does once; both getInstance forms return this
     * object.
     */
    private static final ComponentManager instance = new ComponentManager();

    /**
     * These fields are made with the singleton and never replaced, so every caller shares one
     * instance of each.
     */
    private final ChannelSignature channelSignature = new ChannelSignature();
    private final AdProvider adProvider = new AdProvider();
    private final StartupProvider startupProvider = new StartupProvider();
    private final StatProvider statProvider = new StatProvider();
    private final AnalyticsProvider analyticsProvider = new AnalyticsProvider();
    private final InstallProvider installProvider = new InstallProvider();
    /** The app's one main-business service, which MainActivity runs and whose flags SettingsStore reads. */
    private final IMainBusinessService mainBusinessService = new AnswerMainBusinessService();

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

    /**
     * Not cached here: each call asks ModuleRegistry again, so a module registered later is seen
     * by the next call.
     */
    public UserService getUserProvider() {
        return ModuleRegistry.getModule(UserService.class);
    }

    /**
     * getUserService, getAccountService, getServiceProvider and getAppInfoProvider all route
     * through getUserProvider, so a change to how the user module is found changes all of them.
     */
    public UserService getUserService() {
        return getUserProvider();
    }

    public UserService getAccountService() {
        return getUserProvider();
    }

    /** The account's sign-out (JsApiBridge.logout): the privacy manager's. */
    public PrivacyPolicyManager getAccountProvider() {
        // A direct singleton rather than a registry module, as is the preloader below.
        return PrivacyPolicyManager.getInstance();
    }

    public AdService getAdService() {
        return ModuleRegistry.getModule(AdService.class);
    }

    public AdService getAdComponent() {
        return getAdService();
    }

    /** The app's config module (AdFilterUtils reads its target-region override). */
    public AppConfigModule getAppProvider() {
        return ModuleRegistry.getModule(AppConfigModule.class);
    }

    /** The ad preloader that the start asks to preload (AppInitializer2.reportLaunchEvent). */
    public AdPreLoader getPreloadProvider() {
        return AdPreLoader.getInstance();
    }

    /** The module that answers the current request id (AdSdkConfigFactory hands it to the ad SDK config). */
    public interface RequestProvider extends unnamed.RegistryModule {
        String getRequestId();
    }

    public RequestProvider getRequestProvider() {
        return ModuleRegistry.getModule(RequestProvider.class);
    }

    public WpsModule getWpsModule() {
        return ModuleRegistry.getModule(WpsModule.class);
    }

    public EventModule getEventModule() {
        return ModuleRegistry.getModule(EventModule.class);
    }

    /** The service the start starts (AppInitializer2.initService): the user module's start. */
    public UserService getServiceProvider() {
        return getUserProvider();
    }

    /** The app info the start reads (open id, channel, refresh): the user module's. */
    public UserService getAppInfoProvider() {
        return getUserProvider();
    }

    /**
     * These five return final fields set with the singleton, so they never return null.
     */
    public AdProvider getAdProvider() {
        return adProvider;
    }

    public StartupProvider getStartupProvider() {
        return startupProvider;
    }

    public StatProvider getStatProvider() {
        return statProvider;
    }

    public AnalyticsProvider getAnalyticsProvider() {
        return analyticsProvider;
    }

    public InstallProvider getInstallProvider() {
        return installProvider;
    }

    public MainComponent getMainComponent() {
        return ModuleRegistry.getModule(MainComponent.class);
    }

    public ForegroundComponent getForegroundComponent() {
        return ModuleRegistry.getModule(ForegroundComponent.class);
    }

    public IPushService getPushService() {
        return ModuleRegistry.getModule(IPushService.class);
    }

    public IAssetService getAssetService() {
        return ModuleRegistry.getModule(IAssetService.class);
    }

    public ChannelSignature getChannelSignature() {
        return channelSignature;
    }

    /** The main business ARouter provider, whose override flag SettingsStore reads. */
    public IMainBusinessService getSettingsComponent() {
        // Always the same AnswerMainBusinessService made with the singleton, so MainActivity and
        // SettingsStore work with one object.
        return mainBusinessService;
    }
}
