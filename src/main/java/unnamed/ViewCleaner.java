/*
 * Static helpers for showing, hiding and detaching Android views; each helper first checks its
 * argument, so passing null does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewCleaner {

    /**
     * Writes VISIBLE only when the view is not already visible, so an INVISIBLE or GONE view is
     * shown and a visible one is left untouched.
     */
    public static void show(View view) {
        long startTime = System.currentTimeMillis();

        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587339L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches the view from its current parent so it can be attached somewhere else; a view with
     * no parent is left as it is.
     */
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();

        if (view != null && view.getParent() != null) {
            ViewGroup group = (ViewGroup) view.getParent();
            group.removeView(view);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587339L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587339L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the view gives up its layout space as well as
     * disappearing; a view that is already gone is not set again.
     */
    public static void hide(View view) {
        long startTime = System.currentTimeMillis();

        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587339L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
