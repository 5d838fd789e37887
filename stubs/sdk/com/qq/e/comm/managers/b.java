// Stand-in for the GDT ad SDK's manager: its plug-in, buyer id and open-or-install dialog.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.plugin.Plugin;

import java.util.Map;
import java.util.UUID;

public class b {
    private final Plugin plugin = new Plugin();
    private final String buyerId = UUID.randomUUID().toString();
    private volatile boolean ready;
    private String appId;

    void init(Context context, String appId) {
        this.appId = appId;
        new a(this).run();
    }

    public static Plugin iIiil1(b manager) {
        return manager.plugin;
    }

    public static void II1l1Ilii(b manager, boolean ready) {
        manager.ready = ready;
    }

    public String getBuyerId(Map<String, Object> params) {
        return buyerId;
    }

    /** Shows the dialog when a downloaded app waits to be opened or installed; the stand-in has none: 0. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
