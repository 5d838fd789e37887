/*
 * A frame over a web page that holds ad containers placed in window coordinates. submit or bind
 * adds a container once. move converts window pixels into offsets inside this view and sets the
 * container's visibility and enabled state. Touches landing on a visible but disabled container
 * are intercepted here.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over a web page that holds the page's feed ads (FeedAdManager): each ad's container is
 * added at the width the page asks for, moved to the window position of its slot in the page, shown or
 * hidden with it, and kept from clicks while the page says so.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad's container at the given width (the whole width when not positive). */
    public void submit(int width, ViewGroup container) {
        // A container that already has a parent, here or elsewhere, is left where it is, so
        // repeated calls add it only once.
        if (container.getParent() == null) {
            addView(container, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Binds a container again (after its ad is refreshed), shown as its slot is. */
    public void bind(ViewGroup container, boolean visible) {
        if (container.getParent() == null) {
            addView(container);
        }
        container.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Moves a container to a position in the window. */
    public void move(ViewGroup container, int left, int top, boolean visible, boolean disableClick) {
        int[] location = new int[2];
        getLocationInWindow(location);
        // The window position minus this view's own window position gives the offset inside it; a
        // slot at top 500 with this view at 200 sets Y to 300.
        container.setX(left - location[0]);
        container.setY(top - location[1]);
        container.setVisibility(visible ? VISIBLE : INVISIBLE);
        container.setEnabled(!disableClick);
    }

    /** A touch on a container kept from clicks stops here. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            // Returning true keeps the touch from the disabled child under it; touches elsewhere,
            // or on enabled or hidden children, go on as usual.
            if (!child.isEnabled() && child.getVisibility() == VISIBLE && rect.contains((int) ev.getX(), (int) ev.getY())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
