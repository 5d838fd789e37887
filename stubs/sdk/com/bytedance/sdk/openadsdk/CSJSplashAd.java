// Stand-in for the Pangle (CSJ) ad SDK's CSJSplashAd (a splash ad, with its corner "click eye" window).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    // Close type of a splash whose countdown ran out.
    private static final int CLOSE_COUNTDOWN_END = 2;

    private final PangleStubControl.AdView view;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    CSJSplashAd(Context context) {
        view = new PangleStubControl.AdView(context);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setSplashAdListener(SplashAdListener splashAdListener) {
        listener = splashAdListener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    // Show, click, the corner window made ready (when a listener waits for it), then the countdown ends.
    public void showSplashView(ViewGroup container) {
        if (view.getParent() == null) {
            container.addView(view);
        }
        SplashAdListener l = listener;
        // Show and click are posted right after this call, with no tap and no countdown wait,
        // unlike the SDK, which reports a click only on a tap and closes on skip or when its
        // countdown ends.
        PangleStubControl.post(() -> {
            if (l != null) {
                l.onSplashAdShow(this);
                l.onSplashAdClick(this);
            }
        }, () -> {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeReadyToShow(this);
            }
        }, () -> {
            if (l != null) {
                l.onSplashAdClose(this, CLOSE_COUNTDOWN_END);
            }
        });
    }

    // The corner window is shown, clicked, then closed.
    public void showSplashClickEyeView(ViewGroup container) {
        PangleStubControl.post(() -> {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeClick();
                clickEyeListener.onSplashClickEyeClose();
            }
        });
    }
}
