/*
 * Extends GlobalAdConfig with the key the config is stored under, an expiry in minutes, an offset
 * and the source-id groups for each position type.
 */
package unnamed;

import java.util.List;

/**
 * The stored global ad config with the cache settings read from it.
 */
public class AdConfigResult extends GlobalAdConfig {

    public String storedKey;

    public int expireMinutes;

    public int offset;

    public List<PositionConfigGroup> positionGroups;

    /** The sources of one position type. */
    public static class PositionConfigGroup {

        public int positionType;

        public List<String> sourceIds;
    }
}
