// Stand-in for the Baidu ad SDK's splash ad: loads on the main looper, shows a placeholder view.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
        this.requestParameters = parameters;
    }

    public void load() {
        StandInControl.post(() -> {
            if (StandInControl.noFill) {
                listener.onAdFailed(StandInControl.NO_FILL_MESSAGE);
            } else {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(Activity activity) {
        // Adds a blank view and dismisses at once; the Baidu SDK shows the ad and reports clicks
        // only on taps.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(new View(activity), -1, -1);
        }
        StandInControl.post(() -> {
            listener.onAdPresent();
            listener.onAdClick();
            listener.onLpClosed();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
    }
}
