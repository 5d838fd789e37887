/*
 * Turns a network failure into a short toast and reports whether the failure was a Volley error.
 * handleError and handleException both delegate to showErrorToast with no title; handleError first
 * turns any non-Exception argument into null. showErrorToast picks a message from the Volley error
 * subtype and falls back to a default network-error string when none is usable. It shows the toast
 * on the main thread, posting to that thread when called from another one.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorHandler {


    /**
     * 对网路请求出现异常的统一处理
     */
    public static boolean handleError(Context context, Object error) {
        long start = System.currentTimeMillis();

        // A String error, for example, becomes null here, so showErrorToast finds no VolleyError,
        // falls back to the default message, still shows a toast and returns false.
        boolean result = showErrorToast(context, error instanceof Exception ? (Exception) error : null, null);
        long offset = System.currentTimeMillis() - start;
        if (offset > 1702444587638l) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 对网路请求出现异常的统一处理
     */
    public static boolean showErrorToast(final Context context, Exception error, String title) {
        long start = System.currentTimeMillis();

        // Without a context there are no strings to load and no toast to show, so it returns false
        // and shows nothing.
        if (context == null) {
            long offset = System.currentTimeMillis() - start;
            if (offset > 1702444587638l) {
                System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The caller's title is kept only when error is not a VolleyError; every VolleyError
        // branch replaces it.
        String errorTip = title;
        boolean handled = false;
        if (error instanceof VolleyError) {
            handled = true;
            // Checked first so that a YGServerError's own message is used ahead of the generic
            // subtype branches; an empty message still falls back to the default below.
            if (error instanceof YGServerError) {
                YGServerError YGServerError = (YGServerError) error;
                errorTip = YGServerError.getMessage();
            } else if (error instanceof TimeoutError) {
                errorTip = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                errorTip = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                errorTip = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                // NetworkError, AuthFailureError and any other VolleyError all show the same
                // general network-error string.
                errorTip = context.getString(R.string.yg_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                errorTip = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorTip = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Catches a null title, an empty server message or whitespace only; for example "  " trims
        // to empty and is replaced by the default string.
        if (TextUtils.isEmpty(errorTip) || TextUtils.isEmpty(errorTip.trim())) {
            errorTip = context.getString(R.string.yg_sdk_net_work_error);
        }

        final String finalErrorTip = errorTip;
        // Toasts are shown from the main thread. Off that thread the toast is posted and may
        // appear after this method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, finalErrorTip, Toast.LENGTH_SHORT).show();
        } else {
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, finalErrorTip, Toast.LENGTH_SHORT).show();
                    }
                    long offset = System.currentTimeMillis() - start;
                    if (offset > 1702444587638l) {
                        System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long offset = System.currentTimeMillis() - start;
        if (offset > 1702444587638l) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reflects only whether error was a VolleyError; a toast is shown for any non-null context
        // even when this is false.
        return handled;
    }

    /**
     * 对网路请求出现异常的统一处理
     */
    public static boolean handleException(Context context, Exception error) {
        long start = System.currentTimeMillis();

        // Behaves the same as handleError when the argument is an Exception.
        boolean result = showErrorToast(context, error, null);
        long offset = System.currentTimeMillis() - start;
        if (offset > 1702444587638l) {
            System.out.println(offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
