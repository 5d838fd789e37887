/*
 * Wraps an ad loader together with the moment it was cached, a shown flag, and the ordering and
 * expiry rules that a cache applies to its entries. Entries are built only through create or
 * createNow, which also stamp the same creation time onto the loader. comparePriority orders
 * entries so that higher eCPM comes first, and among unloaded entries lower status and then lower
 * priority come first. isExpired takes an expiry window from the loader, or from a cache-wide
 * setting while ads are disabled, and rechecks against the loader's own window when its controller
 * still holds it. Each method body apart from the constructor times itself on the wall clock and
 * prints the cost only when it exceeds a fixed constant.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 缓存广告条目封装类
 */
public class CachedAdEntry implements Comparable {
    public final AdLoader loader;
    /**
     * Measured on SystemClock.elapsedRealtime. isExpired and getRemainingMillis subtract it from
     * that clock, so any value passed to create must come from the same clock.
     */
    private final long createdAt;
    /**
     * Starts false and is only read and written through isShown and setShown; no other logic in
     * this class consults it.
     */
    private boolean shown;

    /**
     * Prefix plus the loader's ad id. It is used as the tag for every debug log in isExpired.
     */
    private final String logTag;

    /**
     * The loader must be non-null, because setCreatedAt is called on it straight away; this keeps
     * the loader's creation time equal to the entry's.
     */
    private CachedAdEntry(AdLoader loader, long createdAt) {
        this.loader = loader;
        this.createdAt = createdAt;
        this.loader.setCreatedAt(createdAt); // 设置广告创建时间
        this.shown = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId();
    }

