/*
 * The constructor creates the web view transparent and full size, initWebView applies settings and
 * hooks page-finished, and the lifecycle methods forward to it until onDestroy detaches and
 * destroys it; onPageFinished and onStop are empty hooks that subclasses override.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import unnamed.WebViewConfig;

/**
 * A page view: a BaseWebView over the native views that the layout puts inside this frame, with the
 * page's lifecycle (load, page finished, pause, resume, stop, destroy).
 */
public class QuanWebView extends FrameLayout {

    protected final BaseWebView webView;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        // Colour 0 is fully transparent, so the native views under the page show through wherever
        // the page has no background.
        webView.setBackgroundColor(0);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Layout children are added after the constructor, so the web view, added first, would
     * otherwise be drawn beneath them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the page lies over the native views of the layout
        webView.bringToFront();
    }

    public BaseWebView getWebView() {
        return webView;
    }

    /**
     * Returns the same object as getWebView, typed as a plain WebView.
     */
    public WebView obtainWebView() {
        return webView;
    }

    /** The view whose size the page may ask for. */
    public View getContainerView() {
        return this;
    }

    public void initWebView(WebViewConfig settings) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(settings.javaScriptEnabled);
        webSettings.setDomStorageEnabled(settings.domStorageEnabled);
        // Replaces any client set earlier; the page-finished hook fires only for loads that start
        // after this call.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                QuanWebView.this.onPageFinished();
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Empty hook called after every finished page load.
     */
    public void onPageFinished() {
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onStop() {
    }

    public void onDestroy() {
        // The view is removed before it is destroyed; after this call the web view must not be
        // used again.
        removeView(webView);
        webView.destroy();
    }
}
