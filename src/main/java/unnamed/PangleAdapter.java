/*
 * Adapts the Pangle (TTAdSdk) ad SDK to the AdRequestBase contract. loadAd initializes and starts
 * the SDK, with the initializing flag letting one start run at a time and the pendingCallbacks set
 * holding callers who arrive meanwhile. notifyResult then passes the outcome to all of those
 * callers, and startLoad is loadAd without a caller callback. logStatus pushes an on/off setting
 * into the SDK config, and onActivityResume asks for missing runtime permissions while enabled is
 * set. PangleCustomController answers the SDK's device-identifier queries, and the remaining
 * overrides return fixed answers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PangleAdapter extends AdRequestBase {
    /**
     * Callers that asked while a start was already running, guarded by synchronizing on the set
     * itself. Because it is a HashSet, the same callback object added twice is held, and later
     * notified, only once.
     */
    public final Set<AdRequestBase.LoadCallback> pendingCallbacks = new HashSet<>();
    /**
     * Set by the one loadAd call that wins compareAndSet and cleared by notifyResult, so only one
     * SDK init and start sequence is in flight at a time.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Sends the SDK, through updateAdConfig, a JSON array holding one object with two entries. If
     * building the object throws, the stack trace is printed and the possibly empty array is still
     * sent.
     */
    @Override
    public void logStatus(boolean isOpen) {
        long __e = System.currentTimeMillis();
        JSONArray dataJson = new JSONArray();

        try {
            JSONObject subjectObj = new JSONObject();
            subjectObj.put(
                StringDecoder.decode(new byte[]{},
                                     new byte[]{}),
                StringDecoder.decode(new byte[]{},
                                     new byte[]{})
            );
            // Only this entry's value depends on isOpen, with one fixed string for true and
            // another for false.
            subjectObj.put(
                StringDecoder.decode(new byte[]{},
                                     new byte[]{}),
                isOpen
                    ? StringDecoder.decode(new byte[]{28},
                                           new byte[]{})
                    : StringDecoder.decode(new byte[]{29},
                                           new byte[]{})
            );
            dataJson.put(subjectObj);
        } catch (Exception __ex) {
            __ex.printStackTrace();
        }

        String __data = dataJson.toString();
        TTAdSdk.updateAdConfig(
            new TTAdConfig.Builder()
                     .data(__data)
                     .build()
        );

        AppLogger.warn(
            null,
            StringDecoder.decode(new byte[]{}, new byte[]{})
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + isOpen
        );

        // Times the method and prints the elapsed milliseconds only when they exceed this
        // threshold; the same pattern closes the other methods.
        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586887L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The callback may be null, in which case only callers already queued in pendingCallbacks hear
     * the outcome.
     */
    @Override
    public void loadAd(Context context, AdSourceConfig config, AdRequestBase.LoadCallback callback) {
        long __e = System.currentTimeMillis();

        // isReady() is checked first, so a ready adapter never touches the flag; otherwise
        // compareAndSet lets exactly one caller through and sends the rest here. Example: two
        // calls arrive before init finishes; the first sets the flag and starts the SDK, and the
        // second is queued and answered later by notifyResult.
        if (isReady() || !initializing.compareAndSet(false, true)) {
            if (callback != null) {
                // Ready is checked again to tell apart the two ways of landing here: already
                // started, which is answered at once with success, or a start in progress, which
                // is queued.
                if (isReady()) {
                    callback.onResult(true, null);
                    AppLogger.debugChunked(
                        null,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    AppLogger.debugChunked(
                        null,
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{})
                    );
                }
            }

            long __elapsed = System.currentTimeMillis() - __e;
            if (__elapsed > 1702444586887L)
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLogger.debugChunked(
            null,
            StringDecoder.decode(new byte[]{},
                                 new byte[]{})
        );

        String __kind = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from the config's short title, falling back to the first entry cached
        // under a fixed kind; a null or empty cache list leaves it empty.
        String appId = config.getShortTitle();
        if (TextUtils.isEmpty(appId)) {
            List<String> cache = config.getCache(__kind);
            if (cache != null && cache.size() > 0)
                appId = cache.get(0);
        }

        // Without an app id the SDK is not touched. notifyResult reports failure, clears the
        // initializing flag and flushes queued callers so they are not left waiting.
        if (TextUtils.isEmpty(appId)) {
            AppLogger.error(
                null,
                StringDecoder.decode(new byte[]{},
                                     new byte[]{})
            );
            notifyResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);

            long __elapsed = System.currentTimeMillis() - __e;
            if (__elapsed > 1702444586887L)
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Apart from appId, app name and debug mode, every builder value is the same on each load.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
            .appId(appId)
            .useTextureView(true)
            .appName(config.getAppName())
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(config.isDebugMode())
            .directDownloadNetworkType(4, 3, 5, 2)
            .supportMultiProcess(true);

        // Built from the caller's context, so the controller can read device identifiers for the
        // SDK.
        builder.customController(new PangleCustomController(context));

        TTAdSdk.init(context, builder.build());

        // The outcome arrives through this callback, and loadAd may return before it runs, with
        // initializing still set.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                long __e = System.currentTimeMillis();

                // The failure text is formatted from the SDK's code and message under a Chinese
                // locale, and the same text goes to the error log and to every callback.
                String __msg = String.format(
                    Locale.CHINA,
                    StringDecoder.decode(new byte[]{},
                                         new byte[]{}),
                    code, message
                );
                AppLogger.error(null, __msg);
                notifyResult(false, __msg, callback);

                long __elapsed = System.currentTimeMillis() - __e;
                if (__elapsed > 1702444586874L)
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void success() {
                long __e = System.currentTimeMillis();

                // markReady runs before notifyResult, so any caller reached by the callbacks, or
                // arriving afterwards, sees isReady() and is answered immediately.
                markReady();
                AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyResult(true, null, callback);

                long __elapsed = System.currentTimeMillis() - __e;
                if (__elapsed > 1702444586874L)
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586887L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startLoad(Context context, AdSourceConfig config) {
        long __e = System.currentTimeMillis();

        AppLogger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing null means the result only reaches callbacks already queued by other loadAd
        // calls.
        loadAd(context, config, null);

        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586887L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delivers one result to the direct callback and then to every queued callback, emptying the
     * queue. The flag is cleared first, so after a failed start the next loadAd call can try
     * again.
     */
    public final void notifyResult(boolean success, String message, AdRequestBase.LoadCallback callback) {
        long __e = System.currentTimeMillis();

        initializing.set(false);
        if (callback != null)
            callback.onResult(success, message);

        // The set is iterated and cleared while holding its lock, the same lock loadAd takes when
        // adding to it.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (AdRequestBase.LoadCallback cb : pendingCallbacks)
                    cb.onResult(success, message);
                pendingCallbacks.clear();
            }
        }

        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586888L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs only while enabled is set and only on Android 6.0 (API 23) or later, where runtime
     * permissions exist. It collects each of four permissions the activity lacks and requests them
     * together with request code 1025. enabled is cleared afterwards on every path, so later
     * resumes skip the check until something sets it again.
     */
    @Override
    public void onActivityResume(Activity activity) {
        long __e = System.currentTimeMillis();

        super.onActivityResume(activity);

        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> perms = new ArrayList<String>();
            if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{},
                                     new byte[]{})
            ) != PackageManager.PERMISSION_GRANTED)
                perms.add(StringDecoder.decode(new byte[]{},
                                               new byte[]{}));
            if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{},
                                     new byte[]{})
            ) != PackageManager.PERMISSION_GRANTED)
                perms.add(StringDecoder.decode(new byte[]{},
                                               new byte[]{}));
            if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})
            ) != PackageManager.PERMISSION_GRANTED)
                perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})
            ) != PackageManager.PERMISSION_GRANTED)
                perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // requestPermissions is called only when at least one permission is missing; if all
            // four are granted, no request is made.
            if (perms.size() > 0) {
                String[] sPerms = new String[perms.size()];
                perms.toArray(sPerms);
                activity.requestPermissions(sPerms, 1025);
            }
        }

        enabled = false;
        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586887L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The two boolean overrides always answer false, while the IMEI and OAID are handed over from
     * this app's own sources.
     */
    public static final class PangleCustomController extends TTCustomController {
        public Context appContext;

        /**
         * Keeps only the application context, so the controller does not keep the possibly
         * short-lived Context passed to loadAd alive.
         */
        public PangleCustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long __e = System.currentTimeMillis();
            boolean result = false;
            long __elapsed = System.currentTimeMillis() - __e;
            if (__elapsed > 1702444586886L)
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        @Override
        public String getDevImei() {
            long __e = System.currentTimeMillis();
            // The IMEI is obtained through DeviceInfo3 using the stored application context.
            String imei = DeviceInfo3.getImei(appContext);
            long __elapsed = System.currentTimeMillis() - __e;
            if (__elapsed > 1702444586886L)
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return imei;
        }

        @Override
        public String getDevOaid() {
            long __e = System.currentTimeMillis();
            // The OAID is read from the app's memory cache each time the SDK asks, so a value
            // cached after init is still picked up.
            String oaid = AppBootstrap.getMemoryCache().getOaid();
            long __elapsed = System.currentTimeMillis() - __e;
            if (__elapsed > 1702444586886L)
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return oaid;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long __e = System.currentTimeMillis();
            boolean result = false;
            long __elapsed = System.currentTimeMillis() - __e;
            if (__elapsed > 1702444586886L)
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Answers true on every call; nothing in this class changes that.
     */
    @Override
    public boolean isBlocked() {
        long __e = System.currentTimeMillis();
        boolean result = true;
        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586887L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The key is decoded on every call rather than stored in a field.
     */
    @Override
    public String getCacheKey() {
        long __e = System.currentTimeMillis();
        String kind = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586887L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return kind;
    }

    /**
     * True only for codes 2 and 5; for example, checkCode(5) is true and checkCode(3) is false.
     */
    @Override
    public boolean checkCode(int code) {
        long __e = System.currentTimeMillis();
        boolean matches = code == 2 || code == 5;
        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586887L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matches;
    }

    /**
     * True only for statuses 2, 4, 6, 8 and 12; for example, checkStatus(12) is true, while
     * checkStatus(10), though even, is false.
     */
    @Override
    public boolean checkStatus(int status) {
        long __e = System.currentTimeMillis();
        boolean matches = status == 2 || status == 4 || status == 6 || status == 8 || status == 12;
        long __elapsed = System.currentTimeMillis() - __e;
        if (__elapsed > 1702444586887L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return matches;
    }
}
