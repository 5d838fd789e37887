package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager2 extends AdLoaderNode implements Observer {
    private static final int DEFAULT_LOAD_LIMIT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdLoader currentLoader;
    public boolean isEnabled;
    public boolean isLoading;
    public boolean isLoadLocked;
    public boolean autoRefresh;
    private AdLoadListener loaderManager;
    private AdLoader activeLoader;
    private AdLoader pendingLoader;

    public void onAdLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isDestroyed()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587213L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (this.activeLoader != null && adLoader == this.activeLoader) {
            // 检查是否需要锁定填充
            if (isLoadLocked) {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                if (adLoader.isFinished() && adLoader.isSuccess() && adLoader.valid) {
                    this.candidates.add(adLoader);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1702444587213L)
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // 检查请求是否成功并填充了当前请求窗口。
            if (adLoader.isFinished() && adLoader.isSuccess()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.valid) {
                    removeBidResult(adLoader);
                    AdLoader adLoader2 = this.currentLoader;
                    bindLoaders(adLoader, adLoader2);
                    AdLoader current = getCurrent();
                    AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (current != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : ""), this.enabled);
                    AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                    isBidTimeoutReached(current);
                    AdLoader current2 = getCurrent();
                    AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (current2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + current2.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : ""), this.enabled);
                    TaskRunner.postToMainThread(() -> reportAdLoaded2());
                    this.isLoading = true;
                    AdRequestController controller = this.slot;
                    if (controller != null) {
                        controller.saveConfig(this.slotId);
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1702444587213L)
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getPositionId());
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getPositionId(), this.enabled);
                prepareLoader(this.activeLoader);
            }
        }
        if (this.pendingLoader != null && adLoader == this.pendingLoader) {
            if (adLoader.valid) {
                this.mainHandler.removeCallbacksAndMessages(null);
                putLoader(this.slotId, adLoader);
                this.pendingLoader = null;
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            } else {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1702444587213L)
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (this.isEnabled) {
            if (adLoader.isSuccess() && adLoader.needsReport() && !adLoader.reported) {
                long uptimeMillis = SystemClock.uptimeMillis();
                adLoader.getStatistics().setLoadEndTime(uptimeMillis);
                if (adLoader.isSuccess()) {
                    adLoader.getStatistics().setFillTime(uptimeMillis);
                }
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                ErrorReporter.reportEvent(adLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            }
            if (autoRefresh) ensureFilled();
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1702444587213L)
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (canUseLoader(adLoader)) {
            if (adLoader.valid) {
                removeBidResult(adLoader);
            }
            AdLoader findBestLoader = findBestLoader();
            if (findBestLoader != null) {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(findBestLoader, false);
                insertLoader(findBestLoader);
            }
            if (hasNoCycle()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (findBestLoader != null) {
                    this.fromCache = true;
                    AdLogger.debug(logTag, logPrefix + findBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findBestLoader.getSourceInfo().getSourceName(), this.enabled);
                }
                startLoadTask();
            } else {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            }
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1702444587213L)
                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (hasNoCycle() && isBusy()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.fromCache = true;
            startLoadTask();
            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis8 > 1702444587213L)
                System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (canLoadNext()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            clearHead(true);
            onRefresh();
        }
        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis9 > 1702444587213L)
            System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void startLoadTask() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRunner.dispatchToMain(() -> runLoadCycle(), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444587213L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDestroy() {
        // 默认释放资源。
        long currentTimeMillis = System.currentTimeMillis();
        this.candidates.clear();
        if (!this.loaderManager.isActive()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1702444587212L)
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdLoader adLoader = this.headLoader;
        AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.sortByPrice ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (adLoader != null) {
            String str = adLoader.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isSuccess() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isFinished() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            adLoader.destroy();
            getLoaderCache().remove(this.adKey);
            adLoader = adLoader.getNext();
        }
        this.mainHandler.postDelayed(loaderManager.getTimeoutTask(), this.timestamp);
        new AdRequestController.CallbackBridge(this.slot).onFinish();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1702444587212L)
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
