/*
 * Parses the payload as JSON and, when one key holds the expected route value, starts the
 * configured target activity in a new task and returns true; any other payload returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class ActivityJsonRouter extends AbstractChainHandler {
    @Override
    public boolean tryHandleLocally(Context activityContext, String payload) {
        long startTime = System.currentTimeMillis();
        try {
            // A payload that is not valid JSON throws here, and the catch turns that into false
            // instead of letting the exception escape.
            JSONObject payloadJson = new JSONObject(payload);
            String routeKey = payloadJson.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A missing key gives an empty string from optString, so both an absent key and any
            // other value reject the payload.
            if (TextUtils.isEmpty(routeKey) || !routeKey.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                return false;
            }
            // A matching payload still returns true when no config or target activity is set; it
            // counts as handled without anything being launched.
            if (AppBootstrap.getConfig() != null && AppBootstrap.getConfig().getTargetActivity() != null) {
                Intent intent = new Intent(activityContext, AppBootstrap.getConfig().getTargetActivity());
                // This flag lets startActivity run from a context that is not an Activity, which
                // Android otherwise rejects.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityContext.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587328L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
