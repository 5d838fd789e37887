/*
 * Ad source that is ready as soon as it is constructed and never fetches anything, so callers of
 * the AdRequestBase contract get fixed answers whatever the input.
 */
package unnamed;

import android.content.Context;

public class DefaultAdConfig extends AdRequestBase {

    public DefaultAdConfig() {
        super();
        // Flags readiness straight away because startLoad has nothing to wait for.
        markReady();
    }

    /**
     * Does no loading and ignores both context and config.
     */
    @Override
    public void startLoad(Context context, AdSourceConfig config) {
        long startTime = System.currentTimeMillis();
        // 不执行任何加载
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when the measured milliseconds exceed this fixed
        // threshold; every method here uses the same check.
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every call returns the same decoded constant, so all instances report one cache key.
     */
    @Override
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();

        String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * Rejects every code, whatever its value.
     */
    @Override
    public boolean checkCode(int code) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Accepts every status, whatever its value.
     */
    @Override
    public boolean checkStatus(int status) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587289L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
