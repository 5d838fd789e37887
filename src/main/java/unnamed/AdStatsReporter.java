/*
 * Turns each ad statistics call into one JSON payload and dispatches it under the single event
 * name ad_stat. Every public report method picks a kind string and sets code and message, then
 * passes them to send. send adds the whole AdPositionConfig record as a fastjson string when one
 * is given. sendPayload and report skip send and go out under the caller's own event name through
 * AppBootstrap.trackEvent.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad statistics reports: one event per load step, filter, error or removal of a position's ad,
 * carrying the statistics record (AdPositionConfig) with a code and a message. The events go to the
 * app's event pipe (EventTracker2); the statistics server behind it is not part of this project.
 */
public final class AdStatsReporter {

    public static final String logTag = "AdStat";

    /**
     * Every send payload goes out under this one name; the kind field inside the payload tells the
     * reports apart.
     */
    static final String EVENT_AD_STAT = "ad_stat";

    private AdStatsReporter() {
    }

    /** A new id for one request's reports. */
    public static String getDeviceToken() {
        return IdGenerator.createUniqueId();
    }

    /** Copies the position's limits from its config into the record. */
    public static void applyLimits(AdPositionConfig config, PositionConfigBean positionConfig) {
        // If either argument is null the copy is skipped; only the ecpm limit is copied, into
        // maxItems.
        if (config != null && positionConfig != null) {
            config.setMaxItems(positionConfig.getEcpmLimit());
        }
    }

    public static void reportEvent(AdPositionConfig config) {
        send("event", config, 0, null);
    }

    /** The price a loader was given: the floor it bid from (show = false) or the price it showed at. */
    public static void reportEvent(AdPositionConfig config, boolean show, double price) {
        // show picks the kind: true gives show_price and false gives floor_price. The price goes
        // in message as its decimal text, e.g. 1.5 becomes "1.5".
        send(show ? "show_price" : "floor_price", config, 0, String.valueOf(price));
    }

    public static void reportEventWithCode(AdPositionConfig config, int code) {
        send("event", config, code, null);
    }

    /** A loader left out of the chain; the code says why (platform, item, skip, show limit). */
    public static void reportFiltered(AdPositionConfig config, int reason) {
        send("filtered", config, reason, null);
    }

    public static void reportError(AdPositionConfig config, int code, String message) {
        send("error", config, code, message);
    }

    public static void reportResponse(AdPositionConfig config, ResponseStatus status, int code, String message) {
        // With a status, the message is the text, a space and the status as fastjson JSON. A null
        // message then reads as the text "null" ahead of the JSON.
        send("response", config, code, status != null ? message + " " + JSON.toJSONString(status) : message);
    }

    public static void reportSummary(AdPositionConfig config) {
        send("summary", config, 0, null);
    }

    public static void reportSession(AdPositionConfig config) {
        send("session", config, 0, null);
    }

    public static void reportNoOp(AdPositionConfig config) {
        send("noop", config, 0, null);
    }

    public static void reportRemoval(AdPositionConfig config, String cacheKey, int reason, String sourceName) {
        // cacheKey and sourceName are joined by one space; a null becomes the text "null".
        send("removal", config, reason, cacheKey + " " + sourceName);
    }

    public static void reportPerformanceMetrics(AdPositionConfig config, long start, long end, long duration) {
        // The three values are joined with spaces, e.g. 100, 250 and 150 give "100 250 150". Their
        // unit is whatever the caller passes.
        send("timing", config, 0, start + " " + end + " " + duration);
    }

    public static void reportKeyValue(String key, String value) {
        send("key", null, 0, key + " " + value);
    }

    public static void reportCodeAndMessage(int code, String message) {
        send("message", null, code, message);
    }

    /** A local cache that could not be read. */
    public static void reportCacheError(CacheErrorEvent event) {
        // event must not be null, since its tag and message are read directly.
        send("cache_error", null, 0, event.tag + " " + event.message);
    }

    /**
     * code is always written, and it is 0 for the plain events. The message key is left out when
     * message is null, and the record is left out when config is null.
     */
    static void send(String kind, AdPositionConfig config, int code, String message) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("kind", kind);
            payload.put("code", code);
            if (message != null) {
                payload.put("message", message);
            }
            if (config != null) {
                payload.put("record", JSON.toJSONString(config));
            }
        } catch (JSONException e) {
            // A payload that cannot be built is dropped without dispatch or log.
            return;
        }
        EventTracker2.getInstance(AppBootstrap.getApplication()).dispatchEvent(EVENT_AD_STAT, payload);
    }

    /** Sends a named event with its payload through the event tracker (as AppBootstrap.trackEvent). */
    public static void sendPayload(String eventName, JSONObject payload) {
        AppBootstrap.trackEvent(eventName, payload);
    }

    /** Sends an event payload through the event tracker, its id and value as the event's attributes. */
    public static void report(EventPayload payload) {
        // A JSONException here is ignored, so the event still goes out with whatever attributes
        // were added before the failure.
        JSONObject attributes = new JSONObject();
        try {
            attributes.put("eventId", payload.eventId);
            attributes.put("eventValue", payload.eventValue);
        } catch (JSONException ignored) {
        }
        AppBootstrap.trackEvent(payload.eventName, attributes);
    }
}
