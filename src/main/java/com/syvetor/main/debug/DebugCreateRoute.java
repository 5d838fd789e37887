/*
 * Builds a "Routes" debug section with a title and no items; each call makes a new model.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

/**
 * Debug menu: the routes added for testing.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Routes");
    }
}
