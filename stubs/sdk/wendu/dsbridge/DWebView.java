// Stand-in for DSBridge's DWebView: a WebView whose page calls "namespace.method" on registered Java objects.
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DWebView extends WebView {

    /** The name the page reaches the bridge under: dsbridge.call(method, argsJson, callbackName). */
    public static final String BRIDGE_NAME = "dsbridge";

    private final Map<String, Object> javascriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String args, String callbackName) {
                try {
                    // An unknown method answers null here, where DSBridge answers a JSON error
                    // object with a nonzero code.
                    return DWebView.this.call(method, args, pageCallback(callbackName));
                } catch (IllegalArgumentException unknownMethod) {
                    return null;
                }
            }
        }, BRIDGE_NAME);
    }

    /** Registers an object whose @JavascriptInterface methods the page calls as "namespace.method" (no namespace: "method"). */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            synchronized (javascriptObjects) {
                javascriptObjects.put(namespace == null ? "" : namespace, object);
            }
        }
    }

    /** Runs a script in the page, from any thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            post(() -> super.evaluateJavascript(script, null));
        }
    }

    /** A page's call of a synchronous method: answers what it returns (null for none). */
    public String call(String method, String args) {
        return call(method, args, null);
    }

    /**
     * A page's call: finds the registered object by namespace and its @JavascriptInterface method by name, passes it
     * the JSON argument (as JSONObject, String or the parsed value its parameter takes) and, for a method whose last
     * parameter is a CompletionHandler, the handler; answers what the method returns, as text.
     */
    public String call(String method, String args, CompletionHandler<Object> handler) {
        int dot = method.lastIndexOf('.');
        String namespace = dot < 0 ? "" : method.substring(0, dot);
        String name = method.substring(dot + 1);
        Object target;
        synchronized (javascriptObjects) {
            target = javascriptObjects.get(namespace);
        }
        if (target == null) {
            throw new IllegalArgumentException("no object registered for namespace \"" + namespace + "\"");
        }
        // Any method with at most one plain parameter of any type matches, its value converted by
        // argument(); DSBridge looks up only methods taking Object, optionally followed by a
        // CompletionHandler.
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            boolean async = types.length > 0 && types[types.length - 1] == CompletionHandler.class;
            int plain = async ? types.length - 1 : types.length;
            if (plain > 1) {
                continue;
            }
            Object[] values = new Object[types.length];
            if (plain == 1) {
                values[0] = argument(args, types[0]);
            }
            if (async) {
                values[plain] = handler;
            }
            try {
                Object answer = m.invoke(target, values);
                // Answers the bare value as text; DSBridge wraps the result in a JSON object with
                // code and data.
                return answer == null ? null : String.valueOf(answer);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
            }
        }
        throw new IllegalArgumentException("no @JavascriptInterface method " + method);
    }

    private static Object argument(String args, Class<?> type) {
        if (args == null || type == String.class) {
            return args;
        }
        try {
            Object value = new JSONTokener(args).nextValue();
            return type.isInstance(value) ? value : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Hands an asynchronous method's answers to the page's function named callbackName (none: dropped). */
    private CompletionHandler<Object> pageCallback(final String callbackName) {
        return new CompletionHandler<Object>() {
            @Override
            public void complete(Object value) {
                send(value, true);
            }

            @Override
            public void setProgressData(Object value) {
                send(value, false);
            }

            private void send(Object value, boolean complete) {
                if (callbackName != null && !callbackName.isEmpty()) {
                    evaluateJavascript(callbackName + "(" + JSONObject.quote(String.valueOf(value)) + "," + complete + ")");
                }
            }
        };
    }
}
