// Stand-in for the Sensors Analytics SDK's SensorsDataAPI: records events, profiles and super properties in memory.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {

    /** A tracked event as the SDK would send it: its name, its properties merged over the super properties, and who. */
    public static class Event {
        public final String name;
        public final JSONObject properties;
        public final String distinctId;

        Event(String name, JSONObject properties, String distinctId) {
            this.name = name;
            this.properties = properties;
            this.distinctId = distinctId;
        }
    }

    /** Every event tracked in this process, oldest first. */
    public static final List<Event> EVENTS = new ArrayList<>();

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private boolean dataCollectEnabled = true;
    private boolean installationTracked;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    /**
     * Reads only the disable flag and ignores the server URL and the other options, where the SDK
     * would start sending events to that URL.
     */
    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        synchronized (INSTANCE) {
            INSTANCE.dataCollectEnabled = !options.dataCollectDisabled;
        }
    }

    /** False while the options disabled collection and nothing enabled it since (events are still kept). */
    public synchronized boolean isDataCollectEnabled() {
        return dataCollectEnabled;
    }

    public synchronized void enableDataCollect() {
        dataCollectEnabled = true;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    /**
     * Null until identify is called; the SDK answers its anonymous id instead.
     */
    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties, true);
    }

    public synchronized JSONObject getSuperProperties() {
        return superProperties;
    }

    /**
     * Unlike the SDK, adds no preset properties such as $time or $os to the event.
     */
    public void track(String eventName, JSONObject properties) {
        synchronized (this) {
            JSONObject merged = new JSONObject();
            copy(superProperties, merged, true);
            copy(properties, merged, true);
            EVENTS.add(new Event(eventName, merged, distinctId));
        }
    }

    /** Tracks the install event once per process. */
    public void trackInstallation(String eventName) {
        synchronized (this) {
            if (installationTracked) {
                return;
            }
            installationTracked = true;
        }
        track(eventName, null);
    }

    public synchronized void profileSet(JSONObject properties) {
        copy(properties, profile, true);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        copy(properties, profile, false);
    }

    /** The user profile as set so far. */
    public synchronized JSONObject getProfile() {
        return profile;
    }

    /** The SDK would let the page's own Sensors events go through the app; the pages here send none. */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }

    /** Forgets every event, property, profile and identity (for tests). */
    public static void reset() {
        synchronized (INSTANCE) {
            EVENTS.clear();
            INSTANCE.dataCollectEnabled = true;
            INSTANCE.installationTracked = false;
            INSTANCE.distinctId = null;
            clear(INSTANCE.superProperties);
            clear(INSTANCE.profile);
        }
    }

    private static void copy(JSONObject from, JSONObject to, boolean overwrite) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (overwrite || !to.has(key)) {
                try {
                    to.put(key, from.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    private static void clear(JSONObject object) {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = object.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        for (String key : keys) {
            object.remove(key);
        }
    }
}
