// Stand-in for the Kuaishou ad SDK's KsScene (an ad request).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        /**
         * adNum, width, rewardCallbackExtraData and setBidResponse drop their values; only posId
         * is kept.
         */
        public Builder adNum(int count) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extra) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
