// Stand-in for the GDT ad SDK's entry point: start and the manager.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static final b manager = new b();

    public static void init(Context context, String appId) {
        manager.init(context, appId);
    }

    public static b getGDTAdManger() {
        return manager;
    }
}
