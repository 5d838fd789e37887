/*
 * Keeps app settings in four places: an SpStore cache opened on the application context, an MMKV
 * instance chosen by mmkvId, MediaStoreSettings, and an in-memory HashMap. Each accessor reads or
 * writes one key, and the key name is decoded through StringDecoder on every call. Most SpStore
 * writers store a value and then call commit2. Callers reach instance methods through the
 * getInstance singleton, while the launch counter is static. Some checks build on others:
 * isEnabledByRemoteOrLocal combines an override with stored flags, isActiveFlag builds on it, and
 * setFlagAndPostEvent writes a flag and then may notify EventBus subscribers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsStore {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile SettingsStore instance;

    /**
     * Values held only in this map live in memory and are gone when the process ends. Only
     * cacheIntValue and cacheTrueFlag put entries into it.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    /**
     * Selects the MMKV instance that all MMKV readers and writers here use, including the static
     * launch-count methods.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String intCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String falseCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String trueCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static SettingsStore getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    public String getStoredStringValue() {
        return SpStore.openCache(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public int getStoredInt() {
        return SpStore.openCache(AppHelper.getApplication()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public long getStoredLong() {
        return SpStore.openCache(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public void setStoredLong(long value) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // commit2 runs after the put so the new value is persisted, not just staged in the store.
        spStore.commit2();
    }

    public String getStoredString() {
        return SpStore.openCache(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Nullable
    public String getStoredStringOrNull() {
        // Unlike getStoredString, which returns "" for a missing key, this passes null as the
        // default, so callers can tell that the key is absent.
        return SpStore.openCache(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public int getCachedIntValue() {
        // Returns -1 when the key is absent, when the stored value is null, or when the value is
        // not an Integer. A failed cast throws ClassCastException, which the catch swallows before
        // falling through to return -1.
        if (cache.containsKey(intCacheKey)) {
            Object cacheMemoryValue = cache.get(intCacheKey);
            if (cacheMemoryValue != null) {
                try {
                    return (int) cacheMemoryValue;
                } catch (Exception e) {
                }
            }
            return -1;
        }
        return -1;
    }

    public void setStoredBoolean(boolean value) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        spStore.commit2();
    }

    public void storeMmkvString(String value) {
        MmkvProvider.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void commitString(String value) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // Unlike the other SpStore setters, this one finishes with apply rather than commit2.
        spStore.apply();
    }

    public String getMmkvStringValue() {
        // MMKV decodeString with no default returns null when the key has never been encoded.
        return MmkvProvider.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // A stored value of 0 falls back to the default
    public int getParsedConfigInt() {
        // Integer.parseInt throws NumberFormatException if the stored text, or the default passed
        // to getString, is not a plain integer. The exception is not caught here.
        int storedMode = Integer.parseInt(MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        return storedMode == 0 ? ModuleRegistry.getModule(AppConfigModule.class).getMode() : storedMode;
    }

    public void saveMmkvString(String value) {
        MmkvProvider.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public boolean isEnabledByRemoteOrLocal() {
        // A non-null override from the settings component decides the result on its own, and the
        // stored flags below are consulted only when it is null.
        Boolean isEnabled = ComponentManager.Companion.getInstance().getSettingsComponent().getOverrideFlag();
        if (isEnabled != null) {
            return isEnabled;
        }
        boolean enableFlagPresent = isStoredFlagSet();
        // When isStoredFlagSet is false (its default for a missing key), the result is false no
        // matter what the second flag holds.
        if (!enableFlagPresent) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // The default is true, so once the gate flag is set, a missing key counts as enabled.
        boolean storedFlag = SpStore.openCache(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + storedFlag;
        return storedFlag;
    }

    public void setEnabledFlag(boolean isEnabled) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
        spStore.commit2();
    }

    public void cacheIntValue(int value) {
        cache.put(intCacheKey, value);
    }

    public boolean isStoredTrueFlag() {
        return SpStore.openCache(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isSwitchOn() {
        return SpStore.openCache(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setFlagAndPostEvent(boolean value) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        spStore.commit2();
        // The check reads the store after commit2 has run. The event is posted sticky, so
        // subscribers that register later still receive the last SwitchChangedEvent.
        if (isStoredFlagSet()) {
            SwitchChangedEvent event = new SwitchChangedEvent(value);
            EventBus.getDefault().postSticky(event);
        }
    }

    public void setMmkvBoolean(boolean isEnabled) {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled);
    }

    public void setFlagTrue() {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        spStore.commit2();
    }

    public void putStoredString(String value) {
        // Only the put is made here: neither commit2 nor apply is called afterwards.
        SpStore.openCache(AppHelper.getApplication()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setStoredStringA(String value) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        spStore.commit2();
    }

    public void writeMmkvString(String value) {
        MmkvProvider.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public boolean hasCustomValue() {
        String storedValue = SpStore.openCache(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String customValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A missing key is read as an empty string and compared like any other value. Only an
        // exact match with the decoded reference string gives false.
        if (customValue.equals(storedValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public boolean isDisabledStub() {
        return false;
    }

    // True when no date is stored or the stored one is more than 55 days old
    public boolean isStaleDate() {
        String lastDate = SpStore.openCache(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentDate = DateFormatter.formatDate(new Date());
        // Example: if daysBetween returns 56, the date is stale; if it returns exactly 55, it is
        // not, because the comparison is strictly greater than 55.
        return TextUtils.isEmpty(lastDate) || TextUtils.isEmpty(currentDate) || DateFormatter.daysBetween(currentDate, lastDate) > 55;
    }

    public static boolean isDeviceIdEven(Context context) {
        String deviceId = DeviceInfoUtils.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            // charAt yields a char, which widens to its character code before boxing, so parity is
            // taken on that code. Example: a last character of '7' has code 55, which is odd, so
            // the method returns false; '4' has code 52, even, so it returns true. An empty or
            // null-ish id reaches return false.
            if (Integer.valueOf(deviceId.charAt(deviceId.length() - 1)).intValue() % 2 == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isCachedEnabled() {
        // Defaults to true when cacheTrueFlag has never run in this process.
        if (this.cache.containsKey(trueCacheKey)) {
            return (boolean) cache.get(trueCacheKey);
        }
        return true;
    }

    public boolean isCachedFlagOn() {
        // Defaults to false when the key is absent from the in-memory map.
        if (this.cache.containsKey(falseCacheKey)) {
            return (boolean) cache.get(falseCacheKey);
        }
        return false;
    }

    public boolean isStoredFlagSet() {
        return SpStore.openCache(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isOptOutFlag() {
        return SpStore.openCache(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean hasStoredKey() {
        // Tests only whether the key is present, so a stored false still counts.
        return SpStore.openCache(AppHelper.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isFlagOff() {
        return SpStore.openCache(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isSecondaryFlagSet() {
        return SpStore.openCache(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvStringDefault() {
        return MmkvProvider.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getMmkvBoolean() {
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        return mmkv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setStoredFlagA(boolean enabled) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        spStore.commit2();
    }

    public void setStoredFlagB(boolean enabled) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        spStore.commit2();
    }

    public String getMmkvString() {
        return MmkvProvider.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveIntAsString(int value) {
        MediaStoreSettings.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public void setStoredInt(int value) {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        spStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        spStore.commit2();
    }

    /** The check flag that AnswerMainBusinessService.isChannelMatched asks for: the stored flag of isStoredFlagSet. */
    public boolean isCheckFlag() {
        return isStoredFlagSet();
    }

    public boolean isActiveFlag() {
        // Goes through getInstance rather than this, which is the same object once the singleton
        // exists. The result is true only when the key is present and the combined enabled check
        // returns false.
        return SettingsStore.getInstance().hasStoredKey() && !SettingsStore.getInstance().isEnabledByRemoteOrLocal();
    }

    public static long getLaunchCount() {
        MMKV mkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        // The null check means a missing MMKV instance reads as a count of 0 rather than throwing.
        if (mkv != null) {
            return mkv.decodeLong(launchCountKey, 0);
        }
        return 0;
    }

    public static void incrementLaunchCount() {
        MMKV mkv = MmkvProvider.getInstance().getMmkv(mmkvId);
        if (mkv != null) {
            // Re-reads the count through getLaunchCount and writes it back plus one. Example: a
            // stored 3 becomes 4; when no count is stored, the first call writes 1.
            long newCount = getLaunchCount() + 1;
            mkv.encode(launchCountKey, newCount);
        }
    }

    public void cacheTrueFlag(boolean flag) {
        cache.put(trueCacheKey, flag);
    }

    public void initializeDefaultValue() {
        SpStore spStore = SpStore.openCache(AppHelper.getApplication());
        String value = spStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // On first run, or whenever the stored value is empty, this seeds the key with a decoded
        // value and returns early, so the comparison below is skipped.
        if (TextUtils.isEmpty(value)) {
            spStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            spStore.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // A non-empty value that equals one specific decoded string is overwritten with another
        // decoded value. Any other non-empty value is left as it is.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            spStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            spStore.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
