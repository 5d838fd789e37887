// Stand-in for the Pangle (CSJ) ad SDK's TTNativeExpressAd (an ad the SDK renders into its own view).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private static final float WIDTH_DP = 320f;
    private static final float HEIGHT_DP = 180f;

    private final PangleStubControl.AdView view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = new PangleStubControl.AdView(context);
        // A click follows the show as soon as the view reaches a window, with no tap, unlike the
        // SDK.
        view.whenShown(() -> {
            if (listener != null) {
                listener.onAdShow(view, 2);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdClicked(view, 2);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * Always succeeds at a fixed 320 by 180 dp here; the SDK can report onRenderFail.
     */
    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l != null) {
            PangleStubControl.post(() -> l.onRenderSuccess(view, WIDTH_DP, HEIGHT_DP));
        }
    }

    public View getExpressAdView() {
        return view;
    }

    // Shown as an interstitial: show, click, then dismiss.
    public void showInteractionExpressAd(Activity activity) {
        ExpressAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        PangleStubControl.post(() -> l.onAdShow(view, 2), () -> l.onAdClicked(view, 2));
        if (l instanceof AdInteractionListener) {
            PangleStubControl.post(((AdInteractionListener) l)::onAdDismiss);
        }
    }

    public void destroy() {
    }
}
