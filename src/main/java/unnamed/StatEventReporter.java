/*
 * Reports one user-profile property at a time to SensorsReporter2.uploadProfile, always passing
 * false as the second argument. Each helper builds a one-entry JSONObject under a decoded key and
 * uploads it. Failures are caught and dropped. For recordPositionName and trackResult, that covers
 * only JSONException.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.answer.util.UserGroupTestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class StatEventReporter {

    /**
     * A null or empty name returns early, so nothing is uploaded for it.
     */
    public static void trackNonEmptyPositionName(String position_name) {

        if (TextUtils.isEmpty(position_name)) {
            return;
        }
        try {

            JSONObject eventParams = new JSONObject();
            eventParams.put(StringCipher.decode(new byte[]{}, new byte[]{}), position_name);

            SensorsReporter2.uploadProfile(eventParams, false);
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the method above, this sends null or empty names too, and any exception during the
     * upload is swallowed.
     */
    public static void trackPositionName(String position_name) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringCipher.decode(new byte[]{}, new byte[]{}), position_name);
            SensorsReporter2.uploadProfile(eventParams, false);
        } catch (Exception e) {

        }
    }

    /**
     * Only JSONException is caught here, so a runtime exception from uploadProfile reaches the
     * caller, unlike trackPositionName.
     */
    public static void recordPositionName(String position_name) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringCipher.decode(new byte[]{}, new byte[]{}), position_name);
            SensorsReporter2.uploadProfile(eventParams, false);
        } catch (JSONException e) {

        }
    }

    /**
     * Chooses among three values in a fixed order: a primary user group match wins, then the
     * PrefsStore enabled flag, else the first default.
     */
    public static void trackAdType() {
        try {
            String ad_type_name = StringCipher.decode(new byte[]{}, new byte[]{});
            if (UserGroupTestManager.Companion.getInstance().isPrimaryUserGroupMatched()) {
                ad_type_name = StringCipher.decode(new byte[]{}, new byte[]{});
            } else if (PrefsStore.getInstance().isEnabled()) {
                ad_type_name = StringCipher.decode(new byte[]{}, new byte[]{});
            }
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringCipher.decode(new byte[]{}, new byte[]{}), ad_type_name);
            SensorsReporter2.uploadProfile(eventParams, false);
        } catch (Exception e) {

        }
    }

    /**
     * The boolean is stored as a JSON boolean, not as a string.
     */
    public static void trackResult(boolean result) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringCipher.decode(new byte[]{}, new byte[]{}), result);
            SensorsReporter2.uploadProfile(eventParams, false);
        } catch (JSONException e) {

        }
    }
}
