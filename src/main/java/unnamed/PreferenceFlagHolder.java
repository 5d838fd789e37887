/*
 * Reads and writes one boolean in a named preference store.
 */
package unnamed;

/**
 * A flag kept in the app's preferences (ActivityLifecycleTracker's session state), like ConfigStore keeps a value.
 */
public class PreferenceFlagHolder {

    /**
     * Created with each instance, so AppBootstrap.getApplication must already return the
     * application when one is made.
     */
    private final PreferenceStore2 store =
            new PreferenceStore2(AppBootstrap.getApplication(), "session_state");

    public boolean readFlag() {
        // False until the flag is first written.
        return store.getBooleanOrDefault("session_flag", false);
    }

    public void writeFlag(boolean flag) {
        store.putBoolean("session_flag", flag);
    }
}
