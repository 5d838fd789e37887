/*
 * Caches a long timestamp backed by PreferenceStore2 under a decoded key. setValue writes to the
 * store first, then updates the field. getValue rereads the store only when the current time minus
 * the cached value exceeds 30000 ms. The field holds the value itself, not the time it was
 * fetched, so a stored value that stays older than 30 s is reread on every call.
 */
package unnamed;

/**
 * 长整型值（时间戳）缓存；写入时直接落盘，缓存值早于当前时间 30 秒以上时重新从存储读取
 */
public class ThrottledValueCache {

    /**
     * Created when the instance is built, so AppBootstrap.getApplication() is called at that
     * point.
     */
    private final PreferenceStore2 store = new PreferenceStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    private static final int intervalMs = 30_000;
    /**
     * Starts at 0, so the first getValue reads the store. It afterwards holds the last value read
     * or written.
     */
    private long lastFetchTime = 0;


    /**
     * 获取默认间隔
     *
     * @return long
     */
    public long getInterval() {
        long startTime = System.currentTimeMillis();
        long temp = intervalMs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 获取当前值
     *
     * @return long
     */
    public long getValue() {
        long startTime = System.currentTimeMillis();
        // For example, a value 40000 ms in the past gives 40000 > 30000 and a reload, while one
        // 10000 ms in the past is returned from the field.
        if (System.currentTimeMillis() - lastFetchTime > intervalMs) {
            lastFetchTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long temp = lastFetchTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 设置新值
     *
     * @param newValue long
     */
    public void setValue(long newValue) {
        long startTime = System.currentTimeMillis();
        // Written to storage before the field, so a later reload returns the same number.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
        lastFetchTime = newValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587429L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
