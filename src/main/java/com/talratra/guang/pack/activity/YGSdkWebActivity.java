/*
 * Hosts the SDK's web page in a BaseWebView and exposes native actions to it through PageApi. The
 * page address comes from the starting intent; if it is missing or empty, nothing loads. Each
 * PageApi method is named as the page calls it and forwards to JsApiBridge. Methods with a
 * CompletionHandler answer the page asynchronously, while those that return a value answer it
 * directly. The web view is set up with the app's debug flag before the content view is set, and
 * it is destroyed with the activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.web.view.BaseWebView;

import org.json.JSONObject;

import unnamed.AppBootstrap;
import unnamed.JsApiBridge;
import unnamed.WebViewUtils;
import wendu.dsbridge.CompletionHandler;

/**
 * The SDK's web page: shows the page at the address it is started with.
 */
public class YGSdkWebActivity extends Activity {
    /** The extra that holds the page address (WebActivityLauncher's key is hidden there, so empty here). */
    public static final String EXTRA_URL = "";
    /**
     * Created in onCreate; onDestroy relies on it being set.
     */
    private BaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new BaseWebView(this);
        // The debug flag from AppBootstrap decides how WebViewUtils configures the view.
        WebViewUtils.setupWebView(this, webView, AppBootstrap.isDebugMode());
        setContentView(webView);
        // The bridge is added before the page loads, so its methods are available from the page's
        // first script.
        webView.addJavascriptInterface(new PageApi());
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public BaseWebView getWebView() {
        return webView;
    }

    @Override
    protected void onDestroy() {
        // Destroying the web view releases it before the activity goes away.
        webView.destroy();
        super.onDestroy();
    }

    /** The page's native actions, by JsApiBridge's names. */
    public class PageApi {
        /**
         * The one loading dialog shared by showLoading and dismissLoading; it stays null until
         * showLoading first runs.
         */
        private LoadingV2Dialog loading;

        @JavascriptInterface
        public void downloadFile(JSONObject param, CompletionHandler<Object> handler) {
            JsApiBridge.downloadFile(param, handler);
        }

        @JavascriptInterface
        public void downloadWithNotification(JSONObject param) {
            JsApiBridge.downloadWithNotification(param);
        }

        @JavascriptInterface
        public void filterExistingFiles(JSONObject param, CompletionHandler<Object> handler) {
            JsApiBridge.filterExistingFiles(param, handler);
        }

        @JavascriptInterface
        public void isAppInstalled(JSONObject param, CompletionHandler<Object> handler) {
            // Needs the activity as context, so it is passed explicitly.
            JsApiBridge.isAppInstalled(YGSdkWebActivity.this, param, handler);
        }

        @JavascriptInterface
        public String getNetworkType(JSONObject param) {
            // Synchronous: the returned string goes straight back to the page; param is not read.
            return JsApiBridge.getNetworkType();
        }

        @JavascriptInterface
        public double getDensity(JSONObject param) {
            // Returns the screen density read through this activity.
            return JsApiBridge.getDensity(YGSdkWebActivity.this);
        }

        @JavascriptInterface
        public void showToast(JSONObject param) {
            JsApiBridge.showToast(param);
        }

        @JavascriptInterface
        public void showLoading(JSONObject param) {
            // Bridge calls do not arrive on the main thread, so dialog work is posted to it. The
            // current dialog is passed in, and whatever JsApiBridge returns replaces it, so
            // dismissLoading acts on the latest one.
            runOnUiThread(() -> loading = JsApiBridge.showLoading(YGSdkWebActivity.this, loading, param));
        }

        @JavascriptInterface
        public void dismissLoading(JSONObject param) {
            // If showLoading never ran, null is passed to JsApiBridge.
            runOnUiThread(() -> JsApiBridge.dismissLoading(loading));
        }

        @JavascriptInterface
        public void navigate(JSONObject param) {
            // The second argument is always null here.
            JsApiBridge.navigate(param, null);
        }

        @JavascriptInterface
        public void vibrate(JSONObject param) {
            JsApiBridge.vibrate(param);
        }

        @JavascriptInterface
        public String getUserInfo(JSONObject param) {
            // Returns the user info as JSON text; param is not read.
            return JsApiBridge.getUserInfoJson();
        }

        @JavascriptInterface
        public void logout(JSONObject param, CompletionHandler<Object> handler) {
            // The page learns the outcome through the handler; the activity is passed as context.
            JsApiBridge.logout(YGSdkWebActivity.this, handler);
        }

        @JavascriptInterface
        public boolean hasPermission(JSONObject param) {
            return JsApiBridge.hasPermission(param);
        }

        @JavascriptInterface
        public boolean checkFlag(JSONObject param) {
            return JsApiBridge.checkFlag(param);
        }

        @JavascriptInterface
        public void storeData(JSONObject param) {
            JsApiBridge.storeData(param);
        }

        @JavascriptInterface
        public String getSdkInfo(JSONObject param) {
            return JsApiBridge.getSdkInfo(param);
        }

        @JavascriptInterface
        public String encryptPayload(JSONObject param) {
            // Returns the encrypted text straight to the page.
            return JsApiBridge.encryptPayload(param);
        }
    }
}
