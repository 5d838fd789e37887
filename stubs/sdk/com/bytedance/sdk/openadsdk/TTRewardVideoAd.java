// Stand-in for the Pangle (CSJ) ad SDK's TTRewardVideoAd.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    private static final long LIFETIME_MS = 60 * 60 * 1000L;

    private final long expirationTimestamp = System.currentTimeMillis() + LIFETIME_MS;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardArrived(boolean verified, int rewardType, Bundle extra);

        void onRewardVerify(boolean verified, int amount, String name, int code, String message);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    // The video plays to its end: show, bar click, complete, verified reward (type 0), close.
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l != null) {
            // Bar click and a verified reward of type 0 come with no tap and no playback, unlike
            // the SDK, which plays the video first.
            PangleStubControl.post(l::onAdShow, l::onAdVideoBarClick, l::onVideoComplete,
                    () -> l.onRewardArrived(true, 0, new Bundle()), l::onAdClose);
        }
    }
}
