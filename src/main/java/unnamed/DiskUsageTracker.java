package unnamed;

/**
 * Keeps the video proxy cache within its disk budget (ProxyCacheFiles holds one; its callers call none of its members).
 */
public interface DiskUsageTracker {
}
