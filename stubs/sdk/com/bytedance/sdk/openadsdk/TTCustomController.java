// Stand-in for the Pangle (CSJ) ad SDK's TTCustomController (privacy answers the app gives the SDK).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean alist();

    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract String getDevOaid();
}
