/*
 * Builds the "App information" section as three text items in order: version, package name, and
 * device model with the Android release; textItem is the shared helper that turns a string into a
 * menu item.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * Debug menu: the app's version and the device it runs on.
 */
public class InformationDisplay {

    public static DebugModel getDebugModel(Activity activity) {
        DebugModel model = DebugModel.newDebugModel(activity, "App information");
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // For versionName "1.2.0" and versionCode 12 this reads "Version: 1.2.0 (12)"; a
            // failed lookup skips only this line, and the package and device lines still follow.
            model.appendItem(textItem("Version: " + info.versionName + " (" + info.versionCode + ")"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // appendItem returns a DebugModel, which is what lets these calls chain into the return
        // value.
        return model.appendItem(textItem("Package: " + activity.getPackageName()))
                .appendItem(textItem("Device: " + Build.MODEL + ", Android " + Build.VERSION.RELEASE));
    }

    /**
     * The setting is a lambda that returns the captured text, so the item carries fixed text taken
     * when it is made.
     */
    static DebugModelItem textItem(final String text) {
        DebugModelItem<IDebugModelItemSetting> item = new DebugModelItem<>();
        item.setIDebugModelItemSetting(() -> text);
        return item;
    }
}
