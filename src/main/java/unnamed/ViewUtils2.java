package unnamed;

import android.view.View;

/**
 * {@link ViewUtils} with show and hide of a view that may be null.
 */
public class ViewUtils2 extends ViewUtils {
    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
