/*
 * A singleton whose preload hands the url to VideoCacheManager with a null listener, so no result
 * comes back to the caller.
 */
package unnamed;

/** Preloads a question's video ahead of its playing (the first of a group, as the page sends it). */
public class ResourcePreloader {

    private static final ResourcePreloader instance = new ResourcePreloader();

    public static ResourcePreloader getInstance() {
        return instance;
    }

    public void preload(String url, int examId) {
        VideoCacheManager.getInstance().preload(url, null);
    }
}
