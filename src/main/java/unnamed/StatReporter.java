/*
 * Each method serializes the same ResponseStatus with fastjson and sends it through
 * AdStatsReporter under its own event name, with null and zero for the other two arguments.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * Reports a position's load statistics (ResponseStatus: times, strategy, depth, price, error) through the ad
 * statistics reports (AdStatsReporter).
 */
public final class StatReporter {

    /**
     * Only static methods; the private constructor blocks instances.
     */
    private StatReporter() {
    }

    /** The priority level the chain reached for the request. */
    public static void reportPriority(ResponseStatus status) {
        AdStatsReporter.send("priority", null, 0, JSON.toJSONString(status));
    }

    /** The request's result status. */
    public static void reportStatus(ResponseStatus status) {
        AdStatsReporter.send("status", null, 0, JSON.toJSONString(status));
    }

    /** The whole load of the position, once it ends. */
    public static void reportSession(ResponseStatus status) {
        AdStatsReporter.send("load_session", null, 0, JSON.toJSONString(status));
    }
}
