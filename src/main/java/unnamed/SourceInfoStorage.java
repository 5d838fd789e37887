package unnamed;

/**
 * Stores what the video proxy cache knows of each source (ProxyCacheFiles holds one; its callers call none of its members).
 */
public interface SourceInfoStorage {
}
