// Stand-in for the Kuaishou ad SDK's entry point KsAdSDK.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static volatile KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        if (loadManager == null) {
            loadManager = new KsLoadManager(context.getApplicationContext());
        }
    }

    // Null until the SDK is started, as the callers check.
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /**
     * Ignored here; the SDK applies it to its requests.
     */
    public static void setPersonalRecommend(boolean enabled) {
    }
}
