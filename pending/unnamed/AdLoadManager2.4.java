package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager2 extends AdLoaderNode implements Observer {
    // Upper bound on how many loaders of the chain are inspected
    private static final int MAX_CHAIN_DEPTH = 25;
    public AdLoaderNode fallback;
    public AdRequestNode currentRequest;
    public boolean isLoading;
    public boolean autoRefresh;
    public boolean isEnabled;
    private boolean isLoaderDisabled;
    public boolean isLoadLocked;
    private boolean isStarted = false;
    private void startLoad(final AdLoader adLoader) {
        long starttime = System.currentTimeMillis();
        this.isLoadLocked = true;
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prepareLoader(adLoader);
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finishLoader(final AdLoader nextLoader) {
        long starttime = System.currentTimeMillis();
        nextLoader.setFinished(true);
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587212L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdFailed() {
        long starttime = System.currentTimeMillis();
        if (this.slot != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdLoaded() {
        long starttime = System.currentTimeMillis();
        final AdLoader current = this.getCurrent();
        if (this.slot != null && current != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdInfo().getValue());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getRequestInfo());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getExtraInfo());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoaded());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName());
        }
        final String loadFirst = (current != null) ? current.getSourceName() : "";
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadFirst + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshAdState() {
        long starttime = System.currentTimeMillis();
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final boolean isActive = this.isEnabled || this.isLoadBusy();
        final boolean b2 = this.fallback == null;
        final boolean b3 = this.autoRefresh && this.currentRequest == null;
        final boolean b4 = this.currentRequest != null && (this.currentRequest.hasNoCycle() || this.currentRequest.loadEnabled);
        final boolean b5 = b2 || b3 || b4;
        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive + StringDecoder.decode(new byte[]{}, new byte[]{}) + b5);
        if (isActive && b5) {
            this.getAdSlot().loadAd(this.adKey);
            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void prepareLoader(final AdLoader adLoader) {
        long starttime = System.currentTimeMillis();
        if (adLoader != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.removeLoader(adLoader);
        }
        this.isLoading = false;
        this.fromCache = false;
        this.isLoaderDisabled = true;
        if (this.sortByPrice) {
            this.scheduleShow();
        }
        else {
            this.startLoadTask();
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587213L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isChainReady() {
        long starttime = System.currentTimeMillis();
        int n = 25;
        for (AdLoader headLoader = this.headLoader; headLoader != null && n > 0; headLoader = headLoader.getNext()) {
            if (!headLoader.loadFinished) {
                starttime = System.currentTimeMillis() - starttime;
                if(starttime > 1702444587213L){
                    System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (headLoader.loadSucceeded) {
                starttime = System.currentTimeMillis() - starttime;
                if(starttime > 1702444587213L){
                    System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            --n;
        }
        if (n == 0 && AppLogger.isEnabled()) {
            AppLogger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587213L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void reportLoaderLoaded(final AdLoader adLoader) {
        long starttime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onAdEvent(final AdBidInfo2 adBidInfo) {
        long starttime = System.currentTimeMillis();
        this.loadAdAbove(adBidInfo.price);
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdSuccess() {
        long starttime = System.currentTimeMillis();
        final AdLoader current = this.getCurrent();
        if (this.slot != null && current != null) {
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdInfo().getValue());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getRequestInfo());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getExtraInfo());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slot.isLoaded());
            this.slot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName());
        }
        final String loadFirst = (current != null) ? current.getSourceName() : "";
        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadFirst + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587214L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillFromLoaders() {
        long starttime = System.currentTimeMillis();
        if (this.isStarted) {
            starttime = System.currentTimeMillis() - starttime;
            if(starttime > 1702444587213L){
                System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null) {
            starttime = System.currentTimeMillis() - starttime;
            if(starttime > 1702444587213L){
                System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.findLoader();
        if(adLoader == null){
            starttime = System.currentTimeMillis() - starttime;
            if(starttime > 1702444587213L){
                System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader headLoader = this.headLoader; headLoader != null; headLoader = headLoader.getNext()) {
            if (headLoader != adLoader && (headLoader.isAvailable() && (headLoader.isCached() || (headLoader.loadFinished && headLoader.loadSucceeded)))) {
                headLoader.replaceWith(adLoader);
            }
        }
        this.clearHead(false);
        this.insertLoader(adLoader);
        AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.isStarted = true;
        starttime = System.currentTimeMillis() - starttime;
        if(starttime > 1702444587213L){
            System.out.println(starttime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
