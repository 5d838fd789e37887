/*
 * Delivers a BidCallback outcome by wrapping the callback call in a Runnable handed to
 * ThreadUtils2.postToMainThread. The calling thread therefore returns without running the callback
 * itself. A null callback is ignored, and the result or message is captured when the method is
 * called.
 */
package unnamed;

/**
 * 回调分发帮助类
 */
public class CallbackDispatcher {
    /**
     * The result goes unchanged to onSuccess inside the posted Runnable; nothing here checks it
     * for null.
     */
    public static <T> void dispatchSuccess(final BidCallback<T> callback, final T result) {
        long start = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long time = System.currentTimeMillis() - start;
                    if (time > 1702444587640L) {
                        System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587640L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the same path as dispatchSuccess but calls onError with the message; the raw
     * BidCallback type accepts a callback of any result type.
     */
    public static void dispatchFailure(final BidCallback callback, final String message) {
        long start = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    callback.onError(message);
                    long time = System.currentTimeMillis() - start;
                    if (time > 1702444587640L) {
                        System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1702444587640L) {
            System.out.println(time + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
