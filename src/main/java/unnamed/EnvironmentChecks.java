/*
 * A stateless singleton. checkAllowedValues is always the inverse of AppBootstrap.isDebugMode, and
 * checkAlwaysTrue returns true unconditionally, whatever the build.
 */
package unnamed;

/**
 * UserConfigManager's checks of the run environment. A release build has its values allowed and
 * applies the server's base config as it comes; a debug build first asks ServerUrlManager.
 */
public final class EnvironmentChecks {

    public static final EnvironmentChecks INSTANCE = new EnvironmentChecks();

    private EnvironmentChecks() {
    }

    public boolean checkAllowedValues() {
        return !AppBootstrap.isDebugMode();
    }

    /** The remote base config may be fetched before the app's start-up has finished. */
    public boolean checkAlwaysTrue() {
        return true;
    }
}
