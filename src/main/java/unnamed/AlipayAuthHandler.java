/*
 * Runs an Alipay payment synchronously and maps the SDK's result map onto the pay callback; it
 * also keeps the last auth info handed in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/** Alipay's pay: hands the server's signed order to PayTask; resultStatus "9000" is paid, anything else is not. */
public class AlipayAuthHandler extends AppContextHolder implements AuthHandler {

    private String authToken;

    @Override
    public void startAuthFlow(Activity activity, String orderInfo, String orderId, PayResultCallback callback) {
        // payV2 blocks until the payment ends, so this method should be called off the main
        // thread.
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        String status = result.get("resultStatus");
        if (TextUtils.equals(status, "9000")) {
            callback.onSuccess();
        } else {
            // A missing or empty status becomes code -1. Otherwise the status text is parsed as
            // the code, e.g. "1234" gives 1234, and memo goes as the message.
            callback.onError(TextUtils.isEmpty(status) ? -1 : Integer.parseInt(status), result.get("memo"));
        }
    }

    @Override
    public void saveAuthToken(Context context, String authInfo) {
        authToken = authInfo;
    }
}
