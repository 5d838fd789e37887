/*
 * Lists every activity the app's own package declares, one plain text item per class name, under a
 * "Pages" debug section; if the package lookup fails, the section comes back with its title and no
 * items.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.talratra.guang.debugtools.model.DebugModel;

/**
 * Debug menu: the pages (activities) the app declares.
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        DebugModel model = DebugModel.newDebugModel(activity, "Pages");
        try {
            // GET_ACTIVITIES is what fills the activities array; without that flag the array stays
            // null.
            ActivityInfo[] activities = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // The array is null, not empty, when nothing is declared, so the loop needs this
            // guard.
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    model.appendItem(InformationDisplay.textItem(info.name));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return model;
    }
}
