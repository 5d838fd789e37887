/*
 * Picks a rule for a request from the cached Library snapshot. findGroup chooses a volume either
 * by number (type 5) or by title, and when that volume has no chapters registerGroup asks the
 * shared StrategyManager to fetch its strategy. findBestRule then scans the volume's chapters for
 * one listing the lookup key whose range holds baseValue, and falls back to chapters listing
 * fallbackKey only when none lists the key. findRule turns a miss into a rule-less entry.
 * findOption reads the metrics of a resolved entry's rule, shifted by the entry's value, and
 * hasMatch only reports whether the chosen volume has chapters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class SettingsResolver {
    /**
     * Returned by validateType for any number outside its accepted set.
     */
    private static final int INVALID = -1;

    /**
     * Decoded once at class load. It serves both as the lookup key that replaces a resourceId
     * equal to a decoded constant and as the title that marks fallback chapters.
     */
    private static final String fallbackKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Filled lazily by getStore and read nowhere else.
     */
    private static StrategyManager store;

    /**
     * Accepts 1 to 6 and 8 and returns them unchanged. Anything else, such as 0, 7 or 9, becomes
     * INVALID.
     */
    private static int validateType(int position) {
        long startTime = System.currentTimeMillis();
        if (position != 1
                && position != 2
                && position != 3
                && position != 4
                && position != 5
                && position != 6
                && position != 8) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587283L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return INVALID;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587283L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return position;
    }

    /**
     * The class-level lock makes the null check and the assignment one step, so concurrent first
     * calls assign store once.
     */
    private static synchronized StrategyManager getStore() {
        long startTime = System.currentTimeMillis();
        if (store == null) {
            store = StrategyManager.getInstance();
        }
        StrategyManager strategyManager = store;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587283L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return strategyManager;
    }

    /**
     * Returns null when no volume is found, the volume has no chapters, or no eligible chapter's
     * range holds baseValue. findRule is the variant that never returns null.
     */
    public static ResolvedEntry findBestRule(int type, @Nullable String title, int numericType, double baseValue, String resourceId) {
        long startTime = System.currentTimeMillis();
        // A fresh snapshot is read on every call, so results follow the cache's current contents.
        Library.Volume volume = findGroup(
                type,
                AdCacheManager.getCacheSnapshot(),
                title,
                numericType
        );
        // A volume with no chapters triggers a fetch here but still yields null for this call,
        // since hasRules fails below.
        if (volume != null) {
            registerGroup(volume);
        }

        // When resourceId equals the decoded constant, the search uses fallbackKey instead. A null
        // resourceId gives false here, so key stays null. The returned entry records the original
        // resourceId either way.
        boolean sub = StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(resourceId);
        String key = sub ? fallbackKey : resourceId;

        ResolvedEntry exact = null;

        if (hasRules(volume)) {
            // 先按 key 查找；只要存在带该 key 的规则，就不再使用默认 key
            boolean keyFound = false;
            // Chapters are tried in list order, and the first whose titles contain key and whose
            // range holds baseValue wins.
            Iterator<Library.Chapter> it = volume.getChapters()
                    .iterator();
            while (it.hasNext()) {
                Library.Chapter rule = it.next();
                if (rule.getTitles() != null
                        && rule.getTitles().size() > 0
                        && rule.getTitles().contains(key)) {
                    // This is set before the range test, so a chapter that lists key but misses
                    // the range still blocks the fallback pass. Example: key chapters cover only
                    // [0, 10) and a fallback chapter covers [10, 20); with baseValue 15 the result
                    // is null.
                    keyFound = true;

                    if (
                            inRange(
                                    baseValue,
                                    rule.getPageOffset(),
                                    rule.getPageSize()
                            )
                    ) {
                        // The entry's key is the volume's title, not the caller's title or the
                        // lookup key.
                        exact = createResult(
                                volume.getTitle(),
                                resourceId,
                                rule,
                                baseValue
                        );
                        break;
                    }
                }
            }

            if (!keyFound) {
                // Reached only when no chapter lists key at all. The same first-match-in-order
                // rule applies, against fallbackKey.
                Iterator<Library.Chapter> fallbackIt = volume.getChapters()
                        .iterator();
                while (fallbackIt.hasNext()) {
                    Library.Chapter rule = fallbackIt.next();
                    if (rule.getTitles() != null
                            && rule.getTitles().size() > 0
                            && rule.getTitles().contains(fallbackKey)
                            && inRange(
                            baseValue,
                            rule.getPageOffset(),
                            rule.getPageSize()
                    )
                    ) {
                        exact = createResult(
                                volume.getTitle(),
                                resourceId,
                                rule,
                                baseValue
                        );
                        break;
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587282L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return exact;
    }

    @NonNull
    public static ResolvedEntry findRule(int type, @Nullable String title, int numericType, double baseValue, String resourceId) {
        long startTime = System.currentTimeMillis();
        ResolvedEntry result = findBestRule(
                type,
                title,
                numericType,
                baseValue,
                resourceId
        );
        if (result == null) {
            result = createResult(
                    title,
                    resourceId,
                    null,
                    baseValue
            );
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587282L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Acts only on a non-null volume whose chapters are null or empty. It logs a warning naming
     * the volume and asks the store to fetch using the volume's title and summary. Nothing here
     * changes the volume itself.
     */
    private static void registerGroup(Library.Volume volume) {
        long startTime = System.currentTimeMillis();
        if (volume != null
                && (volume.getChapters() == null
                || volume.getChapters().size() == 0)) {
            AppLogger.warn(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + volume.getTitle()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            getStore().fetchStrategy(
                    volume.getTitle(),
                    volume.getSummary()
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587283L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for a non-null volume with at least one chapter.
     */
    private static boolean hasRules(Library.Volume volume) {
        long startTime = System.currentTimeMillis();
        boolean result = volume != null
                && volume.getChapters() != null
                && volume.getChapters().size() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587282L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Half-open test on [min, max), so the order of the bounds does not matter. Example: start 10,
     * end 5 gives [5, 10), where 5 matches and 10 does not. Equal bounds match nothing, and a NaN
     * value never matches.
     */
    private static boolean inRange(double value, double start, double end) {
        long startTime = System.currentTimeMillis();
        double min = Math.min(start, end);
        double max = Math.max(start, end);
        boolean result = value >= min && value < max;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587283L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static Library.Metrics findOption(double position, ResolvedEntry result) {
        long startTime = System.currentTimeMillis();
        Library.Metrics found = null;
        if (result != null && result.rule != null && result.rule.getMetrics() != null && position >= 0.0) {
            double width = result.value;
            for (Library.Metrics option : result.rule.getMetrics()) {
                if (inRange(position, option.getWidth() + width, option.getHeight() + width)) {
                    found = option;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587283L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return found;
    }

    @Nullable
    private static Library.Volume findGroup(int type, Library volumes, @Nullable String title, int numericType) {
        long startTime = System.currentTimeMillis();
        // Normalized before the switch, so an unsupported number becomes -1 and matches only a
        // volume numbered -1.
        numericType = validateType(numericType);
        Library.Volume result = null;
        switch (type) {
            // Type 5 selects by volume number and needs a non-empty archive. Every other type
            // selects by exact title.
            case 5:
                if (volumes != null && volumes.getArchive() != null && (volumes.getArchive().size() > 0)) {
                    AppLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (Library.Volume volume : volumes.getArchive()) {
                        // The first volume with the number wins, and later duplicates are ignored.
                        if (numericType != volume.getNumber()) continue;
                        result = volume;
                        break;
                    }
                }
                break;
            default:
                // An empty or null title skips the search. The isEmpty check also keeps
                // title.equals below from being called on null.
                if (!TextUtils.isEmpty(title) && volumes != null && volumes.getArchive() != null) {
                    for (Library.Volume volume : volumes.getArchive()) {
                        if (!title.equals(volume.getTitle())) continue;
                        result = volume;
                        break;
                    }
                }
                break;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fills only key, text, rule and value; label, name, start and end keep their defaults. text
     * is resourceId, unless it equals a decoded constant, in which case another decoded constant
     * is stored.
     */
    private static ResolvedEntry createResult(String key, String resourceId, Library.Chapter rule, double baseValue) {
        long startTime = System.currentTimeMillis();
        ResolvedEntry result = new ResolvedEntry();
        result.key = key;
        result.text = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resourceId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resourceId;
        result.rule = rule;
        result.value = baseValue;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same volume lookup and fetch trigger as findBestRule but ignores keys and ranges. A
     * volume found with no chapters returns false while its fetch is requested.
     */
    public static boolean hasMatch(int type, String bookName, int namespace) {
        long startTime = System.currentTimeMillis();
        Library.Volume volume = findGroup(
                type,
                AdCacheManager.getCacheSnapshot(),
                bookName,
                namespace
        );
        if (volume != null) {
            registerGroup(volume);
        }
        boolean result = hasRules(volume);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587282L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Plain mutable holder filled in two ways. createResult sets key, text, rule and value, while
     * create sets key, start, end, name, label, text and value and leaves rule null.
     */
    public static final class ResolvedEntry {
        public String label;
        public double value;
        public String key;
        public String text;
        public Library.Chapter rule;
        public String name;
        public double start;
        public double end;

        public static ResolvedEntry create(String key, double start, double end, String name) {
            long startTime = System.currentTimeMillis();
            ResolvedEntry entry = new ResolvedEntry();
            entry.key = key;
            entry.start = start;
            entry.end = end;
            entry.name = name;
            entry.label = name;
            entry.text = name;
            // value mirrors start, so findOption would shift by start, but it returns null for
            // these entries because rule is null.
            entry.value = start;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return entry;
        }

        /**
         * Reads rule's offset and size, so it needs an entry whose rule is non-null, such as one
         * from findBestRule. Entries from create or from findRule's miss path have no rule.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String description = StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.getPageOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.getPageSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return description;
        }
    }
}
