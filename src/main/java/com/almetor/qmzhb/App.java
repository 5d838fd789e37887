package com.almetor.qmzhb;

import android.app.Application;

/**
 * The app's start: runs the tree's own start-up code in the order it implies.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new unnamed.CrashReportSettings().initialize(this);
    }
}
