/*
 * Holds one ad media view, added as its child when the layout is built, and hands it back.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame around an ad platform's media (video) view.
 */
public class MediaViewLayout extends FrameLayout {
    private final View mediaView;

    public MediaViewLayout(Context context, View mediaView) {
        super(context);
        this.mediaView = mediaView;
        addView(mediaView);
    }

    public View getMediaView() {
        return mediaView;
    }
}
