// Stand-in for the Kuaishou ad SDK's KsInterstitialAd.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    // Show, video start, click, video end, close, page dismissed.
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        if (l != null) {
            // A click comes with no tap and no video plays, unlike the SDK.
            KsStubControl.post(l::onAdShow, l::onVideoPlayStart, l::onAdClicked, l::onVideoPlayEnd, l::onAdClosed,
                    l::onPageDismiss);
        }
    }
}
