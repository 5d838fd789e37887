/*
 * A named pool of ad loaders that passes size, add, capacity and removal calls to AdLoaderPool
 * unchanged and only adds timing around each call. The channel name is fixed at construction and
 * returned by getChannelName. Each override prints its elapsed milliseconds only when they exceed
 * a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedChannel extends AdLoaderPool {
    /**
     * Set once in the constructor; a null name is stored as given.
     */
    private final String channelName;

    public TimedChannel(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String result = channelName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587287L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int size() {
        long startTime = System.currentTimeMillis();
        int result = super.size();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587287L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean tryAdd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The superclass result is returned unchanged; whether a full pool rejects the loader is
        // decided by AdLoaderPool.
        boolean result = super.tryAdd(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587287L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setMaxSize(int maxSize) {
        long startTime = System.currentTimeMillis();
        // The capacity is stored by the superclass with no validation here.
        super.setMaxSize(maxSize);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587287L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(AdLoader loader, boolean destroy) {
        long startTime = System.currentTimeMillis();
        // The destroy flag is passed through, so whether the loader is destroyed is decided by the
        // superclass.
        super.remove(loader, destroy);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587287L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
