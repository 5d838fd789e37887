// Stand-in for the Pangle (CSJ) ad SDK's AdSlot (an ad request).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
    }

    String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String value) {
            codeId = value;
            return this;
        }

        /**
         * This setter and the ones after it drop their values in this stub, whereas Pangle's
         * AdSlot keeps them and exposes them through getters.
         */
        public Builder setSupportDeepLink(boolean value) {
            return this;
        }

        public Builder setAdCount(int value) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String value) {
            return this;
        }

        public Builder setMediaExtra(String value) {
            return this;
        }

        public Builder setOrientation(int value) {
            return this;
        }

        public Builder setNativeAdType(int value) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder withBid(String adm) {
            return this;
        }

        public Builder setPrimeRit(String value) {
            return this;
        }

        public Builder setAdloadSeq(int value) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
