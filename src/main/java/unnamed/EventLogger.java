/*
 * Builds small JSON payloads for analytics events and passes each one to
 * AdStatsReporter.sendPayload, under an event name that StringDecoder supplies. The field names
 * are decoded strings as well. If a JSONException occurs while a payload is being filled, its
 * stack trace is printed and the partly filled payload is still sent. The nested interfaces hold
 * shared constants: decoded string keys and groups of small integer codes.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogger {

    public static void logEvent(int eventCode) {
        final long start = System.currentTimeMillis();
        // eventCode always goes into the payload. The channel from AppBootstrap's config is added
        // only when it is neither null nor empty, because TextUtils.isEmpty treats null as empty.
        JSONObject payloads = new JSONObject();
        try {
            payloads.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            if (!TextUtils.isEmpty(AppBootstrap.getConfig().getChannel())) {
                payloads.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getConfig().getChannel());
            }
        } catch (JSONException e) {
            // The send below still runs after a failure here, so the payload that goes out may be
            // missing fields.
            e.printStackTrace();
        }
        AdStatsReporter.sendPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), payloads);
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587422L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method puts value before count. logIndexAndCount takes the same two ints in the
     * opposite parameter order and puts count first.
     */
    public static void logCountAndIndex(int count, int value) {
        final long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatsReporter.sendPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587422L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logIndexAndCount(int value, int count) {
        final long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),count);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatsReporter.sendPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        final long end = System.currentTimeMillis();
        final long runningTime = end - start;
        if (runningTime > 1702444587422L) {
            System.out.println(runningTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ***************String keys

    public interface StringKeysA {
        /**
         * These values are resolved once, when the interface is first initialized, because
         * interface fields are implicitly static final.
         */
        String stringOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String stringFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public interface StringKeysB {
        String labelOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String labelTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The three int groups reuse the same numbers, with 1 and 2 in all of them. A bare int
     * therefore does not show which group it came from, and callers have to know the group from
     * context.
     */
    public interface IntCodesA {
        int valueOne = 1;
        int valueTwo = 2;
    }
    public interface IntCodesC {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeFive = 5;
        int codeSix = 6;
    }
    public interface IntCodesB {
        int valueOneB = 1;
        int valueTwoB = 2;
        int valueThree = 3;
        int valueFour = 4;
    }

}
