/*
 * Wraps one SharedPreferences file and a single Editor opened with it, offering typed getters that
 * fall back to the given default and setters that are dropped while no editor exists. Static open
 * methods each build a fresh instance for a decoded file name in MODE_PRIVATE, while getInstance
 * caches one such instance with double-checked locking. Puts stay pending in the shared editor
 * until commit2 writes them on the calling thread or apply hands the commit to MainThreadExecutor.
 * clearAll empties the cache, settings and default files, the MmkvProvider store and all WebView
 * web storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences tools
 */
public final class SpStore {
    private SharedPreferences prefs;
    /**
     * One editor is reused for all puts, so values from several put calls accumulate until commit2
     * or apply.
     */
    private SharedPreferences.Editor editor;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile SpStore instance;

    private SpStore() {
    }

    public static SpStore openDefault(final Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static SpStore openCache(final Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * A null context makes open return null, so the first clear2 call throws NullPointerException
     * before anything is cleared.
     */
    public static void clearAll(final Context context) {
        SpStore.openCache(context).clear2();
        SpStore.openSettings(context).clear2();
        SpStore.openDefault(context).clear2();
        MmkvProvider.getInstance().clear();
        clearWebStorage();
    }

    public static SpStore openTemp(final Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * The commit runs later through MainThreadExecutor, so apply returns before the data is
     * written and the commit result is dropped.
     */
    private static void commitAsync(SharedPreferences.Editor editor) {
        final SharedPreferences.Editor finalEditor = editor;
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                finalEditor.commit();
            }
        });
    }

    /**
     * Uses the application from AppHelper, and unlike clearAll leaves MMKV and web storage
     * untouched.
     */
    public static void clearDefaults() {
        SpStore.openDefault(AppHelper.getApplication()).clear2();
        SpStore.openCache(AppHelper.getApplication()).clear2();
        SpStore.openSettings(AppHelper.getApplication()).clear2();
    }

    public static SpStore openSettings(final Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * The context matters only on the first successful call; later calls return the cached
     * instance whatever context is passed, and a null result leaves the field null so the next
     * call tries again.
     */
    public static SpStore getInstance(final Context context) {
        if (instance == null) {
            synchronized (SpStore.class) {
                if (instance == null) {
                    instance = open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null context or when opening the file or editor throws, so callers must
     * check the result.
     */
    public static SpStore open(Context context, String name, int mode) {
        if (context != null) {
            try {
                SpStore da = new SpStore();
                da.prefs = context.getSharedPreferences(name, mode);
                da.editor = da.prefs.edit();

                return da;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    private static void clearWebStorage() {
        WebStorage storage = WebStorage.getInstance();
        storage.deleteAllData();
    }

    public boolean getBoolean(String name, boolean def) {
        if (prefs != null) {
            return prefs.getBoolean(name, def);
        }

        return def;
    }

    /**
     * Per the SharedPreferences contract, clear is applied before any pending puts in the same
     * editor, so those puts survive this commit while older stored values go.
     */
    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
        } else if (prefs != null) {
            editor = prefs.edit();
            editor.clear().commit();
        }
    }

    /**
     * prefs is dereferenced without a check, unlike the getters.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public String getString(String name, String def) {
        if (prefs != null) {
            return prefs.getString(name, def);
        }

        return def;
    }

    public void putFloat(String name, float value) {
        if (editor != null) {
            editor.putFloat(name, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String name, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(name, value);
        }
    }

    public float getFloat(String name, float def) {
        if (prefs != null) {
            return prefs.getFloat(name, def);
        }
        return def;
    }

    public boolean contains(String key) {
        // False for a null key as well as for a missing one.
        return prefs != null && key != null && prefs.contains(key);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String name, Set<String> def) {
        if (prefs != null) {
            return prefs.getStringSet(name, def);
        }

        return def;
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void putString(String name, String value) {
        if (editor != null) {
            editor.putString(name, value);
        }
    }

    public void apply() {
        if (editor != null) {
            commitAsync(editor);
        }
    }

    public boolean commit2() {
        // False when there is no editor or the synchronous write fails.
        return editor != null && editor.commit();
    }

    public void putInt(String name, int value) {
        if (editor != null) {
            editor.putInt(name, value);
        }
    }

    public long getLong(String name, long def) {
        if (prefs != null) {
            return prefs.getLong(name, def);
        }
        return def;
    }

    public void putBoolean(String name, boolean value) {
        if (editor != null) {
            editor.putBoolean(name, value);
        }
    }

    public int getInt(String name, int def) {
        if (prefs != null) {
            return prefs.getInt(name, def);
        }

        return def;
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null) {
            if (prefs != null) {
                editor = prefs.edit();
            }
        }
    }

    public void putLong(String name, long value) {
        if (editor != null) {
            editor.putLong(name, value);
        }
    }

    public void remove2(String key) {
        // A fresh editor commits the removal at once, independent of puts pending in the shared
        // editor.
        prefs.edit().remove(key).commit();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
