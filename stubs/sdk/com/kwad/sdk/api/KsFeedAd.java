// Stand-in for the Kuaishou ad SDK's KsFeedAd (a feed ad the SDK renders into its own view).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class KsFeedAd {
    private KsStubControl.AdView feedView;
    private AdInteractionListener listener;

    KsFeedAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setVideoSoundEnable(boolean enabled) {
    }

    public void setAdInteractionListener(AdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    // One view per ad; it shows and is clicked when it reaches a window.
    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = new KsStubControl.AdView(context);
            // A click follows the show as soon as the view reaches a window, with no tap, unlike
            // the SDK.
            feedView.whenShown(() -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            }, () -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        return feedView;
    }
}
