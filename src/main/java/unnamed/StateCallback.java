/*
 * Receives an ad visibility result and stores it on the AdResponse. It then posts a
 * StateUpdateTask to the main thread, so that UserConfigManager applies the result there.
 */
package unnamed;

import java.io.PrintStream;

public class StateCallback implements AdSwitch.AdVisibilityCallback {
    public final UserConfigManager owner;
    public final AdResponse response;

    public StateCallback(UserConfigManager owner, AdResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onResult(boolean adSucceed) {
        long start = System.currentTimeMillis();
        // The response is updated at once on the calling thread; only callApplyResult is deferred
        // to the main thread.
        this.response.loadResult = adSucceed;
        ThreadUtils2.postToMainThread(new StateUpdateTask(this, adSucceed));
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        // Prints the elapsed milliseconds and a decoded suffix only past the fixed limit.
        if (elapsed > 1702444587351L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }
}
