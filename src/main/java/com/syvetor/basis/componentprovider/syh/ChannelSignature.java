/*
 * Caches the device's OAID. The first getMdidInfo call starts one asynchronous fetch through
 * MiitHelper and returns what is stored so far, which is null until onIdReady has run. Later calls
 * return the stored bean.
 */
package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.talratra.guang.base.utils.MiitHelper;

import unnamed.AppHelper;

/**
 * The device's MSA ids that the device info reports: the OAID is asked of the MSA service
 * (MiitHelper) on the first call and known from its answer on.
 */
public class ChannelSignature {

    /**
     * volatile so that a bean written in onIdReady is seen by later getMdidInfo calls on any
     * thread.
     */
    private volatile MdidInfoBean mdidInfo;
    /**
     * Guarded by the method's lock and set before the fetch starts, so a failed fetch is never
     * retried.
     */
    private boolean requested;

    public synchronized MdidInfoBean getMdidInfo() {
        if (!requested) {
            requested = true;
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onFailure(int code) {
                }

                @Override
                public void onIdReady(String id) {
                    // Only the OAID comes from this answer; the CDID is left null.
                    mdidInfo = new MdidInfoBean(id, null);
                }
            }).fetchIds(AppHelper.getApplication());
        }
        return mdidInfo;
    }
}
