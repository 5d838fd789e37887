/*
 * Records an ad visibility result in the shared AdResultInfo, then posts an ApplyStateTask
 * carrying the same result to the main thread. The handler's follow-up therefore runs there, not
 * on the calling thread. The call also times its own posting step.
 */
package unnamed;

import java.io.PrintStream;

public class ConfigResultCallback implements AdSwitch.AdVisibilityCallback {
    public final JsonResponseHandler handler;
    public final AdResultInfo info;

    public ConfigResultCallback(JsonResponseHandler handler, AdResultInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onResult(boolean adSucceed) {
        long start = System.currentTimeMillis();
        // Stored before the task is posted.
        this.info.loadResult = adSucceed;
        ThreadUtils2.postToMainThread(new ApplyStateTask(this, adSucceed));
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1702444587352L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }
}
