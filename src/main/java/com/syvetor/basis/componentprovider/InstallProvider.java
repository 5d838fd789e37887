/*
 * report only calls SensorsReporter2.trackInstall; the application it receives is not passed on.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.SensorsReporter2;

/** The install report of the start: Sensors' install tracking. */
public class InstallProvider {

    public void report(Application application) {
        SensorsReporter2.trackInstall();
    }
}
