// Stand-in for the Pangle (CSJ) ad SDK's entry point TTAdSdk.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
    }

    /**
     * Always succeeds here; the SDK can call fail.
     */
    public static void start(Callback callback) {
        PangleStubControl.post(callback::success);
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
