// Stand-in for the Kuaishou ad SDK's KsNativeAd (a native ad the app lays out itself).
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    private final View videoView;

    KsNativeAd(Context context) {
        videoView = new KsStubControl.AdView(context);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getAppName() {
        return "Ad app";
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getAdSource() {
        return "Ad source";
    }

    public String getAdDescription() {
        return "Ad description";
    }

    public String getActionDescription() {
        return "Open";
    }

    public int getInteractionType() {
        return 2;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return videoView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        // Show and click are posted at once and clickViews is ignored; the real SDK reports a
        // click only when the user taps a registered view.
        KsStubControl.post(() -> listener.onAdShow(this), () -> listener.onAdClicked(container, this));
    }
}
