/*
 * Built through forConfig; apply switches ads off by calling disable on the shared
 * GlobalAdConfigManager instance.
 */
package unnamed;

/**
 * What UserConfigManager applies to the SDK config of a user who is not authorized: no ads.
 */
public class RestrictionHandler {

    private final AdSourceConfig config;

    private RestrictionHandler(AdSourceConfig config) {
        this.config = config;
    }

    public static RestrictionHandler forConfig(AdSourceConfig config) {
        return new RestrictionHandler(config);
    }

    public void apply() {
        GlobalAdConfigManager.getInstance().disable();
    }
}
