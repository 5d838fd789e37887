/*
 * Collects analytics events and keeps a persisted JSON key-value store. Outgoing events are
 * enriched with a device profile and sent through JsonRequestManager. Public report methods pick
 * an action constant and go through dispatchImmediate, or straight to dispatchRequest. While
 * PrivacyPolicyManager.isPrivacyAgreed() returns true, events are held in pendingEvents and sent
 * only when initialize(false) rebuilds the device profile and replays them. The storage object is
 * the lock for every access to the persisted JSON, and pendingEvents is its own lock for queueing
 * and replay.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    /**
     * Log tag passed to AppLogger when the package version lookup in buildDeviceInfo fails.
     */
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Supplies the stored value that matchesDate compares against the formatted current time.
     */
    private final ConfigStore helper;
    /**
     * Persisted JSON object; it is also the monitor guarding every read and write of it in this
     * class.
     */
    private final JsonPrefsStore storage;
    /**
     * Created lazily on the first matchesDate call that finds a non-empty stored value, using the
     * default locale.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Events deferred by dispatchRequest; created on the first queue and emptied by initialize
     * after replay.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Reads, edits and writes back the whole stored object inside one lock, so a concurrent
     * saveData or clear cannot slip between the read and the write; a missing key leaves the
     * object unchanged.
     */
    public void removeKey(String key) {
        long start = System.currentTimeMillis();
        synchronized (this.storage) {
            JSONObject json = this.storage.readJson();
            json.remove(key);
            this.storage.writeJson(json);
        }
        long elapsed = System.currentTimeMillis() - start;
        // Timing probe repeated across the class: the elapsed wall-clock milliseconds are printed
        // only when they exceed a fixed threshold.
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three public string constants, each decoded once when the interface is initialized.
     */
    public interface Keys {
        public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Snapshot of a deferred dispatchRequest call; eventName holds the action rather than the
     * caller's event name, and no listeners are kept, so replayed events run without callbacks.
     */
    public class PendingEvent {
        public String category;
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, String category, JSONObject payload) {
            this.eventName = eventName;
            this.category = category;
            this.payload = payload;
        }
    }

    /**
     * Android ID; it is set in the constructor or initialize before buildDeviceInfo, so the
     * profile can include it.
     */
    private String deviceId = null;
    /**
     * Read-only device profile from buildDeviceInfo; null until the constructor or
     * initialize(false) builds it.
     */
    private Map<String, Object> deviceInfo;

    /**
     * Routes one event by action: it defers it, sends it as an enriched analytics fetch, or posts
     * it plainly with the caller's callbacks.
     */
    private void dispatchRequest(String action, String category, JSONObject payload,
                                 ApiCallbacks.SuccessListener<JSONObject> listener,
                                 ApiCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();

        // Defer the event; queued events are sent from initialize()
        if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            // The listener and errorListener are dropped here, so a queued call never reaches the
            // caller's callbacks.
            queuePending(action, category, payload);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587429L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        try {
            // First action constant: builds one object from deviceInfo, then the stored JSON, then
            // the payload, applied in that order.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // Merge device info, stored data and the submitted payload
                JSONObject merged = new JSONObject(deviceInfo);
                synchronized (storage) {
                    // Read under the storage lock so it is not taken while another method is
                    // between its read and its write.
                    JsonUtils2.copyJson(storage.readJson(), merged);
                }
                JsonUtils2.copyJson(payload, merged);

                // Append network info
                String netType = NetworkTypeNames.describeNetwork(AppBootstrap.getApplication());
                // Stores a boolean telling whether the network description equals one constant,
                // then stores the description itself under another key.
                merged.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                merged.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);

                // Append whether the stored date is the current one
                long now = System.currentTimeMillis();
                // matchesDate returns true when no value is stored, so this flag is also true in
                // that case.
                merged.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchesDate(now));

                // Copy a device info value when the merged data carries the marker key
                if (merged.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    merged.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                // This branch sends category and the merged body through fetchJson with no
                // callbacks; the caller's listeners are ignored.
                JsonRequestManager.getInstance().fetchJson(category, merged);

            } else {
                // Other actions are sent with the caller's callbacks
                JSONObject object = new JSONObject();
                JsonUtils2.copyJson(payload, object);
                // The second and third action constants choose postJson or postJsonWithFlag; any
                // other action sends nothing and returns silently.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    JsonRequestManager.getInstance().postJson(object, listener, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    JsonRequestManager.getInstance().postJsonWithFlag(object, listener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSONException only prints its stack trace: the event is not retried and
            // errorListener is not called here.
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587429L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback-free wrapper used by the report methods and the replay loop; it still defers
     * whenever dispatchRequest does.
     */
    private void dispatchImmediate(String action, String category, JSONObject payload) {
        long start = System.currentTimeMillis();
        dispatchRequest(action, category, payload, null, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void queuePending(String action, String category, JSONObject payload) {
        long start = System.currentTimeMillis();
        if (this.pendingEvents == null)
            this.pendingEvents = new ArrayList();
        // Appends under the list's own lock, the same lock initialize holds while replaying.
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(new PendingEvent(action, category, payload));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true when the helper has no stored value (null or empty); otherwise it formats time
     * with the lazily built pattern and returns true only when the stored text equals that string
     * exactly.
     */
    private boolean matchesDate(long time) {
        long start = System.currentTimeMillis();
        String stored = this.helper.getStoredValue();
        if (TextUtils.isEmpty(stored)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587429L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if (this.dateFormat == null)
            this.dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds.
        boolean same = stored.equals(this.dateFormat.format(Long.valueOf(time)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return same;
    }

    /**
     * Gathers device and app facts into a read-only map; each lookup that can throw is isolated,
     * so one failure only drops or replaces its own keys.
     */
    private Map<String, Object> buildDeviceInfo() {
        long start = System.currentTimeMillis();
        Map<String, Object> map = new HashMap();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // If the module lookup or either getter throws, the error is swallowed and the app
            // keys may be absent; a throw from the second getter keeps the first entry.
            AppConfigModule module = ModuleRegistry.getModule(AppConfigModule.class);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), module.getAppId());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), module.getSDKVersionCode());
        } catch (Exception e) {}
        // A null OS release falls back to a decoded constant, so the key is always present.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : android.os.Build.VERSION.RELEASE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.getNormalizedManufacturer());
        String model = Build.MODEL;
        // A blank or missing model gets a fallback constant; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            // Looks up this app's own package; on failure the version key is left out and the
            // error is logged with the tag.
            PackageInfo info = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.versionName);
        } catch (Exception e) {
            AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logException(tag, e);
        }

        // Starts from DisplayMetrics, which can exclude system bars; on API 17 and later
        // getRealSize replaces these with the full physical display size.
        DisplayMetrics metrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            WindowManager manager = (WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = manager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Both entries are computed by JsonUtils2 from the rotation and both sizes, not taken
            // directly from width and height.
            map.put(StringDecoder.decode(new byte[]{9, 66, 85, 69, 80, 92, 89, 105, 64, 88, 86, 89, 89}, new byte[]{}), JsonUtils2.selectByMode(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{9, 66, 85, 69, 80, 92, 89, 105, 95, 84, 91, 74, 89, 66}, new byte[]{}), JsonUtils2.selectByModeInverse(rotation, width, height));
        } catch (Exception e) {
            // If the window manager path throws, the raw width and height go under other keys;
            // they already hold the real size if getRealSize ran before the failure.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        // The device ID entry is added only when the ID is non-empty.
        if (!TextUtils.isEmpty(this.deviceId))
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);

        // Wrapped as unmodifiable, so the shared profile cannot be changed through deviceInfo;
        // dispatchRequest only reads it when building its JSON.
        Map<String, Object> result = Collections.unmodifiableMap(map);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // Singleton holder
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely, so the constructor runs at most once.
         */
        private static final EventTracker instance = new EventTracker();

        private InstanceHolder() {}

        public static EventTracker getInstance() {
            long start = System.currentTimeMillis();
            EventTracker result = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587428L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Delegates to the holder, so the first call is what triggers construction.
     */
    public static EventTracker getInstance() {
        long start = System.currentTimeMillis();
        EventTracker result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Sends a named event with the caller's payload under a fixed action constant.
     */
    public void reportEvent(String eventName, JSONObject payload) {
        long start = System.currentTimeMillis();
        dispatchImmediate(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, payload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With skip false, refreshes deviceId and deviceInfo, then replays every queued event in order
     * through dispatchImmediate before clearing the queue; with skip true it does nothing.
     */
    public void initialize(boolean skip) {
        long start = System.currentTimeMillis();
        if (!skip) {
            this.deviceId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
            this.deviceInfo = buildDeviceInfo();
            if (this.pendingEvents != null) {
                synchronized (this.pendingEvents) {
                    for (PendingEvent ev : this.pendingEvents)
                        dispatchImmediate(ev.eventName, ev.category, ev.payload);
                    this.pendingEvents.clear();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Replaces the stored object with an empty one under the lock; deviceInfo and queued events
     * are untouched.
     */
    public void clear() {
        long start = System.currentTimeMillis();
        synchronized (this.storage) {
            this.storage.writeJson(new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends data with a null category under a fixed action constant.
     */
    public void reportData(JSONObject data) {
        long start = System.currentTimeMillis();
        dispatchImmediate(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the device profile immediately only when isPrivacyAgreed() returns false at
     * construction; otherwise deviceId and deviceInfo stay null until initialize(false).
     * buildDeviceInfo uses neither storage nor helper, so creating them afterwards is fine.
     */
    private EventTracker() {
        if (!PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            this.deviceId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
            this.deviceInfo = buildDeviceInfo();
        }
        this.storage = new JsonPrefsStore();
        this.helper = new ConfigStore();
    }

    public void reportEventName(String eventName) {
        long start = System.currentTimeMillis();
        // Sends the event name with an empty payload.
        dispatchImmediate(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, new JSONObject());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the stored object under the same lock the writers use.
     */
    public JSONObject getData() {
        long start = System.currentTimeMillis();
        JSONObject result;
        synchronized (this.storage) {
            result = this.storage.readJson();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Null data is ignored; otherwise data is copied into the stored object and written back in
     * one locked read-modify-write.
     */
    public void saveData(JSONObject data) {
        long start = System.currentTimeMillis();
        if (data == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587429L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        synchronized (this.storage) {
            JSONObject stored = this.storage.readJson();
            JsonUtils2.copyJson(data, stored);
            this.storage.writeJson(stored);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The only path that passes caller listeners into dispatchRequest; whether they fire depends
     * on the action constant and the privacy check, since a deferred call drops them.
     */
    public void reportWithCallback(JSONObject payload, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        dispatchRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), null, payload, listener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444587429L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
