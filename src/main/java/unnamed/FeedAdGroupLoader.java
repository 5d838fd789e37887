/*
 * Answers show requests for a group of ad loaders and never starts a load by itself. canShow takes
 * the current loader from pollAd, and if that loader fails its checks it swaps in one from
 * pollLoader and asks again; with no current loader the answer comes from next. showAd hands the
 * whole group to FullScreenAdController.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FeedAdGroupLoader extends BaseBannerAd {

    public FeedAdGroupLoader(RequestConfig requestConfig, PositionConfigBean positionConfig) {
        super(requestConfig, positionConfig);
        // logPrefix joins groupId, the request path and priority with decoded separators, and it
        // starts the info log line in canShow.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldLoadNow() {
        long startTime = System.currentTimeMillis();

        try {
            // Always returns false, so this group never asks for an immediate load; the finally
            // block still runs its timing check.
            return false;
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444587239L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        try {
            AdLoader ad = pollAd(true);
            if (null != ad) {
                // A loader counts as showable when it is not shown, not expired and not bidding,
                // or when it has not failed to show and CachedAdEntry.isLoaderValid returns false
                // for it.
                if ((!ad.isShown() && !ad.isExpired() && !ad.isBidding()) || (!ad.isShowFailed() && !CachedAdEntry.isLoaderValid(ad))) {
                    return true;
                } else {
                    // Swap the current loader for the next group's loader and check again
                    AdLoader nextAd = pollLoader(ad.isBidding());
                    if (null != nextAd) {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAd.getDebugInfo(), enabled);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The stale loader is removed before the replacement is inserted, and only
                        // then does canShow run again, so the retry sees the new loader.
                        removeLoader(ad);
                        insertLoader(nextAd);
                        return canShow();
                    } else {
                        return false;
                    }
                }
            } else if (null != next) {
                return next.canShow();
            } else {
                return false;
            }
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444587239L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(final Activity activity, int count) {
        long startTime = System.currentTimeMillis();
        try {
            // Display is delegated with this group and the requested count; the method adds only
            // timing around it.
            FullScreenAdController.showAds(this, activity, count);
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444587239L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
