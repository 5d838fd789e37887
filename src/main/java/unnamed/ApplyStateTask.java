/*
 * Runnable that applies config through UserConfigManager.callApplyConfig, passing the info held by
 * a ConfigResultCallback and the boolean this task was built with, and times the call.
 */
package unnamed;

import java.io.PrintStream;

public class ApplyStateTask implements Runnable {
    public final ConfigResultCallback resultCallback;
    public final boolean flag;

    public ApplyStateTask(ConfigResultCallback resultCallback, boolean flag) {
        this.resultCallback = resultCallback;
        this.flag = flag;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        ConfigResultCallback callback = this.resultCallback;
        // The manager is reached through the callback's handler, two references deep, so both must
        // be non-null when run() executes.
        UserConfigManager.callApplyConfig(callback.handler.owner, callback.info, this.flag);
        long elapsed = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds followed by a decoded suffix only when the call took
        // longer than the fixed limit.
        if (elapsed > 1702444587351L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }
}
