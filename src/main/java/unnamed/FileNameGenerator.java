/*
 * Must return the same name for the same URL every time, since FileCache finds the complete and
 * partial files by generating it again.
 */
package unnamed;

/**
 * Names the cache file of a media address.
 */
public interface FileNameGenerator {
    String generate(String url);
}
