// Stand-in for the Kuaishou ad SDK's SdkConfig (start settings).
package com.kwad.sdk.api;

public class SdkConfig {
    SdkConfig() {
    }

    public static class Builder {
        /**
         * Every builder setter drops its value; build always gives an empty config.
         */
        public Builder appId(String value) {
            return this;
        }

        public Builder appName(String value) {
            return this;
        }

        public Builder appKey(String value) {
            return this;
        }

        public Builder appWebKey(String value) {
            return this;
        }

        public Builder showNotification(boolean value) {
            return this;
        }

        public Builder debug(boolean value) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
