/*
 * Mutable record of two fields, both null until set directly.
 */
package unnamed;

/**
 * A failed read of a local cache (RecordStore's strategy groups): where it happened and why, as
 * AdStatsReporter.reportCacheError sends it.
 */
public class CacheErrorEvent {
    public String tag;
    public String message;
}
