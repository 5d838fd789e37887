/*
 * fetchIds starts the SDK once, and the outcome comes back through the IdCallback given at
 * construction.
 */
package com.talratra.guang.base.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Asks the MSA OAID service for the device's OAID and hands it to the callback.
 */
public class MiitHelper {

    public interface IdCallback {
        void onFailure(int code);

        void onIdReady(String id);
    }

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void fetchIds(Context context) {
        // An unsupported device, a missing supplier or a null or empty OAID all become
        // onFailure(-1), so onIdReady only receives a non-empty string.
        int code = MdidSdkHelper.InitSdk(context, false, (supported, supplier) -> {
            String oaid = supported && supplier != null ? supplier.getOAID() : null;
            if (oaid == null || oaid.isEmpty()) {
                callback.onFailure(-1);
            } else {
                callback.onIdReady(oaid);
            }
        });
        // A non-zero return code from InitSdk goes straight to onFailure with that code.
        if (code != 0) {
            callback.onFailure(code);
        }
    }
}
