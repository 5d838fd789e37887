/*
 * Keeps a per-day set of ad keys taken from detailed events, and uses that set to pick the status
 * code a later report returns. configure stores the percentage and the allowed source tags, and
 * enables the limiter only when the tag list is non-null and non-empty. When enabled and adState
 * equals a decoded constant, logDetailedEvent adds the key for type 20001 events that carry the
 * target tag, and removes it for any other type or tag. reportStatus returns 5 for a recorded key
 * with probability showPercent, and 0 otherwise. Both methods call resetOnNewDay first, so
 * seenKeys is emptied when the day of month changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 广告曝光限流器
 *
 * <p>记录目标类型、目标标签的广告事件对应的广告 key（每天清空）；
 * 开关开启时，对来源标签在列表内且已记录过的广告，按照配置的百分比返回 5。
 */
public class AdDisplayLimiter implements EventReporter5 {

    /**
     * Event type that records a key, and only when the tag also equals targetTag.
     */
    private final int targetType = 20001;

    private final String targetTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Compared with Random.nextInt(100), which yields 0 to 99. For example, 30 returns 5 on about
     * 30 of every 100 hits, 0 never returns 5, and 100 or more always does.
     */
    private int showPercent;

    /**
     * Kept as the same reference passed to configure. reportStatus checks sourceTag against it
     * with contains.
     */
    private List<String> allowedTags;

    /**
     * -1 means no day has been seen yet, so the first resetOnNewDay call stores today without
     * clearing the set.
     */
    private int lastDay = -1;

    /**
     * Keys recorded for the current day. Because it is a set, a duplicate add returns false and
     * the add log is skipped.
     */
    private Set<String> seenKeys = new HashSet<>();
    /**
     * Stays false until configure gets a non-empty list. While it is false, both event methods
     * return before touching seenKeys.
     */
    private boolean enabled = false;

    /**
     * Returns the key unchanged. Every add, remove and contains call goes through here, so
     * changing it changes which keys match.
     */
    private String normalizeKey(String key) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587204L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    private void resetOnNewDay() {
        long startTime = System.currentTimeMillis();
        // Day of month, 1 to 31, from the default calendar. With lastDay 14 and today 15, the set
        // is cleared and lastDay becomes 15.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587204L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records nothing; only the elapsed-time check runs.
     */
    @Override
    public void logEvent(String param, String adKey, String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587204L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logDetailedEvent(String param, String adKey, String adState, int eventType, String tag) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587204L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // equals is called on the decoded constant, so a null adState simply fails the check and
        // the method returns.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adState)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587204L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs before the add or remove, so a key recorded on an earlier day cannot carry over
        // into today.
        resetOnNewDay();
        if (eventType == targetType && targetTag.equals(tag)) {
            // add returns true only for a key not yet in today's set, so this log fires at most
            // once per key per day.
            if (seenKeys.add(normalizeKey(adKey))) {
                HandlerDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + "   " + param);
            }
        } else {
            // Any other type or tag drops a recorded key, so reportStatus stops returning 5 for it
            // until a matching event records it again. The log fires only if the key was present.
            if (seenKeys.remove(normalizeKey(adKey))) {
                HandlerDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + "   " + param + eventType + "  " + tag);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587204L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int reportStatus(String adKey, String adState, String sourceTag, boolean skipped, boolean successful) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587204L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adState)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587204L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // A skipped or successful report returns 0, whatever the key's history.
        if (skipped || successful) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587204L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Returns 0 for a null or empty sourceTag, a null list, or a tag not in the list.
        if (TextUtils.isEmpty(sourceTag) || allowedTags == null || !allowedTags.contains(sourceTag)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587204L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Clears stale keys before the lookup, so yesterday's records never yield 5.
        resetOnNewDay();

        if (seenKeys.contains(normalizeKey(adKey))) {
            // 按配置的百分比返回 5
            if (new Random().nextInt(100) < showPercent) {
                // Hit branch: logs the key, then returns 5.
                HandlerDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587204L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                // Miss branch: logs the key, then falls through to return 0.
                HandlerDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587204L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 配置控制参数。
     * <p>
     * allowedTags 为空时关闭开关；非空时开启。
     *
     * @param showPercent 百分比（0~100），已记录过的广告按此概率返回 5
     * @param allowedTags 参与判断的来源标签列表；为空视作关闭
     */
    public void configure(int showPercent, List<String> allowedTags) {
        long startTime = System.currentTimeMillis();
        // No range check is made here; the value is used as given in the nextInt comparison.
        this.showPercent = showPercent;
        this.allowedTags = allowedTags;
        // An empty list is still stored, but leaves the limiter disabled. A list with one tag
        // enables it.
        this.enabled = allowedTags != null && allowedTags.size() > 0;
        // A null list is summarised by a decoded fallback string instead of toString.
        String tagSummary = allowedTags != null ? allowedTags.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        HandlerDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.showPercent).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tagSummary).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587204L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
