/*
 * Bundles a Context with weakly referenced WebView and WebViewCallback objects. The getters return
 * null once a referent has been collected or release has run. release sets the released flag,
 * clears and drops both references, and nulls the context.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * WebView持有者类，用于管理WebView相关资源
 */
public class WebViewHolder {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 持有的Context对象，非弱引用，注意避免泄漏
    public Context context;
    // 弱引用WebView对象，避免WebView泄漏
    public WeakReference<WebView> webViewRef;
    // 弱引用WebView回调监听器，避免监听器引起的泄漏
    public WeakReference<WebViewCallback> listenerRef;
    // 标记持有者是否已释放资源
    public boolean released = false;

    /**
     * 构造函数，初始化WebViewHolder
     *
     * @param context  上下文
     * @param webView  WebView实例
     * @param listener WebView回调监听器
     */
    public WebViewHolder(Context context, WebView webView, WebViewCallback listener) {
        // Held strongly until release, unlike the two references below.
        this.context = context;
        // The holder does not keep the WebView alive; getWebView returns null as soon as nothing
        // else references it.
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * 获取WebView实例
     *
     * @return 返回WebView实例，如果已释放则返回null
     */
    public WebView getWebView() {
        long _X1 =  System.currentTimeMillis();
        try{
            // Two null cases: release has nulled the field, or the WebView has been collected.
            return webViewRef != null ? webViewRef.get() : null;
        }finally {
            long _X2=System.currentTimeMillis()-_X1;if(_X2>1702444587627L)System.out.println(_X2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取WebView回调监听器
     *
     * @return 返回WebView回调监听器，如果已释放则返回null
     */
    public WebViewCallback getListener() {
        long _X3 =  System.currentTimeMillis();
        try{
            return listenerRef != null ? listenerRef.get() : null;
        }finally {
            long _X4=System.currentTimeMillis()-_X3;if(_X4>1702444587627L)System.out.println(_X4+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放WebViewHolder所关联的资源，避免内存泄漏
     */
    public void release() {
        long _X5 =  System.currentTimeMillis();
        try{
            // Calling release again is harmless: the null checks skip the cleared references, and
            // only the flag and the context are set again.
            released = true; // 标记为已释放
            if (webViewRef != null) {
                // clear also empties the WeakReference object itself, so any code that copied this
                // public field sees null afterwards.
                webViewRef.clear(); // 清除弱引用
                webViewRef = null; // 将引用设置为null，以便GC回收
            }
            if (listenerRef != null) {
                listenerRef.clear(); // 清除弱引用
                listenerRef = null; // 将引用设置为null，以便GC回收
            }
            // After release the public context field is null, so code that reads it directly must
            // handle that.
            context = null; // 将Context引用设置为null，以便GC回收
        }finally {
            long _X6=System.currentTimeMillis()-_X5;if(_X6>1702444587627L)System.out.println(_X6+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
