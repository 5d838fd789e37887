// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.KsExtraRewardType;

import java.util.HashMap;
import java.util.Map;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onExtraRewardVerify(@KsExtraRewardType int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    // The video plays to its end: start, click, end, reward, page dismissed.
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (l != null) {
            // The Activity and config are ignored; nothing is shown, yet the reward is verified
            // with no viewing, unlike the real SDK.
            KsStubControl.post(l::onVideoPlayStart, l::onAdClicked, l::onVideoPlayEnd, l::onRewardVerify, l::onPageDismiss);
        }
    }
}
