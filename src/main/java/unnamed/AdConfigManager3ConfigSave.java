/*
 * save overwrites one volatile static, so the latest config replaces the earlier one and a write
 * on one thread is visible on the others.
 */
package unnamed;

/**
 * Holds the global ad config that GlobalAdConfigManager applied last (fetched or read back from the store).
 */
public class AdConfigManager3ConfigSave {

    private static volatile GlobalAdConfig savedConfig;

    public static void save(GlobalAdConfig config) {
        savedConfig = config;
    }
}
