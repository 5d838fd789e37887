/*
 * Registers a fresh ActivityLifecycleTracker on each init call, so calling init twice registers
 * two trackers.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.ActivityLifecycleTracker;

/** The app's own event analytics: its session tracker follows the activities once data may be collected. */
public class AnalyticsProvider {

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
