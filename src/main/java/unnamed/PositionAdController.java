/*
 * Decides whether an ad position can show a cached ad, and hands showing off to the full-screen
 * controller. canShow checks the loader returned by pollAd. If that loader fails the reuse test,
 * it swaps in a replacement from pollLoader and checks again. With no cached loader it defers to
 * the next node in the chain. shouldLoadNow always declines an immediate load.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdController extends AdPositionLoader {

    public PositionAdController(RequestConfig requestConfig, PositionConfigBean positionConfigBean) {
        super(requestConfig, positionConfigBean);
        // Built once from the inherited groupId and priority plus the request path, so every log
        // line from canShow carries the same position context.
        StringBuilder sb = new StringBuilder();
        sb.append(CoreDefault.decode(new byte[]{}, new byte[]{}));
        sb.append(groupId);
        sb.append(CoreDefault.decode(new byte[]{}, new byte[]{}));
        sb.append(requestConfig.getPath());
        sb.append(CoreDefault.decode(new byte[]{}, new byte[]{}));
        sb.append(priority);
        sb.append(CoreDefault.decode(new byte[]{}, new byte[]{}));
        logPrefix = sb.toString();
    }

    @Override
    public boolean shouldLoadNow() {
        long start = System.currentTimeMillis();
        try {
            // Always false, so this node never asks for a load right away; the finally block still
            // times the call.
            return false;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587238L) {
                System.out.println(duration + CoreDefault.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canShow() {
        long start = System.currentTimeMillis();
        try {
            // A null result means no cached loader here, so the check falls through to the next
            // node.
            AdLoader loader = pollAd(true);
            if (loader != null) {
                // The cached loader can be shown as is, unless it has to be swapped for a replacement
                if (!loader.isShown() && !loader.isExpired() && !loader.isBidding()
                        || !loader.isShowFailed() && !CachedAdEntry.isLoaderValid(loader)) {
                    return true;
                }
                // The replacement is polled with the same bidding flag as the loader it replaces.
                AdLoader replacement = pollLoader(loader.isBidding());
                if (replacement != null) {
                    AppLogger.logInfo(logTag, logPrefix + CoreDefault.decode(new byte[]{}, new byte[]{}) + replacement.getPositionId(), enabled);
                    log.append(CoreDefault.decode(new byte[]{}, new byte[]{}));
                    // The old loader is removed before the replacement is inserted; the recursive
                    // canShow then re-tests the new entry, repeating while replacements keep
                    // failing and more exist.
                    removeLoader(loader);
                    insertLoader(replacement);
                    boolean canShow = canShow();
                    return canShow;
                }
                // With no replacement the answer is false, and the next node is not consulted.
                return false;
            }
            AdLoaderNode next = this.next;
            if (next != null) {
                boolean canShow = next.canShow();
                return canShow;
            }
            return false;
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587238L) {
                System.out.println(duration + CoreDefault.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity, int delayMillis) {
        long start = System.currentTimeMillis();
        try {
            // Passes this node so the full-screen controller can reach its loaders; the delay is
            // forwarded unchanged.
            FullScreenAdController.showAds(this, activity, delayMillis);
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1702444587238L) {
                System.out.println(duration + CoreDefault.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
