/*
 * Two stateless static helpers: one converts density-independent pixels to pixels using the
 * context's display density, and one detaches a view from its parent group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    /**
     * dp to px
     */
    public static int dpToPx(Context context, float dpValue) {
        long start = System.currentTimeMillis();
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        int ret = (int) (dpValue * scale + 0.5f);
        final long end = System.currentTimeMillis();
        final long elapsed = end - start;
        if (elapsed > 1702444586895L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    public static void removeFromParent(View view) {
        long start = System.currentTimeMillis();
        if (view != null) {
            final ViewParent parent = view.getParent();
            // Only a ViewGroup parent can remove a child. A null view, no parent or another parent
            // type leaves the view unchanged.
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1702444586895L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
