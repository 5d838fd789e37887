package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Ad platform manager
 * Registers ad platform adapters and initializes them
 */
public class AdPlatformManager {

    // Singleton instance
    private static AdPlatformManager instance;
    // Ad configuration
    private AdSourceConfig config;
    // Ad adapters by key
    private Map<String, AdRequestBase> adapters;
    // Platform keys initialized by initAdapters
    private String[] platformKeys = {};
    // Adapter classes by platform key
    private static final Map<String, Class<? extends AdRequestBase>> adapterClasses = new HashMap<>();
    // Ad platform configurations by key
    private static final Map<String, AdPlatformConfig> adConfigs = new HashMap<>();
    // Upper-case keys of platforms that were loaded
    private Set<String> loadedKeys;
    // Whether initAdapters has run
    private boolean initialized = false;

    /**
     * private constructor
     *
     * @param cfg Ad configuration
     */
    private AdPlatformManager(AdSourceConfig cfg) {
        config = cfg;
        loadedKeys = new HashSet<>();
        reloadAdapters();
    }

    private void notifyCallback(AdRequestBase.LoadCallback callback, boolean success, String message) {
        if (callback != null) {
            callback.onResult(success, message);
        }
    }

    /**
     * Get instance
     *
     * @return Instance
     * @throws RuntimeException if no instance has been created yet
     */
    public static AdPlatformManager requireInstance() {
        if (instance == null) {
            throw new RuntimeException(ResourceMap.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Get instance, creating it on first use
     *
     * @param cfg Ad configuration
     * @return Instance
     */
    public static AdPlatformManager getInstance(AdSourceConfig cfg) {
        if (instance == null) {
            synchronized (AdPlatformManager.class) {
                if (instance == null) {
                    instance = new AdPlatformManager(cfg);
                }
            }
        }
        return instance;
    }

    /**
     * Get ad platform configuration
     *
     * @param key Platform key
     * @return Ad platform configuration
     */
    @Nullable
    public static AdPlatformConfig getConfig(String key) {
        return adConfigs.get(key);
    }

    /**
     * Whether the adapters should be initialized
     *
     * @return true if initialization should run
     */
    private boolean shouldInit() {
        AdSourceConfig sdkConfig = AppBootstrap.getConfig();
        if (null == sdkConfig) {
            return false;
        }
        UserConfigManager userConfigManager = UserConfigManager.getInstance();
        boolean revoked = userConfigManager.isAuthorized();
        if (revoked) {
            return false;
        }
        return true;
    }

    /**
     * Pass a result to the given callback
     *
     * @param manager  Manager that notifies the callback
     * @param callback Callback, may be null
     * @param success  Success
     * @param message  message
     */
    public static void dispatchCallback(AdPlatformManager manager, AdRequestBase.LoadCallback callback, boolean success, String message) {
        manager.notifyCallback(callback, success, message);
    }

    /**
     * Register the advertising adapter of a platform
     *
     * @param platform Advertising platform
     * @param keys     Authentication parameters
     * @return true if the adapter was loaded
     */
    private boolean registerAdapter(String platform, String... keys) {
        if (!hasEmptyKey(keys)) {
            // Load adapter
            boolean success = loadAdapter(platform);
            // If the advertising adapter is successfully loaded
            if (success) {
                // Check SDK version
                boolean sdkVersionOk = checkSdkVersion(platform);
                if (sdkVersionOk) {
                    // Mark as loaded
                    loadedKeys.add(platform.toUpperCase());
                }
            }
            return success;
        } else {
            return false;
        }
    }

    /**
     * Register ad platform configuration
     *
     * @param config Ad platform configuration
     */
    public static void registerConfig(AdPlatformConfig config) {
        if (config == null || TextUtils.isEmpty(config.name)) {
            return;
        }
        adConfigs.put(config.name, config);
    }

    /**
     * Check SDK version in debug mode
     *
     * @param adAdapterClass Platform key
     * @return Success=true
     */
    private boolean checkSdkVersion(String adAdapterClass) {
        if (AppBootstrap.isDebugMode()) {
            AdVersionRegistry.AdVersionInfo oldInfo = AdVersionRegistry.loadVersionInfo(adAdapterClass);
            AdVersionRegistry.AdVersionInfo newInfo = AdVersionRegistry.createVersionInfo(adAdapterClass);
            if (oldInfo != null) {
                // Fail when the loaded version code is lower than the created one
                if (oldInfo.getTargetCode() < newInfo.getTargetCode()) {
                    throw new RuntimeException(ResourceMap.decode(new byte[]{}, new byte[]{}) + adAdapterClass + ResourceMap.decode(new byte[]{}, new byte[]{}) + newInfo.getTargetName());
                }
            }
        }
        return true;
    }

    /**
     * Load advertising adapter
     *
     * @param adAdapterClass Platform key
     * @return true if a real adapter was found
     */
    private boolean loadAdapter(String adAdapterClass) {
        // Get advertising adapter
        AdRequestBase adapter = resolveAdapter(adAdapterClass);
        // Store advertising adapter
        adapters.put(adAdapterClass, adapter);
        // The fallback adapter means no real adapter was found
        return !(adapter instanceof ParamFeatureSwitch);
    }

    /**
     * Check if there are any empty strings
     *
     * @param keys Authentication parameters
     * @return If there are empty strings=true
     */
    private boolean hasEmptyKey(String... keys) {
        boolean hasEmpty = false;
        // Traverse and check for empty strings
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                // Determine if an empty string exists
                if (TextUtils.isEmpty(key)) {
                    // There is an empty string
                    hasEmpty = true;
                    break;
                }
            }
        }
        return hasEmpty;
    }

    /**
     * Create advertising adapter
     *
     * @param className Platform key
     * @param adapterC  Adapter class to instantiate
     */
    private void instantiateAdapter(String className, Class<? extends AdRequestBase> adapterC) {
        // Instantiate adapter
        AdRequestBase adapterInstance = null;
        try {
            adapterInstance = adapterC.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapterInstance != null) {
            // Cache advertising adapter
            adapters.put(adapterInstance.getCacheKey(), adapterInstance);
            // Mark as loaded
            loadedKeys.add(className.toUpperCase());
        }
    }

    /**
     * Reload advertising adapters
     */
    private void reloadAdapters() {
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getAppId());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getShortTitle());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getSplashLink());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getFallbackText(), config.getShowFlag());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getHeight());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getSplashUrl(), config.getDisplayText());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getPermissionUrl());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getSourceTitle());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getDeprecated());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getAdTitle(), config.getAppName());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getMaxRetry());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getAdCode());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), ResourceMap.decode(new byte[]{}, new byte[]{}));
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.isClosable());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getLogTag());
        registerAdapter(ResourceMap.decode(new byte[]{}, new byte[]{}), config.getLongTitle(), config.getSourceId());
        platformKeys = adapters.keySet().toArray(new String[0]);
        if (shouldInit()) {
            // Initialize advertising adapters
            initAdapters();
        }
    }

    /**
     * Create advertising adapter from the registered class of a key
     *
     * @param key  Platform key
     * @param keys Authentication parameters
     */
    private void createRegisteredAdapter(String key, String... keys) {
        // Get the corresponding advertising adapter class
        Class<? extends AdRequestBase> clazz = adapterClasses.get(key);
        if (clazz == null) {
            throw new IllegalArgumentException(ResourceMap.decode(new byte[]{}, new byte[]{}));
        }
        if (!hasEmptyKey(keys)) {
            // Instantiate ad adapter
            AdRequestBase adapterInstance = null;
            try {
                adapterInstance = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.warn(null, clazz.getSimpleName() + ResourceMap.decode(new byte[]{}, new byte[]{}));
            }
            if (adapterInstance != null) {
                // Cache advertising adapter
                adapters.put(adapterInstance.getCacheKey(), adapterInstance);
                // Mark as loaded
                loadedKeys.add(key.toUpperCase());
                AppLogger.info(null, ResourceMap.decode(new byte[]{}, new byte[]{}) + adapterInstance.getClass().getSimpleName());
            }
        } else {
            AppLogger.warn(null, ResourceMap.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + ResourceMap.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get advertising adapters
     *
     * @return Advertising adapters
     */
    public List<AdRequestBase> getAdapters() {
        // Convert to ad adapter list
        return new ArrayList<>(adapters.values());
    }

    /**
     * Get keys of loaded platforms
     *
     * @return Keys of loaded platforms
     */
    public Set<String> getLoadedKeys() {
        // Read Only Collection
        return Collections.unmodifiableSet(loadedKeys);
    }

    /**
     * Set debug mode on all adapters
     *
     * @param debug Debug mode switch
     */
    public void setDebugMode(boolean debug) {
        if (adapters == null) {
            AppLogger.warn(null, ResourceMap.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdRequestBase adapter : adapters.values()) {
            adapter.setDebugMode(debug);
        }
    }

    /**
     * Initialize ad adapters
     */
    public void initAdapters() {
        // If initialized
        if (initialized) {
            return;
        }
        AdRequestBase adapter = null;
        for (String key : platformKeys) {
            // Get advertising adapter
            adapter = getAdapter(key);
            // Adapter does not exist or is ready, skipped
            if (adapter == null || adapter.isReady()) {
                continue;
            }
            // Initialize advertising adapter
            synchronized (key) {
                // Double check
                if (!adapter.isReady() && !adapter.isBlocked()) {
                    adapter.startLoad(AppBootstrap.getApplication(), AppBootstrap.getConfig());
                }
            }
        }
        initialized = true;
    }

    /**
     * Get advertising adapter
     *
     * @param key Platform key
     * @return Advertising adapter, returns null if not found
     */
    public AdRequestBase getAdapter(String key) {
        return adapters.get(key);
    }

    /**
     * Load configurations and add adapters for platforms not loaded yet
     */
    public void loadConfigs() {
        // Get configuration
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getAdSourceIdConfigs();
        AdSourceIDConfig config;
        String[] keys;
        for (String key : configMap.keySet()) {
            config = configMap.get(key);
            // Skip loaded platforms and missing configurations
            if (loadedKeys.contains(key) || config == null) {
                AppLogger.debugChunked(ResourceMap.decode(new byte[]{}, new byte[]{}), ResourceMap.decode(new byte[]{}, new byte[]{}) + key + ResourceMap.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            List<String> keyArray = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                keyArray.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                keyArray.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                keyArray.add(config.appSecret);
            }
            keys = keyArray.toArray(new String[0]);
            if (AppBootstrap.isDebugMode()) {
                AppLogger.debugChunked(ResourceMap.decode(new byte[]{}, new byte[]{}), ResourceMap.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                // Log only the number of keys, not their values
                AppLogger.debugChunked(ResourceMap.decode(new byte[]{}, new byte[]{}), ResourceMap.decode(new byte[]{}, new byte[]{}) + key + " " + keys.length);
            }

            // Check if there is a registered adapter class
            if (adapterClasses.containsKey(key)) {
                AppLogger.debugChunked(ResourceMap.decode(new byte[]{}, new byte[]{}), ResourceMap.decode(new byte[]{}, new byte[]{}));
                createRegisteredAdapter(config.platform, keys);
            } else {
                AppLogger.debugChunked(ResourceMap.decode(new byte[]{}, new byte[]{}), ResourceMap.decode(new byte[]{}, new byte[]{}));
                registerAdapter(config.platform, keys);
            }
        }
    }

    /**
     * Initialize ad adapter and report the result
     *
     * @param key      Platform key
     * @param callback Callback function
     */
    public void initAdapterWithCallback(final String key, final AdRequestBase.LoadCallback callback) {
        // Get advertising adapter
        AdRequestBase adapter = getAdapter(key);
        // Adapter does not exist
        if (adapter == null) {
            // Callback failed
            notifyCallback(callback, false, ResourceMap.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Initialize advertising adapter
        if (!adapter.isReady()) {
            synchronized (key) {
                // Double check
                if (!adapter.isReady()) {
                    adapter.loadAd(AppBootstrap.getApplication(), AppBootstrap.getConfig(), new AdRequestBase.LoadCallback() {
                        @Override
                        public void onResult(boolean success, String message) {
                            dispatchCallback(AdPlatformManager.this, callback, success, message);
                        }
                    });
                } else {
                    // Callback successfully initialized
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            // Callback successfully initialized
            notifyCallback(callback, true, "");
        }
    }

    /**
     * Initialize the adapter of a key if it is not ready yet
     *
     * @param key Platform key
     */
    public void stopAdapter(final String key) {
        // Get advertising adapter
        AdRequestBase adapter = getAdapter(key);
        // Advertising adapter exists and is not ready
        if (adapter != null && !adapter.isReady()) {
            synchronized (key) {
                // Double check
                if (!adapter.isReady()) {
                    // Initialize adapter
                    adapter.startLoad(AppBootstrap.getApplication(), AppBootstrap.getConfig());
                }
            }
        }
    }

    /**
     * Create advertising adapter for a key
     *
     * @param key Platform key
     * @return Advertising adapter, or a fallback adapter if none was created
     */
    public AdRequestBase resolveAdapter(String key) {
        AdRequestBase adapter = AdLoaderFactory.createChannelFor(key);
        if (adapter != null) {
            AppLogger.info(ResourceMap.decode(new byte[]{}, new byte[]{}), ResourceMap.decode(new byte[]{}, new byte[]{}) + key);
        } else {
            AppLogger.error(ResourceMap.decode(new byte[]{}, new byte[]{}), ResourceMap.decode(new byte[]{}, new byte[]{}) + key + ResourceMap.decode(new byte[]{}, new byte[]{}) + key + ResourceMap.decode(new byte[]{}, new byte[]{}) + key + ResourceMap.decode(new byte[]{}, new byte[]{}));
            // Fallback adapter used when no adapter could be created
            adapter = new ParamFeatureSwitch(key);
        }
        return adapter;
    }

}
