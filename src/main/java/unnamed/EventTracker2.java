/*
 * Builds analytics event payloads as JSON objects and routes them to a local reporter, a
 * configuration module, an ad event tracker or an ad service. Most send methods fill a JSONObject
 * with keys from StringDecoder and pass it to dispatchEvent. dispatchEvent either queues the event
 * in pendingEvents while AppConfigModule is deferring events, or hands it to the EventReporter4
 * store. Queued events stay in memory until flushPendingEvents is called with false, which
 * re-dispatches them in arrival order and then flushes LifecycleTracker. The ad reporting methods
 * forward their arguments unchanged to AdEventTracker, and sendTrackingUrl schedules a stamped URL
 * upload directly on the store. One shared instance comes from getInstance, and a static one-shot
 * value set by setPendingExtra is attached to the next sendPendingEvent call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件追踪器
 */
public class EventTracker2 {

    /**
     * Lazily created single instance returned by getInstance; every caller shares its pending
     * queue and its store.
     */
    private static EventTracker2 instance;

    /**
     * Application context taken in the constructor, so the tracker does not keep an Activity
     * alive; it is passed on to LifecycleTracker, AdEventTracker and AdServiceHolder.
     */
    private Context appContext;

    /**
     * Static one-shot value: setPendingExtra writes it and sendPendingEvent reads it and resets it
     * to null, so one value is attached to at most one event. volatile makes a write on one thread
     * visible to the thread that later sends.
     */
    private static volatile String pendingExtra;

    /**
     * Events held back during deferral, in arrival order; null until the first cachePendingEvent
     * call and emptied by flushPendingEvents.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Receives every event that dispatchEvent does not defer, plus the URLs built by
     * sendTrackingUrl.
     */
    private EventReporter4 localStore;

    /**
     * Private, so instances come only from getInstance; the store is built once here and reused
     * for the tracker's lifetime.
     */
    private EventTracker2(Context context) {
        this.appContext = context.getApplicationContext();
        this.localStore = new EventReporter4(appContext);
    }