    /**
     * True only for a non-null loader whose status is STATUS_LOADED. comparePriority uses it to
     * choose its ordering branch, and isExpired uses it to gate the disabled-ads window and the
     * controller recheck.
     */
    private boolean isLoaderAvailable(AdLoader loader) {
        // startTime is read from the wall clock, and the elapsed cost is printed only when it is
        // greater than this constant; the same pattern repeats in every method below.
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        boolean result = loader != null && loader.getStatus() == AdLoader.STATUS_LOADED;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns false for a null loader or one whose load time is 0. Otherwise it builds a throwaway
     * entry dated at the load time and returns that entry's isExpired result. Building the entry
     * also overwrites the loader's creation time with its load time.
     */
    public static boolean isLoaderValid(AdLoader loader) {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        if (loader == null || loader.getLoadedAt() == 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > threshold) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = create(loader, loader.getLoadedAt()).isExpired();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The only path to the constructor, so every entry has its creation time copied onto its
     * loader.
     */
    public static CachedAdEntry create(AdLoader loader, long createdAt) {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        CachedAdEntry result = new CachedAdEntry(loader, createdAt);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Dates the entry at the current elapsedRealtime, which matches the clock used by the expiry
     * math.
     */
    public static CachedAdEntry createNow(AdLoader loader) {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        CachedAdEntry result = create(loader, SystemClock.elapsedRealtime());

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getCreatedAt() {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        long result = createdAt;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int compareTo(Object o) {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        // The cast throws ClassCastException when the argument is not a CachedAdEntry.
        int result = comparePriority((CachedAdEntry) o);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * A negative result means this entry sorts ahead of another. Only the identical loader
     * instance yields 0.
     */
    public int comparePriority(CachedAdEntry another) {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        int result = 0;
        AdLoader anotherLoader = another.loader;

        if(loader == anotherLoader) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > threshold) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Applies when both loaders are bidding, both are banner loaders, or both are interstitial
        // loaders. Higher eCPM sorts first: 5.0 against 3.0 gives -1.
        if((loader.isBidding() && anotherLoader.isBidding())
                || (loader.isBannerLoader() && anotherLoader.isBannerLoader())
                || (loader.isInterstitialLoader() && anotherLoader.isInterstitialLoader())) {

            if(loader.getEcpm() > anotherLoader.getEcpm()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > threshold) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            if(loader.getEcpm() < anotherLoader.getEcpm()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > threshold) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > threshold) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // For equal eCPM the older entry sorts first: createdAt 2000 against 1000 gives 1.
            // Equal createdAt gives -1 whichever side calls.
            return createdAt > another.getCreatedAt() ? 1 : -1;
        }

        // Applies when neither loader is loaded. Lower status sorts first, then lower priority,
        // and finally the loaders' hashCode values decide.
        if (!isLoaderAvailable(loader) && !isLoaderAvailable(anotherLoader)) {

            if(loader.getStatus() < anotherLoader.getStatus()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > threshold) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            if(loader.getStatus() > anotherLoader.getStatus()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > threshold) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }

            if(loader.getPriority() < anotherLoader.getPriority()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > threshold) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            if(loader.getPriority() > anotherLoader.getPriority()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > threshold) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }


            result = Integer.compare(loader.hashCode(), anotherLoader.hashCode());

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > threshold) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        // All remaining pairs, where at least one loader is loaded and the categories differ, are
        // ordered by eCPM alone. A tie returns -1.
        result = loader.getEcpm() >= anotherLoader.getEcpm() ? -1 : 1;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isExpired() {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        boolean isLoaderAvailable = isLoaderAvailable(loader);

        int expireMinutes;

        // The cache-wide expireMinutes from AdCacheManager.getSourceShowCount replaces the
        // loader's own window only when the loader is loaded, the global config reports ads
        // disabled, and that object is non-null.
        if (isLoaderAvailable && GlobalAdConfigManager.getInstance().isAdDisabled()) {

            //广告都屏蔽的 使用广告屏蔽的缓存
            if (AdCacheManager.getSourceShowCount() != null) {
                expireMinutes = AdCacheManager.getSourceShowCount().expireMinutes;
            } else {
                expireMinutes = loader.getExpireMinutes();
            }

        } else {
            expireMinutes = loader.getExpireMinutes();
        }

        // Uses elapsedRealtime, so changes to the wall clock do not shift the age.
        long ageMillis = SystemClock.elapsedRealtime() - createdAt;//计算广告缓存的时长
        // A window of 0 or less never expires in this first check. A 30-minute window expires once
        // ageMillis reaches 1,800,000.
        boolean templateExpireResult = expireMinutes > 0 && ageMillis >= TimeUnit.MINUTES.toMillis(expireMinutes);//是否超过过期时间
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isClosed()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode())
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaderAvailable
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (ageMillis / 1000)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the loader's own controller, so both branches below end up asking that same
        // controller whether it holds the loader.
        AdRequestController controller = loader.getController();
        // The recheck runs only for loaded entries that the first check already marked expired;
        // unloaded expired entries just get logged further down.
        if (templateExpireResult&&isLoaderAvailable) {

            boolean isContainLoader = false;
            if (controller == null || controller.isClosed() || controller.isFlag256Set() || controller.isBanner()
                    || controller.isSkipped() || controller.isInterstitial() || controller.isFeed()) {
                // 只看兜底的controller是否持有该loader
                isContainLoader = loader.getController() != null
                        && loader.getController().containsLoader(loader);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isContainLoader);
            } else {
                if (loader.getController() != null) {//优先使用兜底的controller
                    controller = loader.getController();
                }
                isContainLoader = controller != null && controller.containsLoader(loader);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isContainLoader);
            }

            // If the controller still holds the loader, the result is replaced using the loader's
            // own window. Example: a 10-minute cache-wide window, a 60-minute loader window and an
            // age of 15 minutes give expired first and not expired after the recheck.
            if (isContainLoader) {
                // controller持有该loader时，按loader自身的过期时间重新判断
                expireMinutes = loader.getExpireMinutes();
                // Unlike the first check there is no guard for a positive window here, so an
                // expireMinutes of 0 makes any non-negative age count as expired.
                templateExpireResult = ageMillis >= TimeUnit.MINUTES.toMillis(expireMinutes);
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isClosed()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + templateExpireResult);

            } else {
                AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isClosed()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (templateExpireResult) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isClosed()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reports the recheck result when it ran, otherwise the first-pass result.
        return templateExpireResult;
    }

    public boolean isShown() {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        boolean result = shown;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setShown(boolean shown) {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        this.shown = shown;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always uses the loader's own window and ignores the disabled-ads setting, clamped at 0.
     * Example: a 30-minute window with 10 minutes of age gives 1,200,000 ms. The 60L factor makes
     * the product a long.
     */
    public long getRemainingMillis() {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        long ageMillis = SystemClock.elapsedRealtime() - createdAt;
        long result = Math.max(0L, loader.getExpireMinutes() * 60L * 1000L - ageMillis);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String toString() {
        long threshold = 1702444587273L;
        long startTime = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getStatus())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.isClosed())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append('}')
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getController() == null ? "" : loader.getController().getSlotId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > threshold) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
