// Stand-in for the Baidu ad SDK's interstitial ad: loads on the main looper, fires its callbacks on show.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInControl.post(() -> {
            if (StandInControl.noFill) {
                listener.onNoAd(StandInControl.NO_FILL_CODE, StandInControl.NO_FILL_MESSAGE);
            } else {
                ready = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
                // the ad is ready once its video is downloaded
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        // Reports exposure, click and close at once; the Baidu SDK reports a click only when the
        // user taps the ad.
        StandInControl.post(() -> {
            listener.onADExposed();
            listener.onAdClick();
            listener.onLpClosed();
            listener.onAdClose();
        });
    }
}
