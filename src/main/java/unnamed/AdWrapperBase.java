package unnamed;

import android.app.Activity;

/**
 * An ad of one placement as the host ad service hands it out: prepared, loaded, shown, closed and
 * destroyed by its holder, with the info of the loaded ad and of its source.
 */
public abstract class AdWrapperBase {

    public abstract AdInfo4 getAdInfo();

    public abstract AdInfo4 getSourceInfo();

    public abstract void prepare();

    public abstract void load();

    public abstract void beforeShow();

    public abstract void show(Activity activity);

    public abstract void close();

    public abstract void destroy();
}
