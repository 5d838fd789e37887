/*
 * Reads and writes string settings through the settings store that SpStore.openSettings opens for
 * the application, using one shared instance.
 */
package unnamed;

/**
 * Settings kept as strings in the app's settings store (SpStore.openSettings).
 */
public class MediaStoreSettings {

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final MediaStoreSettings instance = new MediaStoreSettings();

    public static MediaStoreSettings getInstance() {
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return SpStore.openSettings(AppHelper.getApplication()).getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // Each call reopens the store, puts one value and calls commit2, so writes are never
        // batched.
        SpStore store = SpStore.openSettings(AppHelper.getApplication());
        store.putString(key, value);
        store.commit2();
    }
}
