package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The placement an ad is asked for from the host ad service: position id, container, scene and
 * whether a cached ad may serve.
 */
public class AdConfig4 {
    private Context context;
    private String positionId;
    private ViewGroup container;
    private boolean cacheEnabled;
    private String scene;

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
}
