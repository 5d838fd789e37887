/*
 * Sends a single analytics event through SensorsDataAPI when a click position from 0 to 2 is
 * reported. reportPosition turns the position into a label and puts it into a one-field
 * JSONObject. sendEvent then tracks that object under a fixed event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsReporter {

    /**
     * The event name comes from StringDecoder on each call, and params goes to track as it stands.
     */
    private static void sendEvent(final JSONObject params) {
        final String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});

        // 发送事件
        SensorsDataAPI.sharedInstance().track(eventName, params);

        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(params.toString());
        }
    }

    public static void reportPosition(int position) {
        String clickPosition;
        switch (position) {
            case 0:
                clickPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                clickPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                clickPosition = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            // Any position outside 0 to 2 maps to an empty label, so the isEmpty check below skips
            // sending.
            default:
                clickPosition = "";
                break;
        }

        if (!TextUtils.isEmpty(clickPosition)) {
            // If put fails with JSONException, the exception is swallowed and no event is sent.
            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickPosition);

                sendEvent(params);
            } catch (JSONException ignored) {
            }
        }
    }
}
