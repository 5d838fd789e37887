/*
 * A Runnable that, when run, builds the analytics properties and tracks one session event through
 * SensorsReporter2.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SessionTracker's periodic report: the time spent in the tracked activity and its visits today, sent to the
 * analytics (SensorsReporter2).
 */
public class SessionEvent implements Runnable {

    private final long elapsedMillis;
    private final int dailyCount;

    public SessionEvent(long elapsedMillis, int dailyCount) {
        this.elapsedMillis = elapsedMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        JSONObject properties = new JSONObject();
        try {
            // Duration is sent in whole seconds by integer division: 2500 ms becomes 2, and
            // anything under 1000 ms becomes 0.
            properties.put("duration", elapsedMillis / 1000);
            properties.put("daily_count", dailyCount);
        } catch (JSONException e) {
            // If a put fails, no event is tracked at all.
            return;
        }
        SensorsReporter2.trackEvent("session", properties);
    }
}
