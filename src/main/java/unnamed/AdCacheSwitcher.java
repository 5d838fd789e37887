/*
 * Turns an ad cache monitor on or off from global config events delivered on the main thread
 * through the default EventBus. registerEvents must run before any config event can reach
 * onGlobalConfig2Event, and unregisterEvents stops further delivery. The class holds at most one
 * monitor in cacheMonitor: a status of 1 creates and starts it the first time, and any other
 * status stops, releases and drops it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheSwitcher {
    /**
     * Null means no monitor is running. It is created lazily and only replaced after being
     * released, so repeated events with status 1 never start a second monitor.
     */
    private AdCacheMonitor cacheMonitor;


    public void unregisterEvents() {
        long startTime = System.currentTimeMillis();
        try{
            EventBus.getDefault().unregister(this);
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 330) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void registerEvents() {
        long startTime = System.currentTimeMillis();
        try{
            EventBus.getDefault().register(this);
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 330) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so cacheMonitor is only touched from
     * that thread by this handler. A null config or a null reqFreqConfig returns early and leaves
     * the current monitor as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(BidInfoChecker biddingSourceCodeChecker) {
        long startTime = System.currentTimeMillis();
        try{
            GlobalAdConfig globalConfig = biddingSourceCodeChecker.getBidInfo();
            if (globalConfig == null || globalConfig.reqFreqConfig == null) {
                return;
            }
            if (globalConfig.reqFreqConfig.bidCacheStatus == 1) {
                // 模式为1时开启缓存监控
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    // init is called before start on the new monitor, and the order is kept here.
                    cacheMonitor.init();
                    cacheMonitor.start();
                }
            } else {
                // 其他模式关闭并释放缓存监控
                if (cacheMonitor != null) {
                    // stop comes before release, the reverse of the start-up order; the field is
                    // then cleared even when no monitor existed, so the next status-1 event builds
                    // a new one.
                    cacheMonitor.stop();
                    cacheMonitor.release();
                }
                cacheMonitor = null;
                // 打印log信息
                AppLogger.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }finally {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1702444587000L + 330) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
