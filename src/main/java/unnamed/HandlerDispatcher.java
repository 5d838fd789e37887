/*
 * Fans reporting calls out to a fixed, ordered pair of handlers, an EventRateLimiter first and
 * then an AdDisplayLimiter, through one process-wide instance. dispatchFirst stops at the first
 * handler with a positive answer. dispatchCode and dispatchStrings reach every handler, and
 * dispatchItems configures each handler by its concrete type. The handler list is filled only in
 * the constructor and is only read afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HandlerDispatcher {
    /**
     * volatile, so a thread that sees a non-null instance under double-checked locking also sees
     * its fully built handler list.
     */
    private static volatile HandlerDispatcher instance;
    private ArrayList<EventReporter5> handlers = new ArrayList<>();

    public static HandlerDispatcher getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            try {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two instances.
                synchronized (HandlerDispatcher.class) {
                    if (instance == null) {
                        instance = new HandlerDispatcher();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587203L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The failure is traced and then rethrown unchanged, so callers still see it.
                throw e;
            }
        }
        // elapsed-time trace; the threshold is practically never reached
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587203L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Handlers are asked in list order, and the first result above zero wins; later handlers are
     * not called. Zero and negative results are skipped. If EventRateLimiter returns 0 and
     * AdDisplayLimiter returns 3, the answer is 3. If both return -1, the answer is 0.
     */
    public int dispatchFirst(String key, String tag, String msg, boolean isCombinationItem, boolean isUnlock) {
        long currentTimeMillis = System.currentTimeMillis();
        for (EventReporter5 dispatcher : handlers) {
            int result = dispatcher.reportStatus(key, tag, msg, isCombinationItem, isUnlock);
            if (result > 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444587203L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587203L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void dispatchCode(String key, String tag, String msg, int code, String msg2) {
        long currentTimeMillis = System.currentTimeMillis();
        for (EventReporter5 dispatcher : handlers) {
            dispatcher.logDetailedEvent(key, tag, msg, code, msg2);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587203L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each handler gets only the arguments its type takes, and handlers of any other type are left
     * untouched. The window is turned from milliseconds into whole seconds by integer division, so
     * 2500 becomes 2 and anything under 1000 becomes 0.
     */
    public void dispatchItems(int maxCount, int windowMs, int unLockJson, List<String> ids) {
        long currentTimeMillis = System.currentTimeMillis();
        for (EventReporter5 dispatcher : handlers) {
            if (dispatcher instanceof EventRateLimiter) {
                ((EventRateLimiter) dispatcher).configure(windowMs / 1000, maxCount);
            } else if (dispatcher instanceof AdDisplayLimiter) {
                ((AdDisplayLimiter) dispatcher).configure(unLockJson, ids);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587203L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchStrings(String action, String unLockJson, String plotAdId) {
        long currentTimeMillis = System.currentTimeMillis();
        for (EventReporter5 dispatcher : handlers) {
            dispatcher.logEvent(action, unLockJson, plotAdId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587203L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes straight to AppLogger with a fixed prefix before the tag; the handlers are not
     * involved.
     */
    public void logEvent(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587203L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public HandlerDispatcher() {
        handlers.add(new EventRateLimiter());
        handlers.add(new AdDisplayLimiter());
    }
}
