// Stand-in for the Baidu ad SDK's start configuration.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static boolean started;

    private final String appName;
    private final String appSid;

    private BDAdConfig(Builder builder) {
        this.appName = builder.appName;
        this.appSid = builder.appSid;
    }

    public void init() {
        // Only sets a flag here; Baidu's init starts the ad SDK.
        started = true;
    }

    public static class Builder {
        private String appName;
        private String appSid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appSid) {
            this.appSid = appSid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
