/*
 * Keeps a process-wide set of enabled log tags and answers whether a log line mentions any of
 * them. The set starts as a copy of sixteen default tags. setExcludedTags rebuilds it from those
 * defaults minus the given ones, so exclusions never accumulate across calls, and
 * matchesEnabledTag scans it by substring.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogTagFilter {

    /**
     * Fixed master list filled once in the static block; enabledTags is always rebuilt from it.
     */
    private static final Set<LogConfigE> defaultTags = new HashSet<>();

    static {
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Per-instance working set; HashSet iteration order is unspecified, so which tag matches first
     * is arbitrary, but only the boolean result is returned.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    public static LogTagFilter getInstance() {
        long mmStart = System.currentTimeMillis();
        LogTagFilter logTagFilter = LogTagFilter.Holder.getInstance();
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587636L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTagFilter;
    }

    /**
     * Returns true when the log text contains the getValue() string of any enabled tag; null text
     * or an empty enabled set gives false.
     */
    public boolean matchesEnabledTag(String log) {
        long mmStart = System.currentTimeMillis();
        if (log == null) {
            long mmCost = System.currentTimeMillis() - mmStart;
            if (mmCost > 1702444587636L) {
                System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE logConfigE : enabledTags) {
            if (log.contains(logConfigE.getValue())) {
                long mmCost = System.currentTimeMillis() - mmStart;
                if (mmCost > 1702444587636L) {
                    System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587636L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void setExcludedTags(LogConfigE[] excludedTags) {
        long mmStart = System.currentTimeMillis();
        // Clearing before re-adding the defaults means a call with PUSH followed by a call with
        // null restores all sixteen tags rather than keeping PUSH out.
        enabledTags.clear();
        enabledTags.addAll(defaultTags);
        // A null array excludes nothing; tags not in the defaults are simply not found by remove.
        if (excludedTags != null) {
            for (LogConfigE ignoredTag : excludedTags) {
                enabledTags.remove(ignoredTag);
            }
        }
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587636L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private LogTagFilter() {
        enabledTags.addAll(defaultTags);
    }

    /**
     * Initialization-on-demand holder: the JVM builds instance when Holder is first used, once,
     * and under its thread-safe class initialization.
     */
    public static class Holder {
        private static final LogTagFilter instance = new LogTagFilter();

        private Holder() {}

        public static LogTagFilter getInstance() {
            long mmStart = System.currentTimeMillis();
            LogTagFilter logTagFilter = instance;
            long mmCost = System.currentTimeMillis() - mmStart;
            if (mmCost > 1702444587636L) {
                System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return logTagFilter;
        }
    }
}
