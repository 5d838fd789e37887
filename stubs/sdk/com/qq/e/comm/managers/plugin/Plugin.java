// Stand-in for the GDT ad SDK's plug-in: hands out its factory of ad objects.
package com.qq.e.comm.managers.plugin;

public class Plugin {
    private Object poFactory;

    public synchronized Object getPOFactory() throws e {
        if (poFactory == null) {
            poFactory = new Object();
        }
        return poFactory;
    }
}
