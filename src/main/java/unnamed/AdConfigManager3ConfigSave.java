package unnamed;

/**
 * Holds the global ad config that AdConfigManager3 applied last (fetched or read back from the store).
 */
public class AdConfigManager3ConfigSave {

    private static volatile AdConfig6 savedConfig;

    public static void save(AdConfig6 config) {
        savedConfig = config;
    }
}
