/*
 * Turns a position-config response into a single ad id for a caller's AdLoadListener and makes
 * every listener call on the main thread. onSuccess takes the first ad config's id and asks the
 * listener to load it. An empty config and onError both go through notifyError, which falls back
 * to an ad id preset with setAdId, so the listener sees onError only when no such id exists.
 * positionId is only passed to the logger.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Receives the bid callbacks as an AdBidListener and forwards the outcome to the AdLoadListener
 * given at construction.
 */
public final class PositionAdLoader3 implements AdBidListener {

    /**
     * Fallback id read by notifyError when the posted task runs, not when it is posted, so a
     * setAdId call made before that task runs still takes effect.
     */
    private String adId;
    /**
     * Used only as the logger's first argument; it stays null until setPositionId is called.
     */
    private String positionId;

    private final String logTag;
    /**
     * May be null; both delivery paths check it before posting anything.
     */
    private final AdLoadListener listener;

    public PositionAdLoader3(String logTag, AdLoadListener listener) {
        this.logTag = logTag;
        this.listener = listener;
    }

    /**
     * Static reads used by the anonymous Runnables below. They do not check for a null loader.
     */
    public static AdLoadListener getListener(PositionAdLoader3 loader) {
        long startTime = java.lang.System.currentTimeMillis();
        AdLoadListener loaderListener = loader.listener;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587210L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderListener;
    }

    public static String getAdId(PositionAdLoader3 loader) {
        long startTime = java.lang.System.currentTimeMillis();
        String loaderAdId = loader.adId;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587210L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderAdId;
    }

    /**
     * Base class for callers. onSuccess is final and does nothing, so subclasses receive results
     * only through loadAdById and onError, and onError does nothing unless overridden.
     */
    public abstract static class AdLoadListener implements AdBidListener {
        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean config) {
            long startTime = java.lang.System.currentTimeMillis();
            long endTime = java.lang.System.currentTimeMillis();
            if (endTime - startTime > 1702444587210L) {
                java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onError(int code, String msg) {
            long startTime = java.lang.System.currentTimeMillis();
            long endTime = java.lang.System.currentTimeMillis();
            if (endTime - startTime > 1702444587210L) {
                java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Called on the main thread with either the first configured ad id or the preset fallback
         * id.
         */
        public abstract void loadAdById(String adId);
    }

    @Override
    public void onSuccess(PositionConfigBean config) {
        long startTime = java.lang.System.currentTimeMillis();
        // A null config, a null list and an empty list all count as no ads. They report code -1
        // through notifyError, so a preset adId can still turn this into a load.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            AppLogger.error(positionId, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = java.lang.System.currentTimeMillis();
            if (endTime - startTime > 1702444587210L) {
                java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.debugChunked(positionId, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only index 0 is used. This local adId shadows the field, so the preset fallback is
        // ignored on the success path.
        final String adId = config.getAdConfig().get(0).getAdId();
        // Without a listener, the chosen id is dropped and nothing is posted.
        if (listener != null) {
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = java.lang.System.currentTimeMillis();
                    getListener(PositionAdLoader3.this).loadAdById(adId);
                    long endTime = java.lang.System.currentTimeMillis();
                    if (endTime - startTime > 1702444587209L) {
                        java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587210L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionId(String positionId) {
        long startTime = java.lang.System.currentTimeMillis();
        this.positionId = positionId;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587210L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdId(String adId) {
        long startTime = java.lang.System.currentTimeMillis();
        this.adId = adId;
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587210L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, String msg) {
        long startTime = java.lang.System.currentTimeMillis();
        AppLogger.error(positionId, logTag + msg);
        EventTracker2.getInstance(AppBootstrap.getApplication()).reportAdSlot(3, logTag, "", "", msg);
        notifyError(code, msg);
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587210L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns early when there is no listener. Otherwise the fallback decision is made inside the
     * posted task, on the main thread.
     */
    private void notifyError(final int code, final String msg) {
        long startTime = java.lang.System.currentTimeMillis();
        if (listener == null) {
            long endTime = java.lang.System.currentTimeMillis();
            if (endTime - startTime > 1702444587210L) {
                java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ThreadUtils2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = java.lang.System.currentTimeMillis();
                // TextUtils.isEmpty treats null and "" alike. If adId was never set, the listener
                // gets onError(code, msg). After setAdId("a1"), the same failure calls
                // loadAdById("a1") and onError is never called.
                if (TextUtils.isEmpty(getAdId(PositionAdLoader3.this))) {
                    getListener(PositionAdLoader3.this).onError(code, msg);
                } else {
                    getListener(PositionAdLoader3.this).loadAdById(getAdId(PositionAdLoader3.this));
                }
                long endTime = java.lang.System.currentTimeMillis();
                if (endTime - startTime > 1702444587210L) {
                    java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = java.lang.System.currentTimeMillis();
        if (endTime - startTime > 1702444587210L) {
            java.lang.System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
