// Stand-in for the Pangle (CSJ) ad SDK's TTNativeAd (a native ad the app lays out itself).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    private final Context context;
    private View adView;
    private final List<String> imageUrls = PangleStubControl.imageUrls;

    TTNativeAd(Context context) {
        this.context = context;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /**
     * Fixed texts here; the SDK's come with the loaded ad.
     */
    public String getTitle() {
        return "Ad title";
    }

    public String getDescription() {
        return "Ad description";
    }

    public String getButtonText() {
        return "Open";
    }

    public String getSource() {
        return "Ad source";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        if (imageUrls != null) {
            for (String url : imageUrls) {
                images.add(new TTImage(url));
            }
        }
        return images;
    }

    public int getInteractionType() {
        return 3;
    }

    // An image ad has no media view of its own.
    public View getAdView() {
        if (adView == null && imageUrls == null) {
            adView = new PangleStubControl.AdView(context);
        }
        return adView;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        // A click is posted right after the show with no tap, unlike the SDK, which reports clicks
        // on taps of the registered views.
        PangleStubControl.post(() -> listener.onAdShow(this), () -> listener.onAdClicked(root, this));
    }

    public void destroy() {
    }
}
