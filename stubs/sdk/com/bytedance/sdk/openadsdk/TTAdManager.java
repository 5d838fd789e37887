// Stand-in for the Pangle (CSJ) ad SDK's TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Composed from slot and type here, unlike the SDK's generated token.
     */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "csj-token-" + slot.getCodeId() + "-" + adType;
    }
}
