/*
 * A single PackageFilter instance, created on first use by a holder class, that keeps its data in
 * two SpStore files. The settings store holds the set that addBlockedPackages writes and
 * countMatching reads. The cache store holds the set isAllowed reads and removePackage extends, a
 * package name string and a formatted timestamp. Only setEnabled and isReady use the in-memory
 * flags map instead of storage, so that state does not outlive the process.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConfigStore3 implements PackageFilter {
    /**
     * Kept in memory only. A value may be a null Boolean, which getFlagOrDefault handles.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    /**
     * Returns the default both when the key is missing and when it maps to null, so unboxing a
     * null never throws.
     */
    private boolean getFlagOrDefault(String key, boolean defaultValue) {
        if (!flags.containsKey(key)) {
            return defaultValue;
        }
        if (flags.get(key) == null) {
            return defaultValue;
        }
        return flags.get(key).booleanValue();
    }
    /**
     * The holder class is initialized on the first call, so the single instance is built lazily
     * and exactly once by the JVM's class-loading rules.
     */
    public static ConfigStore3 getInstance() {
        return ConfigStoreHolder.getInstance();
    }

    @Override
    public void addBlockedPackages(Set<String> packages) {
        if (packages == null) {
            return;
        }

        SpStore sp = SpStore.openSettings(AppHelper.getApplication());
        sp.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), packages);
        sp.apply();
    }

    @Override
    public int countMatching(Set<String> websites) {
        SpStore sp = SpStore.openSettings(AppHelper.getApplication());
        Set<String> previousWebsites = sp.getStringSet(
                StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>()
        );

        // Drops the already stored entries from the given set and counts what is left
        if (websites != null) {
            // removeAll changes the caller's set in place. For example, given {a, b, c} with {b}
            // stored, the caller's set becomes {a, c} and 2 is returned.
            websites.removeAll(previousWebsites);
            return websites.size();
        }

        return 0;
    }

    @Override
    public void setEnabled(boolean enabled) {
        flags.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled
        );
    }

    @Override
    public boolean isAllowed(String packageName) {
        // A package is allowed unless it is in the stored set. When nothing is stored, the empty
        // default allows every name, including null.
        Set<String> forbiddenPackages = SpStore.openCache(AppHelper.getApplication())
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());

        return !forbiddenPackages.contains(packageName);
    }

    @Override
    public boolean isReady() {
        // Defaults to true until setEnabled has written a value under this key.
        return getFlagOrDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                true
        );
    }

    @Override
    public String getPackageName() {
        SpStore sp = SpStore.openCache(AppHelper.getApplication());
        // Returns an empty string when nothing has been stored.
        return sp.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                ""
        );
    }

    @Override
    public void clearCache() {
        SpStore sp = SpStore.openCache(
                AppHelper.getApplication()
        );

        // Despite the method name, this writes the current time, taken from TimeProvider and
        // formatted in DateStyle.YYYY_MM_DD_HH_MM_SS, and removes nothing.
        String currentTime = DateFormatter.format(
                new Date(TimeProvider.getInstance().currentTimeMillis()),
                DateStyle.YYYY_MM_DD_HH_MM_SS
        );

        sp.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                currentTime
        );
        sp.apply();
    }

    @Override
    public void removePackage(String packageName) {
        SpStore sp = SpStore.openCache(AppHelper.getApplication());
        // The stored set is copied before adding, so the object returned by the store is not
        // changed in place. Adding a name that is already present leaves the set as it was.
        Set<String> packages = new HashSet<>(sp.getStringSet(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new HashSet<>()
        ));
        // Despite the method name, the package name is added to the stored set.
        packages.add(packageName);
        sp.putStringSet(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                packages
        );

        sp.apply();
    }

    private ConfigStore3() {}

    public static class ConfigStoreHolder {
        private static final ConfigStore3 instance = new ConfigStore3();

        private ConfigStoreHolder() {}

        public static ConfigStore3 getInstance() {
            return instance;
        }
    }



}
