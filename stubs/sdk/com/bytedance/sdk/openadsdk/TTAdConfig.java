// Stand-in for the Pangle (CSJ) ad SDK's TTAdConfig (start settings).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    TTAdConfig() {
    }

    /**
     * Each setter drops its value, unlike the SDK's builder, whose config carries them.
     */
    public static class Builder {
        public Builder appId(String value) {
            return this;
        }

        public Builder appName(String value) {
            return this;
        }

        public Builder useTextureView(boolean value) {
            return this;
        }

        public Builder titleBarTheme(int value) {
            return this;
        }

        public Builder allowShowNotify(boolean value) {
            return this;
        }

        public Builder debug(boolean value) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean value) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public Builder data(String value) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
