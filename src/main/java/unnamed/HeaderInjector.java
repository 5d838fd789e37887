package unnamed;

/**
 * Adds request headers for the video proxy cache's sources (ProxyCacheFiles holds one; its callers call none of its members).
 */
public interface HeaderInjector {
}
