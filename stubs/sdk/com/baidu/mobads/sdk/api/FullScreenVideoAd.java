// Stand-in for the Baidu ad SDK's full-screen video ad: loads on the main looper, plays through on show.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends BaiduAd {
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        StandInControl.post(() -> {
            if (StandInControl.noFill) {
                listener.onAdFailed(StandInControl.NO_FILL_MESSAGE);
            } else {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        // Plays through and clicks at once with no user; the Baidu SDK reports a click only on a
        // user's tap.
        StandInControl.post(() -> {
            listener.onAdShow();
            listener.onAdClick();
            listener.playCompletion();
            onPlayed();
            listener.onAdClose(1f);
        });
    }

    /** Called when the video has played through, before the ad closes. */
    void onPlayed() {
    }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onAdClose(float playScale);

        void onAdFailed(String reason);
    }
}
