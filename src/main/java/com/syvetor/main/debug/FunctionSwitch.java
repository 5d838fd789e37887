/*
 * Builds an empty "Function switches" section from the application context, so it needs no
 * activity and can be called statically.
 */
package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppContext;

/**
 * Debug menu: the function switches.
 */
public class FunctionSwitch {

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppContext.getApplication(), "Function switches");
    }
}
