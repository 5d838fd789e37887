/*
 * Maps a url to another address string; implementations decide the mapping.
 */
package unnamed;

/**
 * Gives the address that PrefetchTask fetches for a url.
 */
public interface UrlResolver {

    String resolve(String url);
}
