package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager2 extends AdLoaderNode implements Observer {

    // Upper bound on how many loaders of the chain are walked, guarding against cycles
    private static final int DEFAULT_LOAD_LIMIT = 0x19;
    public final Handler mainHandler;
    public boolean isLoading;
    public boolean autoRefresh;
    public AdLoaderNode fallback;
    public boolean isEnabled;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private AdLoadListener loaderManager;
    private AdLoader pendingLoader; {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setFallback(AdLoaderNode fallback) {
        this.fallback = fallback;
    }

    public void startLoading() {
        fillEmptySlot();
        isBidTimeoutReached(null);
        AdLoader loader = getCurrent();

        if (loader != null) {
            ready = true;
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.postToMainThread(() -> reportLoaderLoaded(loader));

        } else {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId, enabled);
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            ThreadUtils2.postToMainThread(this::reportAdFailed);
        }

        isLoading = true;

        if (slot != null) {
            slot.saveConfig(slotId);
        }
    }

    public boolean hasBestLoader() {
        return findBestLoader() != null;
    }

    @Override
    public void onRefresh() {
        loaderManager.notifyLoad();
    }

    public AdLoader selectBestLoader() {
        AdLoader head = headLoader;

        if (head == null) {
            return null;
        }

        AdLoader bestLoader = null;

        AdLoader current = head;
        int guard = DEFAULT_LOAD_LIMIT;

        while (current != null && guard > 0) {
            if (isLoaderUsable(current) && current.loadFinished && current.loadSucceeded) {
                // Only loaders with a known ecpm compete; the highest one wins
                if (current.ecpm != null && (bestLoader == null || current.ecpm > bestLoader.ecpm)) {
                    bestLoader = current;
                }
            }
            current = current.getNextLoader();
            guard--;
        }

        if (guard == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        return bestLoader;
    }

    public AdLoader peekCachedLoader() {
        if (!fromCache) {
            return null;
        }

        AdLoader cachedLoader = headLoader;
        return cachedLoader != null ? cachedLoader.peekCached() : null;
    }

    public AdLoaderNode getFallback() {
        return this.fallback;
    }

    public void setLoaderManager(AdLoadListener loaderManager) {
        this.loaderManager = loaderManager;
        this.dirty = loaderManager instanceof AdLoadController || loaderManager instanceof AdRequestController2;
    }

    public void processLoader(AdLoader loader) {
        if (isEnabled) {
            loader.setBidPrice(0.0);
        }

        loader.finishLoad();
        finishLoader(loader);

        if (sortByPrice) {
            dispatchLoader(loader);
        } else {
            queueLoader(loader);
        }

        if (isEnabled) {
            loader.setStatus(0x2);
        }
    }

    @Override
    public AdLoader takeNext(boolean forceFetch) {
        if (!fromCache) {
            return null;
        }

        AdLoader currentLoader = headLoader;
        if (currentLoader != null) {
            return currentLoader.pollCached();
        }

        if (!forceFetch) {
            return null;
        }

        AdLoader pending = pollLoader(false);
        if (pending != null) {
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pending.getSourceName(), enabled);
            insertLoader(pending);
            return getCurrent();
        }

        return null;
    }

    public boolean checkChainReady() {
        AdLoader current = headLoader;
        int guard = DEFAULT_LOAD_LIMIT;

        while (current != null && guard > 0) {
            boolean statusMatch = current.hasCache() && Boolean.TRUE.equals(loaderFlags.get(current));
            if (!current.loadFinished && !statusMatch) {
                return false;
            }
            current = current.getNextLoader();
            guard--;
        }

        if (guard == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        return true;
    }

    public boolean isLoaderUsable(AdLoader loader) {
        if (loader.isCacheEnabled() && loader.hasCache() && loader.isCacheValid() && !loader.cacheUsed) {
            return true;
        }
        return loader.loadFinished && loader.loadSucceeded;
    }

    @SuppressLint({"DefaultLocale"})
    @Override
    public void onLoaded(AdLoader loader) {
        AppLogger.logInfo(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPrefix, loader.getPriority(), loader.ecpm, loader.getSourceName(), loader.getConfig().describe()),
                enabled);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (sortByPrice) {
            dispatchLoader(loader);
        } else {
            queueLoader(loader);
        }

        if (!isEnabled || autoRefresh) {
            fillEmptySlot();
        }

        finishLoader(loader);
    }

    @Override
    public void release() {
        super.release();

        if (fallback != null) {
            fallback.release();
        }

        mainHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPrepare(AdLoader loader) {
        AppLogger.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (sortByPrice) {
            dispatchLoader(loader);
        } else {
            queueLoader(loader);
        }

        if (!isEnabled || autoRefresh) {
            fillEmptySlot();
        }
    }
}
