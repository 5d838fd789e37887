/*
 * Shows a permission's reason over the system prompt and closes when a DismissEvent is posted
 * through EventBus. The event is sticky, so a dismissal posted before the screen registers still
 * closes it. Each tip clears old dismissals first and removes the one it consumes.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows why a permission is asked while the system's request is up; closes on a DismissEvent.
 */
public class PermissionTipActivity extends Activity {

    /** The extra holding the tip: the key PermissionTipController passes (its hidden name decodes to ""). */
    public static final String EXTRA_TIP = "";

    /**
     * Carries no data; its type alone signals closing.
     */
    public static class DismissEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText(getIntent().getStringExtra(EXTRA_TIP));
        setContentView(tip);
        // Clears a dismissal left over from an earlier tip; otherwise registering would deliver it
        // at once and close this tip as soon as it opens.
        EventBus.getDefault().removeStickyEvent(DismissEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        // Removing the sticky event keeps it from closing the next tip.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so EventBus drops its reference to the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
