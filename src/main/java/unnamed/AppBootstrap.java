/*
 * Static entry points shared across the app: the Application and debug state, the activity in
 * front, the single AdSourceConfig and MemoryCache, and shortcuts to tracking, token, device id,
 * purchase service and privacy state. The config and the memory cache are created with the class
 * and last for the whole process. isReady and canFetchNow gate work on the Application being set
 * and, for fetching, on the privacy policy not being revoked.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONObject;

/**
 * The app's static facade: the Application that AppContext holds, whether this is a debug build, and the
 * activity in front.
 */
public class AppBootstrap {

    public static Application getApplication() {
        return AppContext.getApplication();
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    /** The activity in front, as utilcode's activity tracker knows it. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** The app's ad SDK configuration (platform keys and switches). */
    private static final AdSourceConfig config = new AdSourceConfig();

    public static AdSourceConfig getConfig() {
        return config;
    }

    /** The values kept in memory for this process. */
    private static final MemoryCache memoryCache = new MemoryCache();

    public static MemoryCache getMemoryCache() {
        return memoryCache;
    }

    /** Keeps the device's query id in memory (MemoryCache.getQueryId). */
    public static void putMemoryValue(String queryId) {
        // Writes into MemoryCache's values map under QUERY_ID, replacing any earlier id.
        memoryCache.values.put(MemoryCache.QUERY_ID, queryId);
    }

    /** The SDK can work: the Application has been handed in. */
    public static boolean isReady() {
        return getApplication() != null;
    }

    /** Remote config may be fetched now: the SDK is ready and the privacy policy is accepted. */
    public static boolean canFetchNow() {
        // isReady is checked first, so the privacy manager is asked only once the Application
        // exists.
        return isReady() && !PrivacyPolicyManager.getInstance().isRevoked();
    }

    /** Sends an analytics event through the event tracker. */
    public static void trackEvent(String eventName, JSONObject attributes) {
        EventTracker2.getInstance(getApplication()).dispatchEvent(eventName, attributes);
    }

    /** The signed-in user's token. */
    public static String getUserToken() {
        return UserConfigManager.getInstance().getToken();
    }

    /** The device's own id, used where no user token is set yet. */
    public static String getSdkInfo() {
        // Reads from the current Application, so it passes on whatever getApplication answers at
        // the time of the call.
        return getDeviceId(getApplication());
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo3.getUniqueId(context);
    }

    /** The in-app purchase module (InnerBuyProxy, registered for InnerBuyConfig at start). */
    public static InnerBuyConfig getInnerBuyService() {
        // Looked up on every call, not cached here.
        return ServiceLocator.getService(InnerBuyConfig.class);
    }

    /** The privacy consent state (PrivacyPolicyManager's status). */
    public static int getPrivacyState() {
        return PrivacyPolicyManager.getInstance().getStatus();
    }
}
