/*
 * Wraps a callback so a value reaches it even if no caller supplies one. The constructor posts a
 * main-thread task that, after delayMs, delivers defVal and then runs onComplete. An earlier
 * deliver() call removes that same task before forwarding. The scheduled Runnable is kept in a
 * field so the identical object can be removed later.
 */
package unnamed;

/**
 * 在指定延迟后自动以默认值回调的包装器。
 * <p>
 * 若在延迟内调用 accept()，则取消计时并直接转发给委托；
 * 若延迟结束仍未调用，则以默认值回调，随后执行 onComplete。
 *
 * @param <T> 回调值的类型
 */
public class DelayedValueSink<T> implements AdCallback2<T> {
    private final AdCallback2<T> delegate;
    private final Runnable scheduled;
    private Runnable onComplete;

    public DelayedValueSink(AdCallback2<T> src, int delayMs, T defVal) {
        delegate = src;
        // The lambda captures defVal, so the default is fixed at construction.
        scheduled = () -> deliverDefault(defVal);
        // The timer counts from construction, not from any later call.
        ThreadUtils2.postMainDelayed(scheduled, delayMs);
    }

    private void deliverDefault(Object out) {
        long startTime = System.currentTimeMillis();
        deliver((T) out);
        // onComplete runs only on this timeout path, after the delegate. An explicit deliver()
        // never triggers it, and it must be set before the delay elapses for this check to see it.
        if (onComplete != null) {
            onComplete.run();
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1702444587329L) {
            System.out.println(delta
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void deliver(T out) {
        long startTime = System.currentTimeMillis();
        // The task is removed before forwarding. Nothing stops a second call, and each call
        // forwards its value to the delegate again.
        ThreadUtils2.removeMainCallbacks(scheduled);
        if (delegate != null) {
            delegate.deliver(out);
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1702444587329L) {
            System.out.println(delta
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOnComplete(Runnable r) {
        long startTime = System.currentTimeMillis();
        onComplete = r;

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1702444587329L) {
            System.out.println(delta
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
