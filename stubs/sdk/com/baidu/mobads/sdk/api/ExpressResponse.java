// Stand-in for the Baidu ad SDK's express ad: a placeholder view that renders and fires its callbacks on show.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ExpressResponse extends BaiduAd {
    private final View adView;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        this.adView = new FrameLayout(context);
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isAdAvailable() {
        return true;
    }

    /** 1: a plain express feed ad. */
    public int getStyleType() {
        return 1;
    }

    public View getExpressAdView() {
        return adView;
    }

    public void render() {
        StandInControl.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(adView, -1f, -2f);
            }
        });
    }

    public void bindInteractionActivity(Activity activity) {
        // Reports exposure and a click at once; the Baidu SDK reports a click only when the user
        // taps.
        StandInControl.post(() -> {
            if (listener != null) {
                listener.onAdExposed();
                listener.onAdClick();
            }
        });
    }

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }
}
