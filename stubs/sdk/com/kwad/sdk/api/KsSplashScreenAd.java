// Stand-in for the Kuaishou ad SDK's KsSplashScreenAd.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class KsSplashScreenAd {
    KsSplashScreenAd() {
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    // The splash view: it starts, is clicked, and ends when shown.
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        // Posted at once, not on attach to a window; the click fires without any tap.
        KsStubControl.post(listener::onAdShowStart, listener::onAdClicked, listener::onAdShowEnd);
        return new KsStubControl.AdView(context);
    }
}
