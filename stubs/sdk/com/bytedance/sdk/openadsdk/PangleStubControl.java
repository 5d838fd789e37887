// Stand-in for the Pangle (CSJ) ad SDK: the switches a test sets for a no-fill and a native ad's images, the main-looper post of the callbacks, the placeholder ad view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.List;

public final class PangleStubControl {
    public static final int NO_FILL_CODE = 204;
    public static final String NO_FILL_MESSAGE = "no fill";

    // Loads answer with an ad unless a test sets this.
    public static volatile boolean noFill = false;

    // The image addresses a loaded native ad carries (the real SDK's come from its server); none unless a test sets them.
    public static volatile List<String> imageUrls = null;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PangleStubControl() {
    }

    static void post(Runnable... steps) {
        for (Runnable step : steps) {
            MAIN.post(step);
        }
    }

    // A plain placeholder for an ad's view; runs its show steps once, when it first reaches a window.
    static final class AdView extends FrameLayout {
        private Runnable[] onShown;

        AdView(Context context) {
            super(context);
            setBackgroundColor(Color.LTGRAY);
        }

        void whenShown(Runnable... steps) {
            onShown = steps;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            Runnable[] steps = onShown;
            onShown = null;
            if (steps != null) {
                PangleStubControl.post(steps);
            }
        }
    }
}
