package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.AdActivityManager;

/**
 * The layout that AdActivityManager puts around an ad page's views: it hands each touch's position to
 * AdActivityManager.updateTouch, which tells a real click (a press and release at one point) apart.
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AdActivityManager.getInstance().updateTouch(ev.getX(), ev.getY());
        return super.dispatchTouchEvent(ev);
    }
}
