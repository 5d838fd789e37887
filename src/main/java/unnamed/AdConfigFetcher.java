/*
 * Posts JSON bodies to three ad endpoints through ConfigFetcher.postJson, after decryptWithSecret
 * turns each path constant into the path that is sent. The preload and high-eCPM calls send an
 * empty object and pass the raw JSON response on. The position call builds its body from Settings2
 * and converts the response before the caller sees it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Asks the server for the ad configuration: the preload switches, the config of one position
 * (parsed into a PositionConfigBean) and the user's high-eCPM pools. The product-to-position map
 * is ConfigFetcher.fetchConfig.
 */
public class AdConfigFetcher extends ConfigFetcher {

    public AdConfigFetcher(Context context) {
        super(context);
    }

    public void fetchBasicConfig(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        send("ad/preload", new JSONObject(), listener, errorListener);
    }

    public void fetchUserConfig(ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        send("ad/highEcpm", new JSONObject(), listener, errorListener);
    }

    public void fetchAdConfig(Settings2 settings, ApiCallbacks.SuccessListener<PositionConfigBean> listener,
                              ApiCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // productId comes from getName and positionId from getLabel; the ecpms object is added
        // only when hasValues is true, with each key mapped to its Double.
        try {
            body.put("productId", settings.getName());
            body.put("positionId", settings.getLabel());
            body.put("mode", settings.getMode());
            if (settings.hasValues()) {
                JSONObject values = new JSONObject();
                for (Map.Entry<String, Double> entry : settings.getValues().entrySet()) {
                    values.put(entry.getKey(), entry.getValue());
                }
                body.put("ecpms", values);
            }
        } catch (JSONException e) {
            // A body that cannot be built is reported as a Volley ParseError, and nothing is sent.
            errorListener.onError(new ParseError(e));
            return;
        }
        send("ad/position", body, response -> {
            PositionConfigBean config;
            try {
                // fastjson converts the response text; any exception here reaches errorListener as
                // a ParseError, and listener is then not called.
                config = JSON.parseObject(response.toString(), PositionConfigBean.class);
            } catch (Exception e) {
                errorListener.onError(new ParseError(e));
                return;
            }
            // This call sits outside the try, so an exception thrown by the listener is not taken
            // for a parse failure.
            listener.onSuccess(config);
        }, errorListener);
    }

    private void send(String path, JSONObject body, ApiCallbacks.SuccessListener<JSONObject> listener,
                      ApiCallbacks.ErrorListener errorListener) {
        // Every request passes its path through decryptWithSecret before posting.
        postJson(decryptWithSecret(path), body, listener, errorListener);
    }
}
