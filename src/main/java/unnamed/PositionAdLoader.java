/*
 * Specializes the position ad loader for one request config: it builds a log prefix from the
 * group, path and priority, reports that bids never time out, always wants to load now, never
 * reports itself as showable and does nothing when asked to show. When an ad is shown, it places
 * that loader in its slot and, if a current ad already exists, moves the loader within the chain
 * before the parent handles the event.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdLoader extends AdPositionLoader {
    
    public PositionAdLoader(RequestConfig positionConfig, PositionConfigBean configBean) {
        super(positionConfig, configBean);

        // Built after the super call, reading the inherited groupId and priority along with the
        // config path; it prefixes every log line this class writes.
        this.logPrefix = KeyDecoder.decode(new byte[]{}, new byte[]{})
                + groupId + KeyDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getPath()
                + KeyDecoder.decode(new byte[]{}, new byte[]{}) + priority
                + KeyDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isBidTimeoutReached(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587239L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so a bid timeout never applies to this loader.
        return false;
    }

    @Override
    public void linkLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A loader that has not finished loading is only logged and returns early; the parent's
        // linkLoader runs only for loaded loaders.
        if (!adLoader.isLoaded()) {
            AppLogger.info(logTag, logPrefix + adLoader + KeyDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587239L) {
                System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.linkLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587239L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldLoadNow() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587239L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587239L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int delay) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587239L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, logPrefix + KeyDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        // With no current ad, the shown loader just takes the slot. Otherwise the log records the
        // case, the loader is removed from the chain, put back in the slot and inserted again, all
        // before the parent's onAdShown.
        if (currentAd == null) {
            putLoader(slotId, adLoader);
        } else {
            log.append(KeyDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(adLoader, false);
            putLoader(slotId, adLoader);
            insertLoader(adLoader);
        }
        super.onAdShown(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587239L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
