/*
 * Wraps a callback so that at most one result reaches it, even if deliver is called many times or
 * from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements AdCallback2<T> {
    private final AtomicBoolean delivered;
    private final AdCallback2<T> delegate;

    public OnceCallback(AdCallback2<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    // Forwards only the first result to the delegate.
    @Override
    public void deliver(T result) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // compareAndSet lets exactly one caller flip the flag, and later calls forward nothing.
        // With a null delegate, that single result is dropped.
        if (this.delivered.compareAndSet(false, true)) {
            AdCallback2<T> callback = this.delegate;
            if (callback != null) {
                callback.deliver(result);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1702444587328L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
