/*
 * Supplies an event hook whose onEvent does no work beyond timing its own empty body, so every
 * event passed to it is dropped.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class BaseEventLogger extends ServiceLocatorAdapter {
    
    @Override
    public void onEvent(Context context, String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
