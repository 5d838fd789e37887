/*
 * Describes one native ad template: a layout id, a container and the views an ad's fields are
 * bound into. Only the layout, container, image view, context and the state setters must be
 * implemented. Every other view getter defaults to null, so a template overrides just the views it
 * has. The media setters default to doing nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad template: the views that {@link NativeBannerView#setNativeDate} binds an {@link AdNativeBase} into.
 * Views a template has not got stay null.
 */
public interface NativeAdTemplate {
    /**
     * The layout resource a template is built from.
     */
    int getLayoutId();

    ViewGroup getBannerContainer();

    ImageView getImageView();

    <T extends ViewGroup> T getContainer();

    Context getContext();

    /**
     * Takes the ad whose data this template shows.
     */
    void setNativeDate(AdNativeBase<?> nativeDate);

    void setClickable(boolean clickable);

    void setLayerVisible(boolean visible);

    void setRenderFlag(boolean flag);

    /**
     * A null from this or any other view getter below means the template has no such view, so
     * callers must check for null.
     */
    default TextView getAppNameView() {
        return null;
    }

    default TextView getDescriptionView() {
        return null;
    }

    default TextView getBrandView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default View getAdChoiceView() {
        return null;
    }

    default View getCloseButton() {
        return null;
    }

    default TextView getTitleView() {
        return null;
    }

    default View getMainView() {
        return null;
    }

    default View getCtaView() {
        return null;
    }

    default View getCallToActionView() {
        return null;
    }

    /**
     * 0 unless a template overrides it.
     */
    default int getAdType() {
        return 0;
    }

    /**
     * Does nothing unless overridden, and so do setPaused and setAutoPlay.
     */
    default void setMuted(boolean muted) {
    }

    default void setPaused(boolean paused) {
    }

    default void setAutoPlay(boolean autoPlay) {
    }
}
