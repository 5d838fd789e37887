// Stand-in for the Baidu ad SDK's feed ad: plain texts, fires its callbacks once registered with its views.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse extends BaiduAd {
    private boolean impressionRecorded;

    NativeResponse() {
    }

    public String getTitle() {
        return "Baidu ad";
    }

    public String getDesc() {
        return "Baidu ad description";
    }

    public String getBrandName() {
        return "Baidu";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public String getVideoUrl() {
        return "";
    }

    public int getDuration() {
        return 0;
    }

    /** 1: a plain (image) feed ad. */
    public int getStyleType() {
        return 1;
    }

    /** 1: opens a page; 2 would be an app download. */
    public int getAdActionType() {
        return 1;
    }

    public String getAppVersion() {
        return "";
    }

    public String getPublisher() {
        return "";
    }

    public String getAppPermissionLink() {
        return "";
    }

    public String getAppPrivacyLink() {
        return "";
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        // Reports exposure and a click at once; the Baidu SDK reports a click only when the user
        // taps a registered view.
        StandInControl.post(() -> {
            listener.onADExposed();
            listener.onAdClick();
        });
    }

    public void recordImpression(View view) {
        impressionRecorded = true;
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
