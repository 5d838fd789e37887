// Stand-in for the Pangle (CSJ) ad SDK's revenue statistics enums (UROIAdEnum).
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
