// Stand-in for the Kuaishou ad SDK's KSAdVideoPlayConfigImpl (how a native ad's video plays).
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public void setVideoSoundEnable(boolean enabled) {
    }
}
