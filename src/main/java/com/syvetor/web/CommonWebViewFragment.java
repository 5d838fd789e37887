/*
 * onViewCreated sets mQuanWebView, and every later callback uses it, so initWebView must run first
 * and must leave the field non-null.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.WebViewConfig;

/**
 * A fragment showing a web page: its layout holds a QuanWebView (id quan_web_view), which loads the url
 * given in the arguments and follows the fragment's lifecycle.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {

    /**
     * Arguments key for the page url; when arguments or the url are missing or empty, nothing is
     * loaded and the page stays blank.
     */
    public static final String KEY_URL = "url";

    protected QuanWebView mQuanWebView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup comes before loading so the settings and the page-finished client apply to the
        // first page.
        initWebView(view);
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        if (!TextUtils.isEmpty(url)) {
            mQuanWebView.loadUrl(url);
        }
    }

    public void initWebView(@NonNull View view) {
        // findViewById returns null when the layout lacks this id, and the next line would then
        // throw.
        mQuanWebView = view.findViewById(R.id.quan_web_view);
        mQuanWebView.initWebView(new WebViewConfig());
    }

    @Override
    public void onResume() {
        super.onResume();
        mQuanWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQuanWebView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mQuanWebView.onStop();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before super, while the view tree is still attached;
        // afterwards the field points at the destroyed view until the next onViewCreated.
        mQuanWebView.onDestroy();
        super.onDestroyView();
    }
}
