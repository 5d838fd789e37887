// Stand-in for the Sensors Analytics SDK's auto-track hooks (clicks, dialogs, WebView loads): they track nothing here.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

/**
 * The app turns on auto-tracking of app start and end only (setAutoTrackEventType(3)), so click and
 * dialog hooks record no event; the WebView hooks follow a load the caller has already made.
 */
public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void loadUrl2(WebView webView, String url) {
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }
}
