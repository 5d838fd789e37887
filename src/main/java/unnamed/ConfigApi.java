/*
 * Contract for a config module: store or load config text, request data with a result listener,
 * and ask for the cache time and whether the module is ready.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The token module, found through ModuleRegistry.getModule(ConfigApi.class); TimedConfigService implements it.
 */
public interface ConfigApi extends RegistryModule {

    /** Told whether a token request succeeded, with the server's code and message and the request's parameters. */
    interface Listener2 {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    void putConfig(String tag, String content, Listener2 listener);

    String loadConfig();

    void requestData(String string, Listener2 listener);

    long getCacheTime();

    boolean isReady();
}
