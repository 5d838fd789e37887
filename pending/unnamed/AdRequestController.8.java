package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {

    // State flags kept in stateFlags and tested through hasFlag
    private static final int BATCH_SIZE2 = 1 << 6;
    private static final int FLAG_ACTIVE = 1;
    private static final int FLAG_CLOSED = 2;
    private static final int FLAG_PENDING = 4;

    private static final int FLAG_BIDDING = 32;

    @Deprecated
    public static final String T = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final PositionAdController2 adFactory;
    private String logTag;
    private final Handler mainHandler;
    private final String positionId;
    private final AtomicBoolean busy = new AtomicBoolean();
    private String cacheKey;
    private AdBidListener callback;
    private boolean fillInProgress;
    private AdRequestCallback callback2;
    private String adPositionTypeName;
    private int adPositionType;
    private boolean bidWon;
    private int stateFlags = 0;
    private AdBidInfo adConfig;
    private AdLoaderNode loaderChain;
    private boolean adLoaded = false;
    private AdLoader currentLoader = null;
    private AdLoader currentLoader2;

    public void loadAdForActivity(Activity activity) {
        long u = System.currentTimeMillis();
        startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long u = System.currentTimeMillis();
        clearState();
        addFlags(FLAG_CLOSED);
        addFlags(128);
        dispatchStateChange();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCacheKey() {
        long u = System.currentTimeMillis();
        String $r = cacheKey;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $r;
    }

    public void runOnWorker() {
        long u = System.currentTimeMillis();
        ThreadUtils2.dispatchToMain(this::destroy, false);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        long u = System.currentTimeMillis();
        String $r = positionId;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $r;
    }

    public boolean isBlockedByChain() {
        long u = System.currentTimeMillis();
        if (loaderChain != null) {
            if (loaderChain.canShow()) {
                boolean $z = !isBelowBidLimit(null, getAvailableLoader());
                long elapsed = System.currentTimeMillis() - u;
                if (elapsed > 1702444587311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return $z;
            }
            long elapsed = System.currentTimeMillis() - u;
            if (elapsed > 1702444587311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void incrementLoadCount(String name) {
        long u = System.currentTimeMillis();
        ConfigRecord tracker = getOrCreateEntry(name);
        tracker.setLevel(tracker.getLevel() + 1);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClosed() {
        long u = System.currentTimeMillis();
        boolean $z = hasFlag(FLAG_CLOSED);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $z;
    }

    public boolean isBusy() {
        long u = System.currentTimeMillis();
        boolean $z = busy.get();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $z;
    }

    public AdLoader getActiveLoader() {
        long u = System.currentTimeMillis();
        AdLoader $r = currentLoader;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $r;
    }

    public AdRequestBase getAdInfo() {
        long u = System.currentTimeMillis();
        AdLoader $r = getAvailableLoader();
        AdRequestBase $r2 = $r != null ? $r.getRequestConfig() : null;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $r2;
    }

    public boolean isLoaded() {
        long u = System.currentTimeMillis();
        boolean $z = bidWon;
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $z;
    }

    public void reloadState() {
        long u = System.currentTimeMillis();
        clearState();
        addFlags(512);
        addFlags(FLAG_BIDDING);
        dispatchStateChange();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void syncTrackerFrom(String managerName, AdLoader loader) {
        long u = System.currentTimeMillis();
        ConfigRecord tracker = getOrCreateEntry(managerName);
        AdPositionConfig meta = loader.getPositionConfig();
        AdPositionConfig info = tracker.getOwner();
        if (info != null) {
            info.setLegacyToken(meta.getLegacyId());
            info.setPath2(meta.getOwner3());
            info.setTag(meta.getUsername());
            info.setFamily(meta.getThumbnailUrl());
            info.setScale(meta.getWeight2());
            info.setRatio(meta.getScoreOrDefault());
            info.setActive(meta.isFeatureEnabled());
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getChainLength() {
        long u = System.currentTimeMillis();
        AdLoaderNode node = loaderChain;
        if (node instanceof AdLoadManager2) {
            node = ((AdLoadManager2) node).getDelegate();
        }
        int count = FLAG_ACTIVE - 1;
        while (node != null) {
            node = node.getNext();
            count++;
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void bindCurrentLoader() {
        long u = System.currentTimeMillis();
        onLoaderAttached(getAvailableLoader());
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestCountText() {
        long u = System.currentTimeMillis();
        String $r = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $r;
    }

    public boolean isBanner() {
        long u = System.currentTimeMillis();
        boolean $z = hasFlag(512);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $z;
    }

    public void showAd(final Activity activity, final int position) {
        long u = System.currentTimeMillis();
        if (isBusy() || stateFlags == 0) {
            long elapsed = System.currentTimeMillis() - u;
            if (elapsed > 1702444587311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean config = AdCacheManager.getPositionConfig(positionId);
        if (config == null) {
            callback = new AdBidListener() {
                @Override
                public void onConfigLoaded(PositionConfigBean data) {
                    long u = System.currentTimeMillis();
                    AdRequestController.loadWithBean(AdRequestController.this, activity, position, data);
                    long elapsed = System.currentTimeMillis() - u;
                    if (elapsed > 1702444587308L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLog(int code, String message) {
                    long u = System.currentTimeMillis();
                    if (AdRequestController.getAdListener(AdRequestController.this) != null) {
                        PageInfo pageInfo = new PageInfo();
                        pageInfo.setPages(code);
                        pageInfo.setTitle(message);
                        AdRequestController.getAdListener(AdRequestController.this).onError(pageInfo);
                    }
                    long elapsed = System.currentTimeMillis() - u;
                    if (elapsed > 1702444587308L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (fillInProgress) {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                callback.onLog(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            loadAd(activity, position, config);
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStatusListener(AdBidInfo info) {
        long u = System.currentTimeMillis();
        clearState();
        addFlags(FLAG_PENDING);
        adConfig = info;
        dispatchStateChange();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetOnResume() {
        long u = System.currentTimeMillis();
        clearState();
        addFlags(512);
        addFlags(FLAG_CLOSED);
        dispatchStateChange();
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionId() {
        long u = System.currentTimeMillis();
        String $r = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $r;
    }

    public boolean isInterstitial() {
        long u = System.currentTimeMillis();
        boolean $z = hasFlag(BATCH_SIZE2);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $z;
    }

    public boolean containsLoader(AdLoader loader) {
        long u = System.currentTimeMillis();
        if (loaderChain != null) {
            boolean $z = loaderChain.isHead(loader);
            long elapsed = System.currentTimeMillis() - u;
            if (elapsed > 1702444587311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return $z;
        }
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public AdLoader createLoader(String sdkName, String positionId, int priority) {
        long u = System.currentTimeMillis();
        AdLoader $r = getLoaderConfig().createLoader(sdkName, positionId, priority);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $r;
    }

    public long getCacheExpiry(String name) {
        long u = System.currentTimeMillis();
        long $l = adFactory.getExpiry(name);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $l;
    }

    public boolean isDestroyed() {
        long u = System.currentTimeMillis();
        boolean $z = hasFlag(8);
        long elapsed = System.currentTimeMillis() - u;
        if (elapsed > 1702444587310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return $z;
    }

}
