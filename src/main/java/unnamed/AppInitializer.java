/*
 * Starts the query-ID SDK at launch, gets a query ID from it, and stores and forwards that ID.
 * initialize preloads a cached ID from preferences into the memory cache, initializes the SDK and
 * calls requestQueryId. The asynchronous callback onQueryIdReceived validates the ID, retries once
 * on failure, and then reports the outcome to the configured InitCallback. A new valid ID goes
 * into memory and to UserService.fetchConfig, whose success handler persists it. If no user info
 * exists yet, the ID waits in pendingQueryId until resumePendingFetch is called.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

/**
 * Initializes the query-ID SDK and handles the query ID it returns.
 */
public class AppInitializer {

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * built instance.
     */
    private static volatile AppInitializer instance;
    /**
     * Set only in initialize after the fallback check, so requesting and fetching depend on
     * initialize having run first.
     */
    private Context appContext;
    private String pendingQueryId;
    /**
     * This counter is never reset, so only the first invalid response in the instance's life
     * triggers a retry.
     */
    private int retryCount = 0;

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Runs only from the fetch success handler and persists the ID so the next initialize can
     * preload it; the response object is not read here.
     */
    private void saveQueryInfo(String queryId, JSONObject config) {
        new PreferenceStore2(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void fetchConfigFromServer(String queryId) {
        // The fetch is asynchronous: the ID is persisted only on success, and an error is only
        // logged together with its network response.
        ModuleRegistry.getModule(UserService.class).fetchConfig(queryId,
            response -> saveQueryInfo(queryId, response),
            error -> AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse));
    }

    private void requestQueryId() {
        // The result comes back through onQueryIdReceived, so everything after this runs in the
        // SDK's callback.
        Main.getQueryID(appContext, AppBootstrap.getUserToken(), null, 1, this::onQueryIdReceived);
    }

    private void onQueryIdReceived(String queryId) {
        // An ID made only of zeros or blanks, such as "0000", " 000 " or "   ", counts as invalid,
        // as does null or empty.
        boolean valid = !TextUtils.isEmpty(queryId) && !isAllZeros(queryId);
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (valid) {
            AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            applyQueryId(queryId);
        } else {
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            if (AppBootstrap.isDebugMode() && DeviceInfo3.isNetworkConnected(appContext)) {
                ToastUtils2.showToastWithDuration(appContext, reason, true);
            }
            // retry the query once before reporting the failure
            if (++retryCount <= 1) {
                // Returning here keeps InitCallback from hearing the first failure, so it gets
                // only the final outcome.
                requestQueryId();
                return;
            }
        }

        // Reached for a valid ID or after the retried failure; the reported ID comes from the
        // memory cache, which on failure may still hold the value preloaded from preferences.
        InitCallback pageList = AppBootstrap.getConfig().getPageList();
        if (pageList != null) {
            pageList.onResult(valid, AppBootstrap.getMemoryCache().getQueryId());
        }
        AdLogger.logFlag(valid);
    }

    private static boolean isAllZeros(String queryId) {
        // After trimming, an empty array never enters the loop, so a string that was only spaces
        // returns true.
        for (char c : queryId.trim().toCharArray()) {
            if (c != '0') return false;
        }
        return true;
    }

    private void applyQueryId(String queryId) {
        // An ID already in memory, for example one preloaded at startup, is not fetched again;
        // only a warning is logged.
        if (!queryId.equals(AppBootstrap.getMemoryCache().getQueryId())) {
            AppBootstrap.putMemoryValue(queryId);
            // The memory value is already updated, but the server fetch is deferred until user
            // info exists.
            if (ModuleRegistry.getModule(UserService.class).getUserInfo() == null) {
                pendingQueryId = queryId;
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            fetchConfigFromServer(queryId);
        } else {
            AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resumePendingFetch() {
        // Clearing the pending ID after starting the fetch makes a second call do nothing.
        if (!TextUtils.isEmpty(pendingQueryId)) {
            fetchConfigFromServer(pendingQueryId);
            pendingQueryId = null;
        }
    }

    public void initialize(Application app, AdSourceConfig config) {
        String fallbackText = config.getFallbackText2();
        // Without fallback text the SDK is never started, appContext stays unset, and the callback
        // is told of failure with a null ID.
        if (TextUtils.isEmpty(fallbackText)) {
            InitCallback pageList = config.getPageList();
            if (pageList != null) pageList.onResult(false, null);
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        appContext = app;
        String cached = new PreferenceStore2(app, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The preloaded value lets applyQueryId skip the fetch when the SDK later returns the same
        // ID.
        if (!TextUtils.isEmpty(cached)) {
            AppBootstrap.putMemoryValue(cached);
        }
        // Init and both config calls must come before requestQueryId, which asks the SDK for the
        // ID.
        Main.init(app, fallbackText);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
    }
}
