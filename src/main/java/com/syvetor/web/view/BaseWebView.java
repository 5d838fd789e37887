/*
 * Extends the DSBridge web view with a one-argument way to expose native objects to page script.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * The app's web view: a DSBridge web view whose page calls the native objects added here by method name.
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an object whose @JavascriptInterface methods the page calls (no namespace). */
    public void addJavascriptInterface(Object object) {
        // Passing null as the namespace is what puts the object's methods under bare names.
        addJavascriptObject(object, null);
    }
}
