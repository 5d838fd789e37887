/*
 * Static helpers that set up, drive and tear down Android WebViews used with the DWebView bridge.
 * Two settings profiles exist: configureWebView also installs a WebViewClient that forwards to a
 * PageListener, while setupWebView also registers the view in a shared list of weak references.
 * setNetworkImageBlocked later walks that list, under the class lock, to switch network image
 * loading on or off, and drops cleared entries as it goes. Every script runner goes through
 * evaluateJs, which adds a decoded prefix and picks evaluateJavascript or loadUrl by API level.
 * URL helpers normalize, encode, check and route links, and postJsonData wraps a payload in a JSON
 * envelope and POSTs it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Returned by encodeUrl when the charset named in its URLEncoder call is not supported.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 正则表达式：验证URL
     */
    public static boolean isValidUrl(String url) {
        // The pattern is compiled again on each call. Both pattern and input are trimmed, and
        // matches() requires the whole trimmed url to fit, not just part of it; a null url throws
        // at trim().
        String  regex = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return Pattern.compile(regex.trim())
                .matcher(url.trim()).matches();
    }

    public static void postJsonData(WebView webView, String url, JSONObject data) {
        // Envelope with two fields fixed at 0 and the caller's data under a third key. A failing
        // put is only logged, and the partly built object is still posted.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is the JSON text as UTF-8 bytes. postUrl sends it as a POST, and the analytics
        // helper then gets the same url and bytes.
        byte[] postData = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);// 神策数据埋点
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The view is detached from its parent only on API 15 and above; clearing child views
            // and destroy() run on every version. A null view is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                final ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static boolean containsMarker(String url) {
        // True only for a non-null url that contains either of two decoded substrings.
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
    public static boolean goBackIfPossible(WebView webView) {
        // The return value tells the caller whether a history step was taken, so it can do its own
        // back handling on false.
        if (webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return false;
    }
    public static void runDefaultScript(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void evaluateBooleanScript(DWebView webView, boolean enable) {
        // Chooses one of two decoded scripts by the flag and runs it through evaluateJs.
        evaluateJs(webView, enable ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void runBaseScript(DWebView webView) {
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 执行JavaScript脚本的核心方法
     * */
    private static void evaluateJs(DWebView webView, String content) {
        // The same decoded prefix is put before the content on both paths. From KitKat on, the
        // script is evaluated with no result callback. Older versions load it as a URL, and that
        // load is also reported to the analytics helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 安卓4.4以上系统使用evaluateJavascript方法执行脚本
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + content, null);
        } else {
            String script = StringDecoder.decode(new byte[]{}, new byte[]{}) + content;
            webView.loadUrl(script);
            // 神策埋点代码
            SensorsDataAutoTrackHelper.loadUrl2(webView, script);
        }
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        // 安卓4.2以下系统手动移除这些接口
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String normalizeUrl(@NonNull String url) {
        // A url with the decoded leading prefix gets another decoded string put in front. The
        // result is returned unchanged if it matches isValidUrl's pattern, otherwise it is passed
        // through encodeUrl.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        return isValidUrl(url) ? url : encodeUrl(url);
    }

    /**
     * 用外部应用打开链接，返回链接是否已被处理
     * */
    public static boolean openExternalUrl(Context context, String url) {
        // Urls with either of two decoded prefixes count as handled only if they end with a
        // decoded suffix and the activity starts. If starting fails, false is returned so the
        // WebView can load the url itself.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } catch (Exception ignore) {}
            }
        } else if (isExternalScheme(url)) {
            // Prefixes matched by isExternalScheme are reported as handled without starting
            // anything, so the WebView does not load them.
            return true;
        } else {
            try {
                // Any other url goes to an intent. It is reported as handled even if no activity
                // accepts it, because the exception is swallowed and true is still returned.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ignore) {
            }
            return true;
        }
        return false;
    }
    
    /**
     * Created on first registration and only touched under the WebViewUtils.class lock. Weak
     * references keep a registered view from being held after it is gone.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;
    /**
     * 注册WebView，用于屏蔽网络图片
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Cleared references are collected first and removed after the loop, because removing
            // inside the for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> deleteRefs = new ArrayList<>();
            for (WeakReference<DWebView> r : webViews) {
                if (r == null) {
                    deleteRefs.add(r);
                } else {
                    if (r.get() == null) {
                        deleteRefs.add(r);
                    } else if (r.get() == webView) {
                        // A view already present returns at once, so pruning is skipped. Example:
                        // with [A, cleared, B], registering B leaves the list as is; registering C
                        // then gives [A, B, C].
                        return;
                    }
                }
            }

            webViews.removeAll(deleteRefs);
            webViews.add(new WeakReference<>(webView));
        }
    }
    
    public static void evaluateScript(BaseWebView mWebView, String bt) {
        try {
            // Null scripts, or scripts that are blank after trimming, are skipped; exceptions from
            // the bridge are logged and not thrown on.
            if (mWebView != null && bt != null && !TextUtils.isEmpty(bt.trim())) {
                mWebView.evaluateJavascript(bt);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void resetWebView(DWebView webView) {
        // Runs one more decoded script through the shared evaluateJs path.
        evaluateJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Compared with setupWebView, this profile turns file access, database and geolocation off and
     * disables overscroll. It does not register the view for image blocking, and it routes page
     * events to the listener.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(DWebView mWebView, boolean isDebug, final PageListener listener) {
        if (null == mWebView) {
            return;
        }
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = mWebView.getSettings();
        // When settings are null the method returns early: the chrome client is already set, but
        // no WebViewClient gets installed.
        if (null == settings) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);

        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewUtils.removeJavascriptInterfaces(mWebView);
        // The view's user agent string is passed to DeviceInfo3 after the settings above are
        // applied.
        DeviceInfo3.setWebUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener hears about the finished page before the default handling runs; the
                // listener may be null.
                if (listener != null) {
                    listener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true result from the listener stops the WebView from loading the url itself;
                // otherwise the default decision applies.
                if (listener != null && listener.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Callbacks used by the WebViewClient that configureWebView installs; returning true from
     * shouldOverrideUrl takes over the navigation.
     */
    public interface PageListener {
        boolean shouldOverrideUrl(WebView view, String url);

        void onPageFinished2(WebView view, String url);

    }

    /**
     * 网址URL编码
     * */
    public static String encodeUrl(@NonNull String url) {
        try {
            // The whole url is encoded, so ':' and '/' become percent escapes and spaces become
            // '+'. The result is placed after a decoded prefix.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    // 网址URL编码
                    URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }
    /**
     * 设置webview是否下载图片,看setting
     */

    public static void setNetworkImageBlocked(boolean block) {
        // Only views added through registerWebView, which setupWebView calls, are affected. Before
        // any registration the list is null and nothing happens. Cleared references found while
        // walking the list are removed.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> deleteRefs = new ArrayList<>();
            for (WeakReference<DWebView> r : webViews) {
                if (r == null) {
                    deleteRefs.add(r);
                } else {
                    DWebView webView = r.get();
                    if (webView == null) {
                        deleteRefs.add(r);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViews.removeAll(deleteRefs);
        }
    }
    
    /**
     * Compared with configureWebView, this profile allows file access, turns on geolocation and a
     * database stored in a private app directory, and registers the view for image blocking. It
     * enables analytics tracking and installs no WebViewClient.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context ctx, DWebView mWebView, boolean isDebug) {
        if (null == mWebView) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        
        WebSettings settings = mWebView.getSettings();
        if (null == settings) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);

        settings.setDatabaseEnabled(true);
        // Context.getDir creates the private directory if it does not exist, so the database path
        // is ready before first use.
        settings.setDatabasePath(ctx.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);

        // Registering here lets later setNetworkImageBlocked calls reach this view's settings.
        WebViewUtils.registerWebView(mWebView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewUtils.removeJavascriptInterfaces(mWebView);
        SensorsReporter2.enableWebViewTracking(mWebView);
        DeviceInfo3.setWebUserAgent(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);

    }
    /**
     * 检测链接是否以需拦截的前缀开头，null 也视为拦截
     * */
    private static boolean isExternalScheme(String url) {
        // Returns true for null and for any of four decoded prefixes; every other url gives false.
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
