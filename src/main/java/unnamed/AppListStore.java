/*
 * Keeps a list of package names, saved in a preference store as one joined string and loaded once
 * into a lazily created shared instance. The constructor reads the stored string and splits it.
 * updateList replaces the in-memory list and rewrites the stored string only when the contents
 * differ. findFirstMatch walks the list in order and returns the first package reported as
 * installed. getInstance, updateList and findFirstMatch time themselves and print the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class AppListStore {
    private static volatile AppListStore sharedInstance;
    /**
     * Opened once in the constructor; every read and write of the saved list goes through it.
     */
    private PreferenceStore2 prefs;
    /**
     * Null until a non-empty saved string is loaded or updateList is called; it can hold the
     * caller's own list, since updateList stores the reference as given.
     */
    private List<String> cachedList;

    public AppListStore() {
        prefs = new PreferenceStore2(
            AppBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        String savedList = prefs.getString(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // An empty or missing saved value leaves cachedList null, which the other methods treat
        // like an empty list. Arrays.asList yields a fixed-size list backed by the split array.
        if (!TextUtils.isEmpty(savedList)) {
            cachedList = Arrays.asList(savedList.split(
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static AppListStore getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the volatile field makes the instance built under the lock
            // visible to threads that skip the lock on the outer check.
            if (sharedInstance == null) {
                synchronized (AppListStore.class) {
                    if (sharedInstance == null) {
                        sharedInstance = new AppListStore();
                    }
                }
            }
            return sharedInstance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587347L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean updateList(List<String> newList) {
        long startTime = System.currentTimeMillis();
        boolean contentEqual = false;
        // Sizes are compared first, with null counting as zero, so a null list and an empty list
        // compare as equal.
        if (((cachedList != null ? cachedList.size() : 0) == (newList != null ? newList.size() : 0))) {
            if (cachedList != null && cachedList.size() > 0) {
                contentEqual = true;
                // Each cached item must appear somewhere in newList, but occurrences are not
                // counted, so [a, a, b] and [a, b, b] compare as equal and nothing is saved.
                for (String s1 : cachedList) {
                    boolean internalEqual = false;
                    for (String s2 : newList) {
                        if (s2.equals(s1)) {
                            internalEqual = true;
                        }
                    }
                    if (!internalEqual) {
                        contentEqual = false;
                        break;
                    }
                }
            } else {
                contentEqual = true;
            }
        }
        
        // Assigned even when the contents are unchanged, so later lookups use the newest list
        // object.
        cachedList = newList;
        
        if (!contentEqual) {
            StringBuffer buffer = new StringBuffer();
            // A null newList writes an empty string, which the constructor reads back as no list.
            if (cachedList != null) {
                for (String item : cachedList) {
                    if (buffer.length() > 0) {
                        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    buffer.append(item);
                }
            }
            prefs.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                buffer.toString()
            );
        }
        
        boolean changed = !contentEqual;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changed;
    }

    public String findFirstMatch() {
        long startTime = System.currentTimeMillis();
        if (cachedList != null && cachedList.size() > 0) {
            // The earliest listed installed package wins; null is returned when none is installed
            // or the list is null or empty.
            for (String pkg : cachedList) {
                boolean installed = AppUtils2.isPackageInstalled(
                    AppBootstrap.getApplication(), pkg);
                if (installed) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587347L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return pkg;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
