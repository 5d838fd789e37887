/*
 * Fans each ad lifecycle callback out to an optional primary listener and then to every non-null
 * listener in a list, in the list's order. Plain callbacks go to all listeners; onAdInfo and
 * onError reach only listeners that also implement AdErrorListener. onAdReady does not forward
 * directly: it builds a PageInfo and goes through onAdPrepare, so each listener gets onAdPrepare
 * and then onAdReady. Every method times its own body and prints only past a fixed limit. A
 * listener that throws stops delivery to the listeners after it.
 */
package unnamed;

import java.util.List;

/**
 * 广告事件分发器，将事件分发给主要监听器和注册的监听器列表
 */
public class AdEventDispatcher implements AdErrorListener {
    /**
     * 主要的广告监听器
     */
    private AdListener primaryListener;

    /**
     * 其他注册的广告监听器列表
     */
    private final List<AdListener> listeners;

    /**
     * 构造一个没有主要监听器的事件分发器。
     *
     * @param listeners 监听器列表
     */
    public AdEventDispatcher(List<AdListener> listeners) {
        // Starts with no primary listener; one can be added later through setPrimaryListener.
        this(null, listeners);
    }

    /**
     * 构造一个事件分发器。
     *
     * @param primaryListener 主要的广告监听器
     * @param listeners       要分发事件的监听器
     */
    public AdEventDispatcher(AdListener primaryListener, List<AdListener> listeners) {
        // May be null, in which case only the list receives events.
        this.primaryListener = primaryListener;
        // The caller's list is kept as given, not copied, so later changes to it show up in later
        // dispatches; a null list is allowed and skipped.
        this.listeners = listeners;
    }

    @Override
    public void onAdShowed() {
        // Start of the timing wrap shared by every method here; the measured span covers all
        // listener calls.
        long startTime = System.currentTimeMillis();
        // The primary listener is always notified before any listener in the list.
        if (primaryListener != null) primaryListener.onAdShowed();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                // Null entries in the list are skipped rather than failing the loop.
                if (listener != null) {
                    listener.onAdShowed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed limit; otherwise the
        // timing has no visible effect.
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        // The dispatcher has no separate ready path: it wraps the event in a PageInfo with pages
        // set to -500 and an empty title.
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPages(-500);
        pageInfo.setTitle("");
        // Routing through onAdPrepare means listeners receive onAdPrepare with this PageInfo, then
        // onAdReady, rather than onAdReady alone.
        onAdPrepare(pageInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置主要的广告监听器。
     *
     * @param adListener 广告监听器
     */
    public void setPrimaryListener(AdListener adListener) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier primary listener; only events dispatched after this call see it,
        // and passing null turns primary delivery off.
        this.primaryListener = adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdStart() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) primaryListener.onAdStart();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdStart();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) primaryListener.onVideoFinish();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdInfo(AdInfo3 adInfo) {
        long startTime = System.currentTimeMillis();
        // A primary listener that implements only AdListener is silently passed over, since
        // onAdInfo exists only on AdErrorListener.
        if (primaryListener != null && primaryListener instanceof AdErrorListener) {
            AdErrorListener errorListener = (AdErrorListener) primaryListener;
            errorListener.onAdInfo(adInfo);
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                // The instanceof test also rejects null, so the explicit null check adds no extra
                // case.
                if (listener != null && listener instanceof AdErrorListener) {
                    AdErrorListener errorListener = (AdErrorListener) listener;
                    // The same adInfo object goes to every listener, so a change one listener
                    // makes is seen by the listeners after it.
                    errorListener.onAdInfo(adInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587209L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onError(PageInfo pageInfo) {
        long startTime = System.currentTimeMillis();
        // As with onAdInfo, errors reach only listeners implementing AdErrorListener; plain
        // AdListeners never learn of them here.
        if (primaryListener != null && primaryListener instanceof AdErrorListener) {
            AdErrorListener errorListener = (AdErrorListener) primaryListener;
            errorListener.onError(pageInfo);
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null && listener instanceof AdErrorListener) {
                    AdErrorListener errorListener = (AdErrorListener) listener;
                    // The same pageInfo reference is handed to each listener in turn.
                    errorListener.onError(pageInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdPrepare(PageInfo pageInfo) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            // onAdPrepare is given only to error-capable listeners, but onAdReady below goes to
            // every listener regardless of type.
            if (primaryListener instanceof AdErrorListener) {
                AdErrorListener errorListener = (AdErrorListener) primaryListener;
                errorListener.onAdPrepare(pageInfo);
            }
            // Runs after onAdPrepare, so a primary listener sees preparation before readiness.
            if (primaryListener != null) primaryListener.onAdReady();
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    // Each listener gets both calls before the next one starts, so the two events
                    // are interleaved per listener, not sent in two passes.
                    if (listener instanceof AdErrorListener) {
                        AdErrorListener errorListener = (AdErrorListener) listener;
                        errorListener.onAdPrepare(pageInfo);
                    }
                    // Plain AdListeners still receive onAdReady even though they never saw
                    // onAdPrepare.
                    listener.onAdReady();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587209L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdTimeout() {
        long startTime = System.currentTimeMillis();
        // Timeouts follow the same primary-then-list order as the other plain events.
        if (primaryListener != null) primaryListener.onAdTimeout();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdTimeout();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) primaryListener.onAdClicked();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) primaryListener.onAdClosed();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdFailed(String s) {
        long startTime = System.currentTimeMillis();
        // The failure text is passed on unchanged, null included, to the primary and to each list
        // entry.
        if (primaryListener != null) primaryListener.onAdFailed(s);
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(s);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        // Load completion is announced with no payload; listeners needing details must get them
        // elsewhere.
        if (primaryListener != null) primaryListener.onAdLoaded();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) primaryListener.onSkippedVideo();
        if (listeners != null) {
            for (AdListener listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587208L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
