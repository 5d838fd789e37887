/*
 * Contract for deciding which package names are allowed, counting matches and managing a blocked
 * set, plus four string constants that, as interface fields, are public static final and decoded
 * once when the interface initialises.
 */
package unnamed;

import java.util.Set;

public interface PackageFilter {
    String keyPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
    String keySuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    String packageKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    String sourceKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    boolean isReady();

    boolean isAllowed(String packageName);

    int countMatching(Set<String> packages);

    void setEnabled(boolean enabled);

    void clearCache();

    void removePackage(String packageName);

    String getPackageName();

    void addBlockedPackages(Set<String> packages);
}
