/*
 * Fetches an encoded authorization string from the backend, unpacks it and runs the Alipay
 * authorization flow with it, then reports the outcome to an AlipayAuthCallback. The string comes
 * from a nested JSON object in the postBasic response, is Base64-decoded, QuickLz-decompressed and
 * read as UTF-8 before AuthTask.authV2 uses it. ConfigParser reads the returned map, and the
 * status and memo values pick exactly one of success, cancel or error. All outcomes go through the
 * null-tolerant notify helpers.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    private static final String authInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String successCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cancelCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String failureCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String networkErrorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultStatusCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String memoErrorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pendingCode = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Delivers at most one outcome per path through the code, either success with an
     * AlipayAuthBean, cancel, or error with a message.
     */
    public static void startAlipayAuth(Activity activity, AlipayAuthCallback callback) {
        try {
            // The second lambda passes the exception's own message, so onError may receive null
            // when the exception carries none.
            ApiClient.getInstance().postBasic(object -> {
                JSONObject authInfoJson = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing nested object ends the flow with an error before any decoding is
                // tried.
                if (authInfoJson == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                String authInfo = authInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                authInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (TextUtils.isEmpty(authInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Base64 must be undone before QuickLz decompression, and only the decompressed
                // bytes are valid UTF-8 auth info; malformed input makes either step throw.
                byte[] decode = Base64.decode(authInfo, Base64.DEFAULT);
                byte[] uncompress = QuickLz.decompress(decode);
                String theAuthInfo = new String(uncompress, StandardCharsets.UTF_8);

                AuthTask authTask = new AuthTask(activity);
                // authV2 returns its result map only once the Alipay flow ends; the true argument
                // is passed to the SDK as its second option.
                Map<String, String> result = authTask.authV2(theAuthInfo, true);
                ConfigParser parser = new ConfigParser(result, true);
                String resultStatus = parser.getAppKey();

                // Success needs both the status from getAppKey and the value from getLinkUrl to
                // match, so a success status with any other link value falls through to the later
                // branches.
                if (TextUtils.equals(resultStatus, successCode) && TextUtils.equals(parser.getLinkUrl(), resultStatusCode)) {
                    // The bean needs both fields, so an empty value on either one turns a
                    // successful authorization into an error.
                    if (TextUtils.isEmpty(parser.getAdSource()) || TextUtils.isEmpty(parser.getSubtitle())) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        notifySuccess(callback, new AlipayAuthBean(parser.getAdSource(), parser.getSubtitle()));
                    }
                } else if (TextUtils.equals(resultStatus, cancelCode)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, failureCode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(parser.getLinkUrl(), memoErrorCode)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, e -> notifyError(callback, e.getMessage()));
        } catch (Exception e) {
            // Covers exceptions thrown during the postBasic call; the lambda bodies are covered
            // only if they run inside that call.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null callback is allowed and the result is then dropped, as in the other two helpers.
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
