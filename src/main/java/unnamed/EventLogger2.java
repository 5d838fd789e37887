/*
 * Builds small JSON attribute objects and passes them to AppBootstrap.trackEvent under decoded
 * event names. logBoolean and logLong each put the given name and value under two decoded keys.
 * logLongEvent and logAll call them with a decoded name, and logAll also writes one info line
 * through AppLogger. toStatusText maps an integer status to one of two decoded labels.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件日志工具类
 */
public class EventLogger2 {
    /**
     * 记录带布尔值的事件
     * @param eventName 事件名称
     * @param status 状态
     */
    public static void logBoolean(String eventName, boolean status) {
        long startTime = System.currentTimeMillis();
        JSONObject attributes = new JSONObject();
        
        // A JSONException is only printed; trackEvent still runs with whatever keys were added
        // before the failure.
        try {
            attributes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            attributes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // The event name passed to trackEvent is a fixed decoded string, so the caller's eventName
        // travels only inside the attributes.
        AppBootstrap.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), attributes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587425L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录带长整型值的事件
     * @param eventName 事件名称
     * @param duration 数值
     */
    public static void logLong(String eventName, long duration) {
        long startTime = System.currentTimeMillis();
        JSONObject attributes = new JSONObject();

        try {
            attributes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // duration is stored as a JSON long, so it is not converted to a string or a
            // floating-point value.
            attributes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppBootstrap.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), attributes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587425L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 状态转字符串
     * @param status 状态
     */
    public static String toStatusText(int status) {
        long startTime = System.currentTimeMillis();
        // Only 1 selects the first label; 0, negative numbers and any other value all get the
        // second.
        String text = (status == 1) ? 
                StringDecoder.decode(new byte[]{}, new byte[]{}) : 
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587425L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * 记录长整型事件
     * @param status 状态
     * @param duration 数值
     * @param extra 额外信息
     */
    public static void logLongEvent(boolean status, long duration, int extra) {
        long startTime = System.currentTimeMillis();
        // Delegates to logLong with a fixed decoded event name, so the logged value is duration.
        logLong(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587425L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出日志并记录布尔值事件
     * @param status 状态
     * @param count 数量
     * @param duration 数值
     */
    public static void logAll(boolean status, int count, long duration) {
        long startTime = System.currentTimeMillis();
        // The info line joins status, count and duration with decoded separators, while the
        // tracked event that follows carries only status.
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
        logBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587425L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
