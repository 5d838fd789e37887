/*
 * Wraps an AdRequestController for one placement and fans out its ad events. The constructor
 * builds an internal listener that forwards each event first to the optional outer listener and
 * then to every registered listener, and hands that listener to the controller. Loading goes
 * through the AdManager3 singleton's requestAd, which reports a Boolean result; on failure the
 * manager posts a recovery call on the controller through MainThreadExecutor. The other public
 * methods pass straight through to controller methods. The reloading flag records which of the two
 * load methods ran last, and isLoading returns it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager {
    //广告请求控制器
    private final AdRequestController delegate;
    //广告事件监听
    private final List<AdErrorListener> listeners = new CopyOnWriteArrayList<>();
    //最近一次加载是否为 loadAdWithFallback
    private boolean reloading = false;
    /**
     * Single listener that receives each event before the list. It is read at dispatch time, so
     * setOuterListener takes effect for the next event without rebuilding the controller.
     */
    private AdErrorListener outerListener;

    /**
     * Uses a fresh default ViewState2 and no outer listener.
     */
    public AdManager(Context context, @NonNull Label placementId) {
        this(context, placementId, new ViewState2(), null);
    }

    /**
     * Keeps the given params but starts with no outer listener.
     */
    public AdManager(Context context, @NonNull Label placementId, ViewState2 adParams) {
        this(context, placementId, adParams, null);
    }

    /**
     * The forwarding listener is built before the controller because the controller takes it as a
     * constructor argument, so delegate is assigned last. The callbacks that read delegate
     * (onAdFailed, onAdLoaded) rely on being invoked after this constructor returns.
     */
    public AdManager(Context context, @NonNull Label placementId, ViewState2 adParams, AdErrorListener initialListener) {
        this.outerListener = initialListener;
        // 内部监听 转发给外部监听和监听列表
        AdErrorListener internalListener = new AdErrorListener() {
            @Override
            public void onAdShowed() {
                if (outerListener != null) {
                    outerListener.onAdShowed();
                }
                // Iterating the CopyOnWriteArrayList walks a snapshot, so a listener added from
                // inside a callback misses the current event and no
                // ConcurrentModificationException arises.
                for (AdListener listener : listeners) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdStart() {
                if (outerListener != null) {
                    outerListener.onAdStart();
                }
                for (AdListener listener : listeners) {
                    listener.onAdStart();
                }
            }

            @Override
            public void onVideoFinish() {
                if (outerListener != null) {
                    outerListener.onVideoFinish();
                }
                for (AdListener listener : listeners) {
                    listener.onVideoFinish();
                }
            }

            @Override
            public void onAdTimeout() {
                if (outerListener != null) {
                    outerListener.onAdTimeout();
                }

                for (AdListener listener : listeners) {
                    listener.onAdTimeout();
                }
            }

            @Override
            public void onAdClicked() {
                if (outerListener != null) {
                    outerListener.onAdClicked();
                }
                for (AdListener listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (outerListener != null) {
                    outerListener.onAdClosed();
                }
                for (AdListener listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdInfo(AdInfo3 config) {
                if (outerListener != null) {
                    outerListener.onAdInfo(config);
                }
                for (AdErrorListener listener : listeners) {
                    listener.onAdInfo(config);
                }
            }

            // Ready events are dropped here; neither the outer listener nor the registered list
            // ever receives them.
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String message = delegate.getPlacementId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );

                 // Outer listener first, then the list, the same order as every other forwarded
                 // event.
                 if (outerListener != null) {
                    outerListener.onAdFailed(error);
                }
                for (AdListener listener : listeners) {
                    listener.onAdFailed(error);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                String key = delegate.getPlacementId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                 if (outerListener != null) {
                    outerListener.onAdLoaded();
                }
                for (AdListener listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            // Error and prepare callbacks are likewise swallowed, so failures reach listeners only
            // through onAdFailed with its String message.
            @Override
            public void onError(PageInfo adError) {
            }

            @Override
            public void onAdPrepare(PageInfo info) {
            }

            @Override
            public void onSkippedVideo() {
                if (outerListener != null) {
                    outerListener.onSkippedVideo();
                }
                for (AdListener listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

        };
        // From here on, all load, show and lifecycle calls go through this controller instance.
        delegate = new AdRequestController(context, placementId, adParams, internalListener);
    }

    /**
     * Calls the controller's showWarningToast and does not itself start a request.
     */
    public void preload() {
        delegate.showWarningToast();
    }

    /**
     * Clears reloading, so isLoading reports false afterwards, then asks AdManager3 to request an
     * ad for this manager. Only a false result triggers recovery, which posts delegate.initLoad
     * through MainThreadExecutor instead of calling it inside the callback.
     */
    public void loadAd() {
        // 重置 重新加载标记的状态
        reloading = false;
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String key = delegate.getPlacementId() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        AdManager3.getInstance().requestAd(this, new AdCallback3<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // success is unboxed here, so the callback expects a non-null Boolean; a true
                // result needs no further action.
                if (success) {
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String requestSuccess = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String logMessage = delegate.getPlacementId() + requestSuccess;
                } else {
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String requestFailure = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String logMessage = delegate.getPlacementId() + requestFailure;
                    //请求失败 重新初始化加载
                    MainThreadExecutor.post(delegate::initLoad);
                }
            }
        });
    }

    /**
     * Sets reloading before the request, so isLoading returns true from now until the next loadAd.
     * A false result posts delegate.resetState instead of initLoad, the one difference from
     * loadAd's recovery path.
     */
    public void loadAdWithFallback() {
        // 标记为回退加载
        reloading = true;
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String placementId = delegate.getPlacementId() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        AdManager3.getInstance().requestAd(this, new AdCallback3<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String message = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String logMessage = delegate.getPlacementId() + message;
                } else {
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String message = StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String logMessage = delegate.getPlacementId() + message;
                    //请求失败 重置状态
                    MainThreadExecutor.post(delegate::resetState);
                }
            }
        });
    }

    /**
     * Display is left entirely to the controller; this method adds no check on whether a load has
     * finished.
     */
    public void showAd(Activity activity, ViewState2 viewData) {
        delegate.showAd(activity, viewData);
    }

    /**
     * pauseAd and the failure path of loadAd end in the same controller call, initLoad.
     */
    public void pauseAd() {
        delegate.initLoad();
    }

    /**
     * Each lifecycle method here maps to one controller call: resume runs runOnWorker, destroy
     * runs handleAdClosed, and releaseActivity runs loadAdForActivity.
     */
    public void resumeAd() {
        delegate.runOnWorker();
    }

    public void destroyAd() {
        delegate.handleAdClosed();
    }

    public void releaseActivity(Activity activity) {
        delegate.loadAdForActivity(activity);
    }

    /**
     * Duplicates are allowed, so adding the same listener twice delivers each event to it twice;
     * there is no removal method.
     */
    public void addListener(AdErrorListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the single outer listener rather than adding one. Passing null stops outer
     * forwarding, because every dispatch checks for null.
     */
    public void setOuterListener(AdErrorListener outerListener) {
        this.outerListener = outerListener;
    }

    public AdLoader getAdLoader() {
        return delegate.getAvailableLoader();
    }

    public String getPlacementId() {
        return delegate.getPlacementId();
    }

    public ViewState2 getAdParams() {
        return delegate.getAdStats();
    }

    public AdInfo2 getAdConfig() {
        return delegate.getAdData();
    }

    /**
     * Reports the reloading flag, not whether a request is in flight: true after
     * loadAdWithFallback, false after loadAd or before any load.
     */
    public boolean isLoading() {
        return reloading;
    }

    /**
     * Rebinds the controller's current loader through bindCurrentLoader.
     */
    public void reset() {
        delegate.bindCurrentLoader();
    }
}
