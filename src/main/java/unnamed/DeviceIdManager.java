/*
 * Keeps one device ID per process: it loads a cached ID from a preference store and hands it to
 * AppBootstrap and to a caller's callback. requestDeviceId uses the cached ID when one exists.
 * Otherwise it starts a fetch through DeviceIdFetcher, when the ad config supplies fallback text,
 * or through MiitHelper. A caller-driven fetch ends in recordResult, which logs the elapsed time,
 * reports the first outcome once as an event and may persist a fallback flag so later requests
 * stop waiting. Once an ID is cached or the fallback flag is set, initOnce starts one background
 * fetch that only refreshes memory and the store.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile DeviceIdManager instance;

    // 本地持久化存储
    private PreferenceStore2 store;

    // 内存缓存
    private String deviceId;
    /**
     * Whether the first-fetch outcome event has been sent; it is persisted, so the event goes out
     * at most once across launches.
     */
    private boolean reported;
    /**
     * Persisted flag set after a code-500 failure while the network was connected; once set,
     * requestDeviceId skips fetching and goes straight to scheduleLoad(4).
     */
    private boolean fallbackUsed;

    // 开始获取的时间戳
    public static long startTime = -1L;

    /**
     * Makes initOnce start its background fetch at most once per instance.
     */
    private boolean loading = false;

    /**
     * Restores all three cached values from the store, so a restart reuses earlier results instead
     * of fetching again.
     */
    public DeviceIdManager(Context context) {
        store = new PreferenceStore2(context, StringDecoder.decode(new byte[0], new byte[0]));
        deviceId = store.getString(StringDecoder.decode(new byte[0], new byte[0]));
        reported = store.getBooleanOrDefault(StringDecoder.decode(new byte[0], new byte[0]), false);
        fallbackUsed = store.getBooleanOrDefault(StringDecoder.decode(new byte[0], new byte[0]), false);
    }

    /**
     * Only the first caller's Context builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static DeviceIdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取并上报设备ID
     */
    public void requestDeviceId(
            final Context context,
            final Runnable callback
    ) {
        // 优先使用本地缓存的设备ID
        if (!TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + deviceId);
            applyDeviceId(deviceId, callback);
            initOnce(context);
            return;
        }

        // 已记录兜底状态时不再等待获取结果
        if (fallbackUsed) {
            AppLogger.warn(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            UserConfigManager.getInstance().scheduleLoad(4);
            initOnce(context);
            return;
        }

        // A startTime other than -1 means a caller-driven fetch is already running, so this caller
        // returns and its callback never runs; recordResult resets startTime when that fetch ends.
        if (startTime != -1L) {
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        fetchDeviceId(context, false, callback);
    }

    /**
     * 应用设备ID到内存和 KV
     */
    private void applyDeviceId(String id, Runnable callback) {
        // The callback runs after the in-memory value is set but before the ID is written to the
        // store.
        AppBootstrap.putMemoryValue(id);
        if (callback != null) {
            callback.run();
        }
        store.putString(StringDecoder.decode(new byte[0], new byte[0]), id);
        // Success paths ask for load mode 3, while failure and fallback paths ask for mode 4.
        UserConfigManager.getInstance().scheduleLoad(3);
    }

    private void fetchDeviceId(
            final Context context,
            final boolean fromInit,
            final Runnable callback
    ) {
        AdSourceConfig config = AppBootstrap.getConfig();
        // shouldSkip returns false, so the choice rests only on whether the config exists and has
        // non-empty fallback text.
        if (shouldSkip() || config == null || TextUtils.isEmpty(config.getFallbackText2())) {
            // 无可用配置时通过 MiitHelper 获取
            String manufacturer = Build.MANUFACTURER;

            if (manufacturer != null) {
                manufacturer = manufacturer.trim();
            } else {
                manufacturer = StringDecoder.decode(new byte[0], new byte[0]);
            }

            // When the manufacturer matches either of two decoded names, no fetch starts; a
            // caller-driven request records this as failure code 1008611.
            if (StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(manufacturer) ||
                    StringDecoder.decode(new byte[0], new byte[0]).equalsIgnoreCase(manufacturer)) {
                if (!fromInit) {
                    recordResult(context, 1008611, "");
                    UserConfigManager.getInstance().scheduleLoad(4);
                }
                return;
            }
            MiitHelper.IdCallback callback2 = new MiitHelper.IdCallback() {
                @Override
                public void onFailure(int code) {
                    if (!fromInit) {
                        recordResult(context, code, "");
                        UserConfigManager.getInstance().scheduleLoad(4);
                    }
                }

                @Override
                public void onIdReady(@NonNull String id) {
                    // The background refresh neither reports nor calls back; it only overwrites
                    // the in-memory and stored ID.
                    if (fromInit) {
                        AppBootstrap.putMemoryValue(id);
                        setDeviceId(id);
                        getStore().putString(StringDecoder.decode(new byte[0], new byte[0]), id);
                    } else {
                        recordResult(context, 200, id);
                        applyDeviceId(id, callback);
                    }
                }
            };
            MiitHelper helper = new MiitHelper(callback2);
            helper.fetchIds(context);
        } else {
            DeviceIdFetcher fetcher = new DeviceIdFetcher(new DeviceIdFetcher.DeviceIdCallback() {
                @Override
                public void onSuccess(@NonNull String id) {
                    if (fromInit) {
                        AppBootstrap.putMemoryValue(id);
                        setDeviceId(id);
                        getStore().putString(StringDecoder.decode(new byte[0], new byte[0]), id);
                    } else {
                        recordResult(context, 200, id);
                        applyDeviceId(id, callback);
                    }
                }

                @Override
                public void onError(int code) {
                    if (!fromInit) {
                        recordResult(context, code, "");
                        UserConfigManager.getInstance().scheduleLoad(4);
                    }
                }
            });

            fetcher.start(context, config.getFallbackText2());
        }
    }

    /**
     * 记录获取结果，首次时上报并持久化上报状态
     */
    private void recordResult(Context context, int code, String deviceId) {
        // Time since requestDeviceId set startTime; for example, a start at 10000 ms and a result
        // at 10350 ms give 350.
        long elapsed = SystemClock.elapsedRealtime() - startTime;

        AppLogger.warn(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + elapsed + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + deviceId);

        // Cleared before the reported check so that a later requestDeviceId can start a new fetch
        // even after the event was already sent.
        startTime = -1L;

        // The log line above is written on every result, but the event below is built and sent
        // only for the first one.
        if (reported) return;

        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[0], new byte[0]), elapsed);
            jo.put(StringDecoder.decode(new byte[0], new byte[0]), code == 200);
            if (code != 200) {
                String message = StringDecoder.decode(new byte[0], new byte[0]);
                // Codes without a case keep the default message decoded above.
                switch (code) {
                    case 500:
                        message = StringDecoder.decode(new byte[0], new byte[0]);
                        break;
                    case 1008611:
                        message = StringDecoder.decode(new byte[0], new byte[0]);
                        break;
                    case 1008612:
                        message = StringDecoder.decode(new byte[0], new byte[0]);
                        break;
                    case 1008613:
                        message = StringDecoder.decode(new byte[0], new byte[0]);
                        break;
                    case 1008615:
                        message = StringDecoder.decode(new byte[0], new byte[0]);
                        break;
                }
                jo.put(StringDecoder.decode(new byte[0], new byte[0]), message);
            } else {
                jo.put(StringDecoder.decode(new byte[0], new byte[0]), deviceId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventTracker.getInstance().reportEvent(StringDecoder.decode(new byte[0], new byte[0]), jo);
        store.putBoolean(StringDecoder.decode(new byte[0], new byte[0]), true);
        reported = true;

        // 记录 Error 状态下的兜底
        if (code == 500 && DeviceInfo3.isNetworkConnected(context)) {
            store.putBoolean(StringDecoder.decode(new byte[0], new byte[0]), true);
            fallbackUsed = true;
        }
    }

    /**
     * 一次性初始化触发
     */
    private void initOnce(Context context) {
        // Set before the fetch starts, so repeated requestDeviceId calls on cached or fallback
        // paths do not start more background fetches.
        if (loading) return;
        loading = true;
        fetchDeviceId(context, /*fromInit=*/true, null);
    }

    private boolean shouldSkip() {
        return false;
    }

    public PreferenceStore2 getStore() {
        return store;
    }

    public String setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return deviceId;
    }
}
