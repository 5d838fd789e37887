/*
 * Two static lookups by platform key. loadVersionInfo always answers null, and createVersionInfo
 * always builds a fresh AdVersionInfo with code 0 and the key as its name.
 */
package unnamed;

/**
 * The SDK versions of the ad platforms by platform key, for the debug checks of AdPlatformManager and
 * AdLogger: the version recorded for a platform (loadVersionInfo) against the one this code makes for it
 * (createVersionInfo). No platform of this build records a version, so loadVersionInfo answers null and
 * the check passes.
 */
public class AdVersionRegistry {

    public static AdVersionInfo loadVersionInfo(String key) {
        return null;
    }

    public static AdVersionInfo createVersionInfo(String key) {
        // A new object on each call, so compare by code and name, not by identity.
        return new AdVersionInfo(0, key);
    }

    /** A platform SDK's version code and name. */
    public static class AdVersionInfo {
        private final int targetCode;
        private final String targetName;

        public AdVersionInfo(int targetCode, String targetName) {
            this.targetCode = targetCode;
            this.targetName = targetName;
        }

        public int getTargetCode() {
            return targetCode;
        }

        public String getTargetName() {
            return targetName;
        }
    }
}
