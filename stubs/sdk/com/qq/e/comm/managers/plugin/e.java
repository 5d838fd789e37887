// Stand-in for the GDT ad SDK's plug-in loading error.
package com.qq.e.comm.managers.plugin;

public class e extends Exception {
    public e(String message) {
        super(message);
    }
}
