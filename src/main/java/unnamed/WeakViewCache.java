/*
 * Maps string keys to views through weak references, so the cache alone never keeps a view from
 * being garbage collected. putView stores or refreshes an entry, getView returns the view if it is
 * still reachable, and release empties the map and disables the cache; once views is null, puts
 * are ignored and gets return null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 借助 WeakReference 存放目标View
 */
public class WeakViewCache {

    /**
     * Set to null by release; every method checks for that before touching the map.
     */
    private Map<String, WeakReference< ? extends View>> views = new HashMap<>();

    public View getView(String key) {
        long mmStart = System.currentTimeMillis();
        if (views == null) {
            long mmCost = System.currentTimeMillis() - mmStart;
            if (mmCost > 1702444587051L) {
                System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> viewRef = views.get(key);
        // A missing key and a collected view both give null, so callers cannot tell them apart.
        View res = viewRef == null ? null : viewRef.get();
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587051L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void release() {
        long mmStart = System.currentTimeMillis();
        // An empty map is left in place, so release on an empty cache keeps it usable; only a
        // non-empty one is nulled.
        if (views != null && !views.isEmpty()) {
            Set<Map.Entry<String, WeakReference<? extends View>>> views = this.views.entrySet();
            for (Map.Entry<String, WeakReference<? extends View>> view : views) {
                WeakReference<? extends View> value = view.getValue();
                if(value !=null) {
                    value.clear();
                }
            }
            this.views.clear();
            this.views = null;
        }
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587051L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *
     * @param key View key
     * @param view 要缓存的View
     * @param <T> T 扩展
     */
    public <T extends View> void putView(String key, T view) {
        long mmStart = System.currentTimeMillis();
        if (views == null) {
            long mmCost = System.currentTimeMillis() - mmStart;
            if (mmCost > 1702444587051L) {
                System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean needUpdate = true;
        WeakReference<? extends View> current = views.get(key);
        if (current != null) {
            // 如果当前就是原始的 View,则表示没有改变
            View ref = current.get();
            // Identity check: re-putting the same live view keeps the existing reference, while a
            // different view or a collected one is replaced.
            if (ref != null && ref == view) {
                needUpdate = false;
            }
        }
        if (needUpdate) {
            WeakReference<? extends View> viewInfo = new WeakReference<>(view);
            views.put(key, viewInfo);
        }
        long mmCost = System.currentTimeMillis() - mmStart;
        if (mmCost > 1702444587051L) {
            System.out.println(mmCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
