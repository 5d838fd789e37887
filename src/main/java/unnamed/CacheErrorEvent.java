package unnamed;

/**
 * A failed read of a local cache (RecordStore's strategy groups): where it happened and why, as
 * EventReporter6.reportCacheError sends it.
 */
public class CacheErrorEvent {
    public String tag;
    public String message;
}
