/*
 * Two start-up reports: openApp adds one to the launch count kept in SettingsStore, and
 * reportActive sends device info through a new ReportRequest built on the application.
 */
package com.syvetor.basis.componentprovider;

import unnamed.AppHelper;
import unnamed.ReportRequest;
import unnamed.SettingsStore;

/**
 * The start's statistics: an app open counts one more launch (SettingsStore's launch count, which
 * AdPlacementCache reads); an active user's device goes to the app's server.
 */
public class StatProvider {

    public void openApp() {
        SettingsStore.incrementLaunchCount();
    }

    public void reportActive() {
        new ReportRequest(AppHelper.getApplication()).uploadDeviceInfo(null, null);
    }
}
