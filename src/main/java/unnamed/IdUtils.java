package unnamed;

import java.util.UUID;

/** Ids for stored statistics rows (StatsUtils). */
public final class IdUtils {

    public static String createUniqueId() {
        return UUID.randomUUID().toString();
    }
}
