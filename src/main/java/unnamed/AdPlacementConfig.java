/*
 * A mutable set of request settings filled through setters. Some getters use names other than
 * their fields, for example getPlacementId reads positionId. AdServiceImpl.loadAd writes its
 * callback into the config before it hands the config to AdWrapper.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The placement an ad is asked for from the host ad service: position id, container, scene and
 * whether a cached ad may serve.
 */
public class AdPlacementConfig {
    private Context context;
    private String positionId;
    private ViewGroup container;
    private boolean cacheEnabled;
    private String scene;
    private RequestCallback callback;
    private AdViewFactory viewFactory;
    private boolean locked;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /** The context the ad is loaded with. */
    public Context getParams() {
        return context;
    }

    public String getPlacementId() {
        return positionId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    /**
     * AdServiceImpl.loadAd calls this with its own callback argument, replacing any callback set
     * earlier.
     */
    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public AdViewFactory getViewFactory() {
        return viewFactory;
    }

    public void setViewFactory(AdViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public boolean getLocked() {
        return locked;
    }

    /**
     * A plain flag; the setters do not check it, so it does not stop later changes by itself.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
