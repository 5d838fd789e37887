/*
 * On each press, and before the event reaches the children, it passes the screen coordinates to
 * AdActivityManager. It neither consumes nor changes any event.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.AdActivityManager;

/**
 * Wraps a reward-ad activity's decor view content and reports each touch to AdActivityManager.
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is reported. Raw coordinates give the position on the screen rather
        // than within this view, and the super call keeps normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AdActivityManager.getInstance().updateTouch(ev.getRawX(), ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }
}
