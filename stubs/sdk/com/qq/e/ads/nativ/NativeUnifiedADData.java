// Stand-in for the GDT ad SDK's native ad: plain texts, fires its callbacks once bound to views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandInControl;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData extends LiteAbstractAD {
    private NativeADEventListener eventListener;

    public String getTitle() {
        return "GDT ad";
    }

    public String getDesc() {
        return "GDT ad description";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    /** 1: an image ad; the stand-in has no video ads. */
    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    /** The app's details; null as the stand-in's ads are no app ads. */
    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        // Exposure and click are posted at once with clickViews and the container ignored; the
        // real SDK reports a click only on a tap.
        StandInControl.post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
                eventListener.onADClicked();
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        // Start and completion are posted even though getAdPatternType reports an image ad.
        StandInControl.post(() -> {
            listener.onVideoStart();
            listener.onVideoCompleted();
        });
    }

    public void resume() {
    }

    public void destroy() {
        eventListener = null;
    }

    public static class AppMiitInfo {
        public String getAppName() {
            return "";
        }

        public String getAuthorName() {
            return "";
        }

        public String getVersionName() {
            return "";
        }

        public String getPrivacyAgreement() {
            return "";
        }

        public String getPermissionsUrl() {
            return "";
        }
    }
}
