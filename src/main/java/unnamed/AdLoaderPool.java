/*
 * Keeps a bounded set of ad loaders guarded by a read-write lock. tryAdd compares the current
 * count with maxSize. When the pool is full it logs a rejection. Otherwise it hands the loader's
 * onCached to the main-thread helper, adds the loader under the write lock and logs the
 * acceptance. remove first tries equality-based removal and then falls back to matching source id
 * and ad id. recordEvent builds cacheKey from the first loader's position id and writes messages
 * through AppLogger.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool implements AdAdapter {

    /**
     * Capacity checked by tryAdd; it defaults to 0, so until setMaxSize gives a positive value
     * every tryAdd is rejected, because 0 >= 0.
     */
    public int maxSize;
    /**
     * Log tag, filled on the first recordEvent while empty and then reused for every later loader,
     * whatever its position id.
     */
    public String cacheKey;

    /**
     * A HashSet, so duplicates are decided by AdLoader's equals and hashCode; adding an equal
     * loader leaves the size unchanged.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Removes the first loader whose source id and ad id both equal the given loader's, through
     * the iterator so the set is not modified mid-iteration; it is only called from remove, which
     * holds the write lock.
     */
    private void removeLoader(AdLoader loader) {
        long stringDecodeTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            // A stored loader with a null source id or ad id makes equals throw
            // NullPointerException here.
            if (next.getSourceId().equals(loader.getSourceId()) && next.getAdId().equals(loader.getAdId())) {
                iterator.remove();
                break;
            }
        }

        long endStringDecodeTime = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds this fixed threshold; the same check
        // closes each method below.
        if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
            System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当前缓存数
     */
    @Override
    public int size() {
        long stringDecodeTime = System.currentTimeMillis();
        // The read lock lets size run alongside other readers while keeping out the writers in
        // tryAdd and remove.
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long endStringDecodeTime = System.currentTimeMillis();
            if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
                System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 从缓存池中移除该广告
     *
     * @param loader 要移除的数据的原型
     */
    @Override
    public void remove(AdLoader loader, boolean isUsed) {
        long stringDecodeTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Set.remove relies on equals and hashCode; when it finds nothing, for example for a
            // different instance describing the same ad, the id-based scan tries again.
            if (!loaders.remove(loader)) {
                removeLoader(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long endStringDecodeTime = System.currentTimeMillis();
            if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
                System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 尝试存放到缓存池
     *
     * @param loader 广告对象
     */
    @Override
    public boolean tryAdd(AdLoader loader) {
        long stringDecodeTime = System.currentTimeMillis();
        // With maxSize 3 and three loaders cached, count 3 >= 3 and the loader is rejected; with
        // two cached it proceeds.
        int count = getCount();
        if (count >= maxSize) {
            // The rejection is logged with the channel name, current count, maxSize and ad id; the
            // method returns false without touching the set or calling onCached.
            recordEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endStringDecodeTime = System.currentTimeMillis();
            if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
                System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // onCached is handed to the main-thread helper before the add, so it is scheduled even if
        // the loader is already in the set or the add throws.
        ThreadUtils2.postToMainThread(loader::onCached);
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long endStringDecodeTime = System.currentTimeMillis();
            if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
                System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        // The logged count is the value read before adding, so it is one less than the new size
        // unless the loader was already present.
        recordEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endStringDecodeTime = System.currentTimeMillis();
        if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
            System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the same number as size() but without taking the read lock; tryAdd calls it before
     * acquiring the write lock.
     */
    public int getCount() {
        long stringDecodeTime = System.currentTimeMillis();
        int count;
        count = loaders.size();
        long endStringDecodeTime = System.currentTimeMillis();
        if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
            System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * The key is fixed by the first loader seen, so later loaders with other position ids still
     * log under that first key.
     */
    public void recordEvent(AdLoader loader, String msg) {
        long stringDecodeTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
        }
        AppLogger.debugChunked(cacheKey, msg);

        long endStringDecodeTime = System.currentTimeMillis();
        if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
            System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置最大缓存数
     */
    @Override
    public void setMaxSize(int maxSize) {
        long stringDecodeTime = System.currentTimeMillis();
        // The new limit takes effect on the next tryAdd; loaders already cached are not evicted
        // when the limit shrinks.
        this.maxSize = maxSize;
        long endStringDecodeTime = System.currentTimeMillis();
        if (endStringDecodeTime - stringDecodeTime > 1702444587285L){
            System.out.println(endStringDecodeTime - stringDecodeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
