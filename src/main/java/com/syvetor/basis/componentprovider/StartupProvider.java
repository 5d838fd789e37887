/*
 * Forwards two start-up moments to the GlobalAdConfigManager singleton: init calls initialize and
 * onLaunched calls scheduleInit, in that order over the app's start.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.GlobalAdConfigManager;

/**
 * The ad config's start: initialize at the app's start (a deferred position fetch waits), scheduleInit once
 * the app has launched past consent.
 */
public class StartupProvider {

    public void init(Application application) {
        GlobalAdConfigManager.getInstance().initialize();
    }

    public void onLaunched() {
        GlobalAdConfigManager.getInstance().scheduleInit();
    }
}
