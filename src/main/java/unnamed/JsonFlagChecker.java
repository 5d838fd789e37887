/*
 * Acts as a chain handler step that claims a payload locally. It does so only when the payload
 * parses as a JSON object whose field, named by a decoded key, equals a decoded expected value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFlagChecker extends AbstractChainHandler {

    @Override
    public boolean tryHandleLocally(Context context, String validPayload) {
        long startTime = System.currentTimeMillis();
        try {
            // Any parse failure, including null or non-object text, is caught below and gives
            // false rather than an exception.
            JSONObject jsonObject = new JSONObject(validPayload);
            // A missing field comes back from optString as an empty string, which the isEmpty
            // check rejects, so an absent field returns false.
            String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                if (value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long realSpend = System.currentTimeMillis() - startTime;
                    if (realSpend > 1702444587327L) {
                        System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444587327L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
