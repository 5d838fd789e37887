/*
 * Caps how many ad events of one decoded event name can be pending or completed within a sliding
 * time window. logEvent records an adId/adGroupId pair as pending, logDetailedEvent moves a
 * pending pair into a queue of monotonic timestamps, and reportStatus prunes that queue and
 * compares timestamps plus pending pairs against maxCount, returning 6 at the limit and 0
 * otherwise. All three return early until configure has set a positive window and a positive
 * count. Every method also times itself with the wall clock and prints the elapsed time only when
 * it exceeds a fixed constant.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class EventRateLimiter implements EventReporter5 {
    /**
     * Window length in seconds; pruneExpired multiplies it by 1000 to compare against
     * elapsedRealtime milliseconds.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;

    /**
     * Keys from buildKey for pairs seen by logEvent but not yet matched by logDetailedEvent; being
     * a set, repeated logEvent calls for one pair count once.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Completion times from SystemClock.elapsedRealtime, appended in call order, so the oldest
     * sits at the head and pruneExpired can stop at the first entry still inside the window.
     */
    private LinkedList<Long> timestamps = new LinkedList();

    /**
     * Set only by configure; while false every event method returns without touching the
     * collections.
     */
    private boolean enabled = false;

    /**
     * Joins the two ids around a decoded separator so logEvent and logDetailedEvent derive the
     * same key for the same pair.
     */
    private String buildKey(String adId, String adGroupId) {
        long startTime = System.currentTimeMillis();


        String result = adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId;

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587204L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Drops timestamps that have fallen out of the time window.
    private void pruneExpired() {
        long startTime = System.currentTimeMillis();


        Long oldest;
        // Example: window 60 seconds, head at 10000 ms, now 75000 ms; 65000 is at least 60000, so
        // the head is polled and the next one is checked, breaking at the first entry younger than
        // the window.
        while (( oldest = timestamps.peekFirst()) != null) {
            long currentTimestamp = SystemClock.elapsedRealtime();
            if(currentTimestamp - oldest >= windowSeconds * 1000) {
                timestamps.poll();
            }else{
                break;
            }
        }

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587204L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String adId, String adGroupId, String eventName) {
        long startTime = System.currentTimeMillis();
        // Calls before configure enables the limiter, or for any other event name, leave the
        // pending set unchanged.
        if(!enabled) {
            long endTime = System.currentTimeMillis();
            long timeConsuming = endTime - startTime;
            if (timeConsuming > 1702444587204L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            long endTime = System.currentTimeMillis();
            long timeConsuming = endTime - startTime;
            if (timeConsuming > 1702444587204L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingKeys.add(buildKey(adId, adGroupId));

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587204L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logDetailedEvent(String adId, String adGroupId, String eventName, int status, String errorMessage) {

        long startTime = System.currentTimeMillis();
        if(!enabled) {
            long endTime = System.currentTimeMillis();
            long timeConsuming = endTime - startTime;
            if (timeConsuming > 1702444587204L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            long endTime = System.currentTimeMillis();
            long timeConsuming = endTime - startTime;
            if (timeConsuming > 1702444587204L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = buildKey(adId, adGroupId);
        // A timestamp is recorded only when the pair was pending, so a detailed event without an
        // earlier logEvent, or a second one for the same pair, adds nothing.
        if(pendingKeys.remove(key)) {
            long currentTimestamp = SystemClock.elapsedRealtime();
            timestamps.offer(currentTimestamp);
        }

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587204L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int reportStatus(String adKey, String eventName, String adGroupId, boolean isValidShow,
                            boolean normalImpressionReported) {
        long startTime = System.currentTimeMillis();
        if(!enabled) {
            long endTime = System.currentTimeMillis();
            long timeConsuming = endTime - startTime;
            if (timeConsuming > 1702444587204L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            long endTime = System.currentTimeMillis();
            long timeConsuming = endTime - startTime;
            if (timeConsuming > 1702444587204L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Shows already marked valid skip the limit check and return 0 without pruning or logging.
        if(isValidShow) {
            long endTime = System.currentTimeMillis();
            long timeConsuming = endTime - startTime;
            if (timeConsuming > 1702444587204L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        pruneExpired();

        // Example: maxCount 3, two timestamps inside the window and one pending pair give 3, which
        // meets the limit and returns 6; with maxCount 4 the same state logs and returns 0.
        int currentTotalCount = timestamps.size() + pendingKeys.size();
        // The log text carries the ad key, the timestamp count and the pending count, and is sent
        // through HandlerDispatcher on both outcomes.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adKey);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 6 signals that the limit within the window has been reached
        if (currentTotalCount >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            HandlerDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());


            long endTime = System.currentTimeMillis();
            long timeConsuming = endTime - startTime;
            if (timeConsuming > 1702444587204L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        HandlerDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());

        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587204L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Enables limiting only when both values are positive, so configure(0, 5) or configure(30, 0)
     * makes reportStatus return 0. The collections are not cleared, so earlier entries stay
     * counted under the new settings. Logs the settings with one of two decoded labels for the
     * enabled state.
     */
    public void configure(int window, int maxCount) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = window;
        this.maxCount = maxCount;
        this.enabled = window > 0 && maxCount > 0;
        HandlerDispatcher dispatcher = HandlerDispatcher.getInstance();
        String adLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(window);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(maxCount);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.enabled ? StringDecoder.decode(new byte[]{-56, -115, -74, -46, -91, -106}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -76, -123, -34, -94, -108}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        dispatcher.logEvent(adLabel, sb.toString());


        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1702444587204L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
