/*
 * Turns a JSON command string into a launch of YGSdkWebActivity. tryHandleLocally parses the
 * string and reads an action name and a nested parameter object. When the action matches and the
 * object is present, it copies that object's fields into Intent extras and starts the activity,
 * returning true. Any other action, a missing object or any exception gives false, and nothing is
 * started.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebActivityLauncher extends AbstractChainHandler {
    @Override
    public boolean tryHandleLocally(Context context, String param) {
        long l = System.currentTimeMillis();
        try {
            // Malformed JSON throws here and is caught below, giving false.
            JSONObject js = new JSONObject(param);
            String action = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject p = js.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The check needs all three conditions: a non-empty action, equal to one fixed value,
            // with the nested object present. Failing any one of them returns false before an
            // Intent is built.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && p != null) {
                // optInt yields 0 when the field is missing or is not a number.
                int webinfoFlag= p.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // In the extras below, a missing string field becomes an empty string and a
                // missing boolean takes the default written beside it. So each extra is put on the
                // Intent whether or not the JSON carries it.
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), webinfoFlag);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The URL is read once and put on the intent at three points: the extra just
                // below, the later extra and the addStringExtras call.
                String originalUrl = p.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), originalUrl);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String referrerCallBack = p.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String attr = p.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), referrerCallBack);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), attr);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), originalUrl);
                // setFlags replaces any earlier flags. Android requires FLAG_ACTIVITY_NEW_TASK
                // when startActivity is called from a context that is not an Activity, such as an
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // optBoolean without a default yields false when the field is missing.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), p.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The whole nested object and the URL are passed to the IntentExtras helpers after
                // the individual extras have been set.
                IntentExtras.addJsonExtra(intent, p);
                IntentExtras.addStringExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), originalUrl);
                intent.setClass(context, YGSdkWebActivity.class);
                // If no matching activity can be started, the exception lands in the catch below,
                // so the method returns false rather than throwing.
                context.startActivity(intent);
            } else {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1702444587327L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1702444587327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1702444587327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True is reached only after startActivity has returned without throwing.
        return true;
    }
}
