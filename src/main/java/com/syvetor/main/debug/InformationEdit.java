/*
 * Builds an "Identity" debug section holding one text item with the device's Android id, and keeps
 * a debug ad amount that getDebugAmount hands out.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.provider.Settings;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * Debug menu: the identity the app runs under.
 */
public class InformationEdit {

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Identity").appendItem(createItem(activity));
    }

    public static DebugModelItem createItem(Activity activity) {
        // Settings.Secure.getString can return null, which string concatenation prints as "null";
        // because createItem is public, the same item can be added to other sections.
        return InformationDisplay.textItem("Android id: "
                + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The ad amount set for debugging (ReportManager reports it instead of a loaded ad's); no menu item of this build sets it. */
    private static String debugAmount;

    public static String getDebugAmount() {
        return debugAmount;
    }
}
