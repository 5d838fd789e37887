// Stand-in for MSA's OAID service (MdidSdkHelper): answers a fixed-format OAID, not a real device's.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.interfaces.IdSupplierListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {

    /** Answers the listener at once; returns 0 (the id is available). */
    public static int InitSdk(Context context, boolean logEnabled, IdSupplierListener listener) {
        String seed = "oaid:" + context.getPackageName();
        final String oaid = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        if (listener != null) {
            // Always reports support; MSA's InitSdk can instead return an error code for an
            // unsupported device.
            listener.onSupport(true, new IdSupplier() {
                @Override
                public String getOAID() {
                    return oaid;
                }
            });
        }
        return 0;
    }
}
