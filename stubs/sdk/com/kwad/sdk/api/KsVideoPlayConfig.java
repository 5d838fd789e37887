// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig (how a video ad plays).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    KsVideoPlayConfig() {
    }

    /**
     * Ignored here, so the sound setting has no effect.
     */
    public void setVideoSoundEnable(boolean enabled) {
    }

    public static class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
