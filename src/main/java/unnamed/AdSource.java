/*
 * onEvent sends one named event with its JSON parameters and the context to log it with.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The analytics service that ad and app events go to (AdServiceHolder hands out the app's own, else the no-op BaseEventLogger).
 */
public interface AdSource {
    void onEvent(Context context, String eventName, JSONObject params);
}
