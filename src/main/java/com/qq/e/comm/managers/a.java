/*
 * Runnable that asks b.iIiil1 for the stored manager's POFactory, then reports true through
 * b.II1l1Ilii only if that lookup didn't throw; a thrown e is logged instead.
 */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.e;
import com.qq.e.comm.util.GDTLogger;

/**
 * POFactory的预加载
 */
public class a implements Runnable {

    public final b ii1l1;

    /**
     * Keeps the manager that run passes to both static b calls.
     */
    public a(b manager) {
        this.ii1l1 = manager;
    }

    @Override
    public void run() {
        try {
            b.iIiil1(ii1l1).getPOFactory();
            b.II1l1Ilii(ii1l1, true);
        } catch (e e) {
            GDTLogger.e(e.getMessage(), e);
        }
    }
}
