/*
 * Builds and sends one request with an empty JSON body through JsonRequestFactory, using a URL
 * from decryptWithSecret and a secret key from AppInfoBuilder. Each method times its own work and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonApiClient extends NetworkRequestBase {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiClient(Context context) {
        super(context);
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String secretKey = AppInfoBuilder.getTypedValue();
        long endTime = System.currentTimeMillis();
        // The print runs only when elapsed milliseconds exceed this constant; the returned key
        // does not depend on it.
        if (endTime - startTime > 1702444586854L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586854L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    //做网络请求
    public void sendJsonRequest(final ApiCallbacks.SuccessListener<JSONObject> lsnr, final ApiCallbacks.ErrorListener errLsnr) {
        long startTime = System.currentTimeMillis();
        // The request URL comes from the inherited decryptWithSecret applied to a decoded string,
        // not from getBaseUrl here.
        String url = decryptWithSecret(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The retry policy gives a 30,000 ms timeout, one retry and a backoff multiplier of 1, so
        // the timeout stays 30,000 ms on the retry.
        try {
            //生成json
            JSONObject key = new JSONObject();
            ((JsonRequestFactory) JsonRequestFactory.newBuilder(AppBootstrap.getApplication()).url(url).body(key).successListener(lsnr).errorListener(errLsnr).method(1).retryPolicy(
                    new DefaultRetryPolicy(30 * 1000, 1, 1f)).build()).send();
        } catch (Exception e) {
            //添加异常打印堆栈信息
            AppLogger.logException(LOG_TAG, e);
            e.printStackTrace();

            // Exceptions thrown while building or sending reach the caller through the same
            // listener as Volley errors; with a null listener they are only logged.
            if (errLsnr != null) {
                VolleyError error = new VolleyError(e);
                errLsnr.onError(error);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586854L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
