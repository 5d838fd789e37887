/*
 * Adds a countdown hook to NativeAdTemplate; the text view and progress defaults do nothing, so a
 * template overrides only what it shows.
 */
package unnamed;

/**
 * A template that the ad loader feeds with the seconds left of its countdown.
 */
public interface AdLoaderListener extends NativeAdTemplate {
    void onImageStyleChanged(int seconds);

    default android.widget.TextView getTextView() {
        return null;
    }

    default void setProgress(int percent) {
    }
}
