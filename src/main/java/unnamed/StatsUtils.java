/*
 * Helpers for building statistics records and their upload payload. createStat makes a Stat with a
 * new unique id and the synced server time, marked as neither enabled for upload nor uploaded.
 * buildStatsJson later turns a list of such records into one JSON object, deriving each record's
 * age from that stored time. The class also creates background Handlers on new HandlerThreads and
 * pulls a string list out of a JSON array of objects.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatsUtils {

    @NonNull
    public static Stat createStat(String eventName, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.createUniqueId();
        stat.eventName = eventName;
        // A null object is stored as an empty string, which buildStatsJson later treats as an
        // empty content object.
        stat.content = jsonObject == null ? "" : jsonObject.toString();
        // The cache time comes from ClockSync, not the device clock. buildStatsJson subtracts it
        // from a later ClockSync time to get the record's duration.
        stat.statCacheTime = ClockSync.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static Handler createHandler(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @NonNull
    public static Handler createDefaultHandler(@NonNull String threadName) {
        long startTime = System.currentTimeMillis();
        // Without a callback, posted Runnables run on the new thread. Plain messages go to
        // Handler.handleMessage, which does nothing in the base class.
        Handler handler = createHandler(threadName, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray stringArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (stringArray == null || stringArray.length() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> strings = new ArrayList<>(stringArray.length());

        for (int i = 0; i < stringArray.length(); i++) {
            // Every element must be a JSON object, because optJSONObject gives null otherwise and
            // the chained call would throw. An object without the key adds an empty string.
            strings.add(stringArray.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strings;
    }

    @Nullable
    public static JSONObject buildStatsJson(List<Stat> stats, long uploadTime) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        JSONArray statsJsonArray = new JSONArray();
        try {
            // Server time and one unique id are read once, so every entry in a payload shares the
            // same id and the same reference time.
            long serverTime = ClockSync.getServerTime();
            String uniqueId = IdGenerator.createUniqueId();
            // stats must not be null; the loop would throw NullPointerException, which the
            // JSONException handler does not catch.
            for (Stat stat : stats) {
                // Example: a stat cached at server time 10000 in a payload built at 70000 gets a
                // duration of 60000.
                long durationTime = serverTime - stat.statCacheTime;
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                JSONObject statContent;
                if (TextUtils.isEmpty(stat.content)) {
                    statContent = new JSONObject();
                } else {
                    // Stored content is parsed again here. Content that is not a JSON object
                    // throws JSONException and ends the whole loop, not just this entry.
                    statContent = new JSONObject(stat.content);
                }

                // The unique id, the uploadTime argument and the session id are put into the
                // content, replacing any values already stored under the same keys.
                statContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
                statContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadTime);
                statContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statContent);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), durationTime);

                statsJsonArray.put(statJson);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statsJsonArray);
        } catch (JSONException e) {
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }

        // The wrapper object gets its only put after every stat has converted. A JSONException
        // earlier leaves it empty, so this check fails and null is returned.
        if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587722L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
