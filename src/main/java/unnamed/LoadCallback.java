/*
 * Two callbacks without arguments: one for a shown result and one for failure.
 */
package unnamed;

/**
 * Told whether ImageLoader2 showed an animation or image.
 */
public interface LoadCallback {

    void success();

    void error();
}
