/*
 * init must come before start, because a run that finds no manager returns without posting again;
 * start posts the loop once, stop cancels the pending run, and release drops the manager so a run
 * still queued ends the loop. Both fields are volatile because they are read on the background
 * thread and set by whichever thread calls these methods.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import unnamed.AdCacheManager2;
import unnamed.ThreadUtils2;

/**
 * Watches the ad pools while the global config turns bid caching on (AdCacheSwitcher starts and stops it):
 * once a minute, on the background thread, AdCacheManager2 takes the best cached ad of each ad type from the
 * pools, drops the shown ones and logs what stays.
 */
public class AdCacheMonitor {

    private volatile AdCacheManager2 cacheManager;

    private volatile boolean running;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The field is read once into a local, so a concurrent release cannot null it between
            // the check and the call.
            AdCacheManager2 manager = cacheManager;
            if (!running || manager == null) {
                return;
            }
            manager.refreshCache();
            ThreadUtils2.postBackgroundDelayed(this, AdCacheManager2.MS_PER_MINUTE);
        }
    };

    public void init() {
        cacheManager = new AdCacheManager2(null);
    }

    public void start() {
        // A second start while running returns at once, so only one loop is posted.
        if (running) {
            return;
        }
        running = true;
        ThreadUtils2.postBackgroundDelayed(refreshTask, 0L);
    }

    public void stop() {
        running = false;
        ThreadUtils2.removeBackgroundCallbacks(refreshTask);
    }

    public void release() {
        cacheManager = null;
    }
}
