/*
 * Base class for an ad request whose subclasses supply startLoad and getCacheKey. The readiness
 * flag is volatile and changes only through markReady and markNotReady, so isReady on another
 * thread sees the latest value. loadAd runs startLoad synchronously and then always reports
 * success to the callback. The other public methods are overridable defaults that return fixed
 * values or do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdRequestBase {
    /**
     * Starts as false and is read by isReady.
     */
    private volatile boolean ready;
    /**
     * Public and defaults to true; nothing in this class reads it.
     */
    public boolean enabled = true;

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        try{
            return false;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The includeZipped argument is not read; the warning is always the cache key followed by a
     * fixed suffix, logged with a null tag.
     */
    public void logStatus(boolean includeZipped) {
        long startTime = System.currentTimeMillis();
        try{
            AppLogger.warn(null, getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Deprecated
    public boolean checkCode(int code) {
        long startTime = System.currentTimeMillis();
        try{
            return false;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to the abstract getCacheKey, so the label is whatever the subclass returns.
     */
    public String getCacheKeyLabel() {
        long startTime = System.currentTimeMillis();
        try{
            return getCacheKey();
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        try{
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports ok=true with a null message as soon as startLoad returns, without waiting for any
     * asynchronous work it starts. A null callback is allowed, and if startLoad throws, the
     * callback is not called at all.
     */
    public void loadAd(Context appContext, AdSourceConfig request, LoadCallback cb) {
        long startTime = System.currentTimeMillis();
        try{
            startLoad(appContext, request);
            if (cb != null) cb.onResult(true, null);
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public abstract void startLoad(Context appContext, AdSourceConfig request);

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        try{
            return ready;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public abstract String getCacheKey();

    /**
     * The value argument is ignored and the result is always true, the opposite of checkCode's
     * default of false.
     */
    @Deprecated
    public boolean checkStatus(int value) {
        long startTime = System.currentTimeMillis();
        try{
            return true;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        try{
            return null;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void markReady() {
        long startTime = System.currentTimeMillis();
        try{
            ready = true;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void markNotReady() {
        long startTime = System.currentTimeMillis();
        try{
            ready = false;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void onActivityResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        try{
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        try{
            return 0;
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 288) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A plain field that is not volatile, unlike ready, so there is no visibility guarantee across
     * threads.
     */
    private boolean debugMode;

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Receives the outcome of loadAd. In this class ok is always true and msg is always null.
     */
    public interface LoadCallback {
        void onResult(boolean ok, String msg);
    }
}
