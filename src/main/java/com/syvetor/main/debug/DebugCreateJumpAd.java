/*
 * Builds an "Ad pages" debug section that holds only its title, because getDebugModel appends no
 * items.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

/**
 * Debug menu: the ad pages to open for testing.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Ad pages");
    }
}