    /**
     * Overwrites any earlier value that has not been consumed yet; null or an empty string means
     * the next sendPendingEvent adds no extra field.
     */
    public static void setPendingExtra(String extra) {
        long a = System.currentTimeMillis();
        pendingExtra = extra;
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inner holder that pairs an event name with its payload. The payload is kept by reference, so
     * changes the caller makes to that JSONObject after dispatch are visible when the event is
     * flushed.
     */
    public class PendingEvent {
        public String key;
        public JSONObject params;
        public PendingEvent(String key,JSONObject params){
            this.key = key;
            this.params = params;
        }
    }

    /**
     * Called only by dispatchEvent during deferral. The list is created on first use and
     * duplicates are kept, so the same name and payload sent twice are flushed twice.
     */
    private void cachePendingEvent(String key,JSONObject params) {
        long a = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(key,params));
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the timestamp and the current time to calendars in the default time zone and
     * compares their DAY_OF_YEAR fields. For example, a timestamp from 23:59 yesterday gives
     * false, and one from 00:01 today gives true.
     */
    private boolean isSameDay(long timestamp) {
        long a = System.currentTimeMillis();
        Calendar eventTime = Calendar.getInstance();
        eventTime.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        boolean sameDay = eventTime.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    /**
     * The url string must hold JSON object text. It is parsed, a nested object under a decoded key
     * is fetched or created, productId and traceId are written into it, and the whole object is
     * serialized again. Any failure returns the input unchanged.
     */
    public static String appendTrackingInfo(String url, String productId, String traceId) {
        long a = System.currentTimeMillis();
        String result;
        try {
            JSONObject data = new JSONObject(url);
            JSONObject m = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reuses an existing nested object so its other keys survive; a new one is attached to
            // data only when it is absent.
            if (m == null) {
                m = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), m);
            }
            // With org.json, putting a null value removes the key, so a null productId or traceId
            // leaves that key out of the nested object.
            m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), traceId);
            result = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Example: input "abc" makes the JSONObject constructor throw, and "abc" is returned
            // as is.
            result= url;
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Maps a network name to UROIAdEnum.ADN by exact, case-sensitive match against three decoded
     * names, checked in order. Anything else, null included, yields other, because equals is
     * called on the decoded constant and not on adn.
     */
    private UROIAdEnum.ADN parseAdn(String adn) {
        long a = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adn)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from building two instances. Only the
     * context from the first successful call is kept; later contexts are ignored.
     */
    public static EventTracker2 getInstance(Context context) {
        long a = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker2.class) {
                try {
                    if (instance == null) {
                        instance = new EventTracker2(context);
                    }
                } catch (Throwable e) {
                    long b = System.currentTimeMillis();
                    if(b-a>1702444587721L){
                        System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventTracker2 result = instance;
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void sendEmptyEvent() {
        long a = System.currentTimeMillis();
        // Sends a decoded event name with no payload; the null travels through dispatchEvent
        // unchanged, into the queue or to postEvent.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the other senders, this one goes straight to AppConfigModule.handleEvent instead of
     * dispatchEvent, so it is neither deferred nor written to the local store.
     */
    public void sendDefaultEvent() {
        long a = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getModule(AppConfigModule.class).handleEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Acts only when isConfigOk is false: each cached event goes back through dispatchEvent in
     * arrival order, the list is cleared, and LifecycleTracker is flushed. With true the call does
     * nothing and queued events stay queued.
     */
    public void flushPendingEvents(boolean isConfigOk) {
        long a = System.currentTimeMillis();
        if (!isConfigOk) {
            if (pendingEvents != null) {
                for (PendingEvent msg : pendingEvents) {
                    // Re-dispatching runs the deferral check again for each event, so events reach
                    // the store only once AppConfigModule no longer defers.
                    dispatchEvent(msg.key,msg.params);
                }
                // Clearing after the loop rather than during it keeps the iteration valid; the
                // list object itself is kept for reuse.
                pendingEvents.clear();
            }
            LifecycleTracker.getInstance(appContext).flush();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the call when message is null or empty. userType and userId are each added only when
     * non-empty, so the payload has one to three fields.
     */
    public void sendUserEvent(String userId, String message, String userType) {
        long a = System.currentTimeMillis();
        if (TextUtils.isEmpty(message)) {
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(userType)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userType);
            }
            if (!TextUtils.isEmpty(userId)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There is no empty check here: a null message is put as null, which removes the key, so a
     * payload without that field is dispatched.
     */
    public void sendStringEvent(String message) {
        long a = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dispatchEvent sits outside the try block, so the payload is sent even if a put fails. A null
     * adUnitId or adType leaves its key out.
     */
    public void sendPairEvent(String adUnitId, String adType) {
        long a = System.currentTimeMillis();
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParams);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single routing point for most senders in this class. The deferral flag is read from
     * AppConfigModule on every call, so switching it takes effect for the next event.
     */
    public void dispatchEvent(String eventName, JSONObject payload) {
        long a = System.currentTimeMillis();
        // Events are held back while the module asks for deferral and sent later by flushPendingEvents
        if (ModuleRegistry.getModule(AppConfigModule.class).isDeferringEvents()) {
            cachePendingEvent(eventName,payload);
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When not deferring, the name and payload are handed to EventReporter4.postEvent exactly
        // as given.
        localStore.postEvent(eventName, payload);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Packs key and value into a two-field payload; value is stored as a JSON number, so 1500
     * stays 1500 rather than the string "1500".
     */
    public void sendLongEvent(String key, long value) {
        long a = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * businessCode must be non-null, because getText is called on it and only JSONException is
     * caught. City comes from UserService and is left out when no user info exists or the city is
     * null. Entries of jsonObject are copied last, so a map key equal to a fixed key replaces that
     * field.
     */
    public void reportDetailedEvent(int eventType, Label businessCode, String channel, String item, long timeText, Map<String, Object>
            jsonObject) {
        long a = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), businessCode.getText());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
            UserInfo region = ModuleRegistry.getModule(UserService.class).getUserInfo();
            String city = null;
            if (null != region) {
                city = region.getCurrentCity();
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            // Zero or negative, for example 0, omits the field entirely instead of sending 0.
            if (timeText > 0) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeText);
            }
            if (null != jsonObject) {
                String str;
                Object m;
                for (Map.Entry<String, Object> v : jsonObject.entrySet()) {
                    str = v.getKey();
                    m = v.getValue();
                    // A value JSONObject cannot hold, such as a NaN double, throws JSONException.
                    // The whole event is then dropped, since dispatchEvent is inside the same try
                    // block.
                    payload.put(str, m);
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When args is given, the type field is written into the caller's own object, and that same
     * instance is dispatched, so the caller sees the added key.
     */
    public void sendObjectEvent(String type, JSONObject args) {
        long a = System.currentTimeMillis();
        try {
            JSONObject payload = (null == args ? new JSONObject() : args);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as sendObjectEvent with its own decoded event name. A non-null data object is
     * changed in place and dispatched by reference, so later edits to it also change a queued
     * event.
     */
    public void storeEvent(String name, JSONObject data) {
        long a = System.currentTimeMillis();
        try {
            JSONObject payload = (null == data ? new JSONObject() : data);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * sessionId is optional and left out when null or empty; the other three fields are always
     * written, and a null adType or adId removes its key.
     */
    public void sendAdEvent(int eventType, String adType, String adId, String sessionId) {
        long a = System.currentTimeMillis();
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            dataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            dataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            if (!TextUtils.isEmpty(sessionId)) {
                dataJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-field payload that holds eventKey under a decoded key and is dispatched under a fixed
     * decoded event name.
     */
    public void sendSimpleEvent(String eventKey) {
        long a = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the arguments unchanged to AdEventTracker.reportAdSkip; this tracker's pending
     * queue and local store are not used.
     */
    public void reportAd(String adType, String adId, String adInfo, int adCount, @Nullable Map<String, Object>
            ext) {
        long a = System.currentTimeMillis();
        AdEventTracker.getInstance(appContext).reportAdSkip(adType, adId, adInfo, adCount, ext);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void emptyHook() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh strategy with StrategyFactory on each call and hands it to
     * LifecycleTracker.initTracking, so repeated calls pass a new strategy object each time.
     */
    public void syncConfig() {
        long a = System.currentTimeMillis();
        LifecycleTracker.getInstance(appContext).initTracking(new StrategyFactory().createStrategy());
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pass-through to AdEventTracker.reportAdEvent with the same argument order; the pending queue
     * and local store here are bypassed.
     */
    public void reportAdWithExtras(Label adPlatform, String adFormat, String adStrategy, int adState, @Nullable Map<String,
            Object> expandsMap, Map<String, Object> osMap) {
        long a = System.currentTimeMillis();
        AdEventTracker.getInstance(appContext).reportAdEvent(adPlatform, adFormat, adStrategy, adState, expandsMap, osMap);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pass-through to AdEventTracker.requestReport with the arguments unchanged.
     */
    public void reportAdSlot(int requestType, String adType, String adId, String sessionId, String extraInfo) {
        long a = System.currentTimeMillis();
        AdEventTracker.getInstance(appContext).requestReport(requestType, adType, adId, sessionId, extraInfo);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike most senders, eventType is used as the event name itself. The map is converted with
     * new JSONObject(map), and a null map sends a null payload. Any exception during conversion is
     * printed and the event is dropped.
     */
    public void sendMapEvent(String eventType, Map<?, ?> eventData) {
        long a = System.currentTimeMillis();
        try {
            dispatchEvent(eventType, eventData == null ? null : new JSONObject(eventData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both this method and reportAdBasic forward to AdEventTracker.reportAdShow with the same
     * argument order, passing their int as the count argument.
     */
    public void reportAdShow(Label adPlatform, String adFormat, String adStrategy, int showCount, @Nullable Map<String,
            Object> expandsMap) {
        long a = System.currentTimeMillis();
        AdEventTracker.getInstance(appContext).reportAdShow(adPlatform, adFormat, adStrategy, showCount, expandsMap);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same JSONObject is dispatched and then given to AdServiceHolder.onEvent. If dispatch
     * queues it, both holders share that one object.
     */
    public void sendPendingEvent(String eventName) {
        long a = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(pendingExtra)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                // Clearing right after use keeps the value from also riding on the next
                // sendPendingEvent call.
                pendingExtra = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
            AdServiceHolder.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rejects an empty url or a non-positive time, then a time whose day of year differs from
     * today's, logging a warning in each case. A URL that passes gets two query parameters
     * appended and is scheduled for upload on the local store without going through dispatchEvent.
     */
    public void sendTrackingUrl(String url, long time) {
        long a = System.currentTimeMillis();
        if (TextUtils.isEmpty(url) || time <= 0) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // For example, a time from yesterday evening returns here and nothing is uploaded.
        if (!isSameDay(time)) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if(b-a>1702444587721L){
                System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uri.Builder keeps the query parameters already in url and encodes the appended ones; a
        // url already carrying ?a=1 gains two more pairs after a=1.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the send time, not the time argument, which is used only for the checks above.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String mergeUrl = builder.build().toString();
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + mergeUrl);
        localStore.scheduleUpload(mergeUrl);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * eventData is added only when non-empty. As in sendPendingEvent, the same object is both
     * dispatched and passed to AdServiceHolder.onEvent.
     */
    public void sendTwoFieldEvent(String eventType, String eventData) {
        long a = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            if (!TextUtils.isEmpty(eventData)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            AdServiceHolder.getInstance().onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pass-through to AdEventTracker.reportAdRequestExtra with the arguments unchanged, including
     * the possibly null expandsMap.
     */
    public void reportAdDetail(Label adPlatform, String adFormat, String adStrategy, int adCount,
                               @Nullable Map<String, Object> expandsMap, Map<String, Object> osMap) {
        long a = System.currentTimeMillis();
        AdEventTracker.getInstance(appContext).reportAdRequestExtra(adPlatform, adFormat, adStrategy, adCount, expandsMap, osMap);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same call as reportAdShow; adState is passed in the position that reportAdShow uses for its
     * count.
     */
    public void reportAdBasic(Label adPlatform, String adFormat, String adStrategy, int adState, @Nullable Map<String,
            Object> expandsMap) {
        long a = System.currentTimeMillis();
        AdEventTracker.getInstance(appContext).reportAdShow(adPlatform, adFormat, adStrategy, adState, expandsMap);
        long b = System.currentTimeMillis();
        if(b-a>1702444587721L){
            System.out.println(b-a+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
