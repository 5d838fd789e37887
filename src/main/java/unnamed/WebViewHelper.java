/*
 * Configures Android WebViews and keeps a process-wide list of weak references to the configured
 * views, so that image blocking can be switched on every live view at once. It also offers helpers
 * for URL routing, posting a JSON body, checking and running JavaScript, and splicing arguments
 * into a JavaScript call string. initWebView applies the settings and registers the view through
 * addWebView. setBlockNetworkImage later walks that same static list and prunes entries whose view
 * has been collected. Both list methods lock on the class, so threads share one list, and each
 * method prints its elapsed milliseconds only when they exceed a fixed constant threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * WebView工具类
 */

public class WebViewHelper {

    /**
     * Stays null until the first addWebView call and is guarded by the class lock. Weak references
     * let a registered view be collected; cleared entries are removed lazily by addWebView and
     * setBlockNetworkImage.
     */
    private static ArrayList<WeakReference<WebView>> webViews = null;

    /**
     * Returns true for a null url or for a url starting with any of four StringDecoder prefixes,
     * checked in order, and false otherwise; handleUrlLoading returns true without further action
     * when this says true.
     */
    private static boolean isSchemeUrl(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            // Elapsed time is measured from startTime, and the line is printed only past the
            // constant threshold; the same pattern closes every exit path below.
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis2 > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long currentTimeMillis3 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis3 > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis3).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long currentTimeMillis4 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis4 > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis4).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return true;
        }
        // The fourth prefix decides the result directly, so a url that matches none of the four
        // prefixes returns false.
        boolean matches = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis5 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis5 > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis5).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return matches;
    }

    /**
     * Acts only below API 17 (JELLY_BEAN_MR1), where it removes three interfaces named by
     * StringDecoder values; for a null view or on newer versions only the timing check runs.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * A null message is dropped silently, but an empty one is still wrapped with its tag and
     * posted to EventBus's default bus.
     */
    public static void postEvent(int tag, String message) {
        long startTime = System.currentTimeMillis();
        if (message == null) {
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return;
        }
        MessageEvent messageEvent = new MessageEvent(tag, message);
        EventBus.getDefault().post(messageEvent);
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Returns early when context or webView is null, or when the view has no settings. The chrome
     * client and the debugging flag are set before the settings check, so they still apply in that
     * case, but the view is then left unregistered.
     */
    @TargetApi(19)
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(Context context, WebView webView, boolean debuggable) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return;
        }
        // Used only to resolve the private directory handed to setDatabasePath.
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static switch that affects every WebView in the process, not just this
            // one, and it exists from API 19, hence the check.
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis2 > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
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
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // The directory name is a StringDecoder value; getDir creates the directory in private
        // mode if it is missing.
        settings.setDatabasePath(applicationContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Registering here lets later setBlockNetworkImage calls reach this view; addWebView skips
        // the add if the view is already listed.
        addWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // This runs last, after configuration, and does nothing from API 17 on.
        removeJavascriptInterfaces(webView);
        long currentTimeMillis3 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis3 > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis3).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Applies isBlock to each registered view that is still alive. Null or cleared references are
     * collected during the pass and removed afterward, because removing them from the list during
     * the iterator walk would throw ConcurrentModificationException. If no view was ever
     * registered, the list is null and nothing happens.
     */
    public static void setBlockNetworkImage(boolean isBlock) {
        long startTime = System.currentTimeMillis();
        synchronized (WebViewHelper.class) {
            if (webViews != null) {
                ArrayList staleRefs = new ArrayList();
                Iterator it = webViews.iterator();
                while (it.hasNext()) {
                    WeakReference weakReference = (WeakReference) it.next();
                    if (weakReference == null) {
                        staleRefs.add(weakReference);
                    } else {
                        WebView webView = (WebView) weakReference.get();
                        if (webView == null) {
                            staleRefs.add(weakReference);
                        } else {
                            WebSettings settings = webView.getSettings();
                            if (settings != null) {
                                settings.setBlockNetworkImage(isBlock);
                            }
                        }
                    }
                }
                webViews.removeAll(staleRefs);
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Scans the list once. A reference whose referent is this exact view, compared by identity,
     * ends the scan without adding, so a view is never listed twice. Otherwise, the stale entries
     * gathered during the scan are removed and a new weak reference is appended. Example: for [A,
     * cleared, B], adding C gives [A, B, C], while adding B leaves the list unchanged, cleared
     * entry included.
     */
    public static void addWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList();
            }
            ArrayList staleRefs = new ArrayList();
            Iterator it = webViews.iterator();
            while (true) {
                if (!it.hasNext()) {
                    webViews.removeAll(staleRefs);
                    webViews.add(new WeakReference(webView));
                    break;
                }
                WeakReference weakReference = (WeakReference) it.next();
                if (weakReference == null) {
                    staleRefs.add(weakReference);
                } else if (weakReference.get() == null) {
                    staleRefs.add(weakReference);
                } else if (weakReference.get() == webView) {
                    break;
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Detaches the view from its parent only on API 15 and later, then removes its child views and
     * destroys it. The registry entry is not removed here; it is dropped as stale once the view is
     * collected.
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // The parent must be a ViewGroup, since this cast throws for any other ViewParent.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Null arguments and commands that are blank after trimming are skipped, but the untrimmed
     * command is what gets evaluated. Exceptions from the bridge are printed and swallowed.
     */
    public static void evaluateJs(DWebView dWebView, String jsMethodCommand) {
        long startTime = System.currentTimeMillis();
        if (dWebView != null && jsMethodCommand != null) {
            try {
                if (!TextUtils.isEmpty(jsMethodCommand.trim())) {
                    dWebView.evaluateJavascript(jsMethodCommand);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * url must be non-null, because startsWith is called on it before isSchemeUrl's null check.
     * Returns false only for urls starting with either of two StringDecoder prefixes. Urls
     * accepted by isSchemeUrl return true with no action.
     */
    public static boolean handleUrlLoading(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return false;
        } else if (isSchemeUrl(url)) {
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis2 > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return true;
        } else {
            try {
                // Any other url goes into an Intent whose action is a StringDecoder value. A
                // failure such as ActivityNotFoundException is ignored, and the result is true
                // whether or not an Activity started.
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception unused) {
            }
            long currentTimeMillis3 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis3 > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis3).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return true;
        }
    }

    /**
     * Builds a wrapper object with two StringDecoder keys set to 0 and a third key holding
     * postData. The body is serialized with the platform default charset and posted to url;
     * webView must be non-null. If filling the body fails, the error is printed and the partly
     * filled body is still sent.
     */
    public static void postJson(WebView webView, String url, JSONObject postData) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = body.toString().getBytes();
        webView.postUrl(url, bytes);
        // Hands the same url and bytes to the analytics helper's postUrl2 after the post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Evaluates a script built from a StringDecoder template with the cleaned name inserted twice.
     * callback receives true only when the script result equals a StringDecoder value.
     */
    public static void checkJsFunction(WebView webView, String funName, final ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // An empty or null name reports false only when a callback exists; with a null callback,
        // execution continues to the evaluation below.
        if (TextUtils.isEmpty(funName) && callback != null) {
            callback.onReceiveValue(false);
            long currentTimeMillis0 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis0 > 1702444587344L) {
                System.out.println(new StringBuilder().append(currentTimeMillis0).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Both patterns are StringDecoder values that replaceAll reads as regular
                // expressions, and every match is removed.
                String cleanedName = funName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The script result arrives asynchronously, so callback may fire after this method
                // has returned.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), cleanedName, cleanedName), new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        long startTime = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onReceiveValue(Boolean.valueOf(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s)));
                        }
                        long currentTimeMillis = System.currentTimeMillis() - startTime;
                        if (currentTimeMillis > 1702444587344L) {
                            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                });
            } catch (Exception unused) {
                // A failure to start the evaluation, for example a null webView, reports true
                // rather than false.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else if (callback != null) {
            // Below API 19 no script is run and true is reported.
            callback.onReceiveValue(true);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
    }

    /**
     * Inserts argument one character after the start of the first StringDecoder marker; String
     * arguments are first wrapped in a StringDecoder prefix and suffix. Example: with the marker
     * at index 4 of a 6-character command, the result is characters 0 to 4, then the argument,
     * then character 5. The command is returned unchanged when it is null or blank, when argument
     * is null, or when the marker is absent.
     */
    public static String insertArgument(String jsMethodCommand, Object argument) {
        long startTime = System.currentTimeMillis();
        if (jsMethodCommand != null && !TextUtils.isEmpty(jsMethodCommand.trim()) && argument != null) {
            int indexOf = jsMethodCommand.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (indexOf != -1) {
                if (argument instanceof String) {
                    argument = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(argument).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                }
                jsMethodCommand = new StringBuilder().append(jsMethodCommand.substring(0, indexOf + 1)).append(argument).append(jsMethodCommand.substring(indexOf + 1, jsMethodCommand.length())).toString();
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return jsMethodCommand;
    }

    /**
     * Works like insertArgument but for several values. Non-null args are wrapped if they are
     * Strings and joined with a StringDecoder separator that appears only between values. The
     * joined text is inserted one character after the first marker. Null args are skipped and
     * leave no separator, so args ("a", null, 3) yield wrapped "a", separator, 3. Empty or
     * all-null args return content unchanged.
     */
    public static String formatString(String content, Object... args) {
        long startTime = System.currentTimeMillis();
        if (content != null && !TextUtils.isEmpty(content.trim()) && args != null) {
            int indexOf = content.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (indexOf != -1) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(content.substring(0, indexOf + 1));
                int i = 0;
                for (Object obj : args) {
                    if (obj != null) {
                        if (obj instanceof String) {
                            obj = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(obj).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                        }
                        // i counts only the values actually appended, so a leading null does not
                        // produce a leading separator.
                        if (i == 0) {
                            stringBuffer.append(obj);
                        } else {
                            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            stringBuffer.append(obj);
                        }
                        i++;
                    }
                }
                content = stringBuffer.append(content.substring(indexOf + 1, content.length())).toString();
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1702444587344L) {
            System.out.println(new StringBuilder().append(currentTimeMillis).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        return content;
    }
}
