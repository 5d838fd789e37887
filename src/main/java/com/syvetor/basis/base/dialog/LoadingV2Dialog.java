/*
 * A loading dialog whose frame starts with a spinner; setImageUrl swaps the spinner for an image
 * view that Glide fills from the url.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.syvetor.basis.R;

/**
 * A loading dialog for web pages: a spinner, or the (animated) image the page names.
 */
public class LoadingV2Dialog extends Dialog {
    private final FrameLayout content;

    public LoadingV2Dialog(Activity activity) {
        super(activity, R.style.customDialog);
        content = new FrameLayout(activity);
        content.addView(new ProgressBar(activity));
        setContentView(content);
    }

    public void setImageUrl(String url) {
        // A null or empty url leaves the spinner in place and adds nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageView image = new ImageView(getContext());
        // Removing every child first leaves only the new image, so a second call replaces the
        // first image rather than stacking on it.
        content.removeAllViews();
        content.addView(image);
        Glide.with(getContext()).load(url).into(image);
    }
}
