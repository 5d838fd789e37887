/*
 * Main-thread half of StateCallback: calls UserConfigManager.callApplyResult with the callback's
 * owner and response and the boolean the task was posted with.
 */
package unnamed;

import java.io.PrintStream;

public class StateUpdateTask implements Runnable {
    public final StateCallback callback;
    public final boolean flag;

    public StateUpdateTask(StateCallback callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        StateCallback stateCallback = this.callback;
        // Owner and response are read from the callback, so the task applies the same pair that
        // StateCallback was built with.
        UserConfigManager.callApplyResult(stateCallback.owner, stateCallback.response, this.flag);
        long elapsed = System.currentTimeMillis();
        elapsed -= start;
        if (elapsed > 1702444587351L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }
}
