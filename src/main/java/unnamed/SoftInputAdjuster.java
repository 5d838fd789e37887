/*
 * Resizes an activity's content so the soft keyboard does not cover it. The constructor takes the
 * first child of the activity's content FrameLayout, registers a global layout listener on it and
 * keeps its layout params. Each layout pass goes through notifyLayoutChanged to
 * adjustContentHeight. That method measures the visible window frame and rewrites the child's
 * height only when the visible height has changed since the last pass. removeLayoutListener
 * detaches the listener, after which no further adjustments happen.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputAdjuster {
    private final FrameLayout contentView;
    private View contentChild;
    /**
     * Visible height seen at the last adjustment. It starts at 0, so the first layout pass adjusts
     * unless the visible height is 0.
     */
    private int previousHeight;
    private FrameLayout.LayoutParams contentLayoutParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The content frame must already have a child, meaning setContentView has run. Otherwise
     * getChildAt returns null and registering the listener throws NullPointerException.
     */
    public SoftInputAdjuster(Activity activity) {
        contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = contentView.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                notifyLayoutChanged(SoftInputAdjuster.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587338L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // This one params object is mutated in place on every adjustment and applied through
        // requestLayout. The cast holds because the child's parent is the content FrameLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private int computeVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window still visible. For example, top 63 and bottom 1200 give
        // 1137; when the keyboard opens, bottom shrinks and so does this value.
        int visibleHeight = r.bottom - r.top;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    public static void notifyLayoutChanged(SoftInputAdjuster softInputAdjuster) {
        long startTime = System.currentTimeMillis();
        softInputAdjuster.adjustContentHeight();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void adjustContentHeight() {
        long startTime = System.currentTimeMillis();
        int currentHeight = computeVisibleHeight();

        if (currentHeight != previousHeight) {
            // Example: a content frame 1920 tall with 1000 visible gives a difference of 920. That
            // exceeds 1920 / 4 = 480, so the child shrinks to 1000. If 1800 is visible, the
            // difference is 120, and the child is restored to the full 1920.
            int heightDifference = contentView.getMeasuredHeight() - currentHeight;
            int totalHeight = contentView.getMeasuredHeight();

            // Shrink the content while the hidden part exceeds a quarter of the height (soft keyboard shown)
            if (heightDifference > (totalHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On KitKat and later, the status bar height from WindowUtil is added to the
                    // shrunken height. For example, 1000 visible plus a 63 status bar gives 1063.
                    contentLayoutParams.height = totalHeight - heightDifference + WindowUtil.getStatusBarHeight(contentView.getResources());
                } else {
                    contentLayoutParams.height = totalHeight - heightDifference;
                }
            } else {
                contentLayoutParams.height = totalHeight;
            }
            // The new height is recorded only after a change. The layout pass that requestLayout
            // triggers then sees the same visible height and does nothing, which keeps the
            // listener from resizing in a loop.
            contentChild.requestLayout();
            previousHeight = currentHeight;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is set to null after removal, so further calls do nothing.
     */
    public void removeLayoutListener() {
        long startTime = System.currentTimeMillis();
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
