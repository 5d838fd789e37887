/*
 * Wraps the Tencent GDT SDK's UnifiedInterstitialAD so that a full-screen interstitial can be
 * loaded, shown and bid on inside the BaseRewardBidAd flow. onPrepareLoad builds an SDK listener,
 * creates the SDK object and starts loadFullScreenAD. SDK callbacks then record the price, extras
 * and loaded flag, and forward load, exposure, click, close and video-finish events to the
 * inherited adListener. The interstitialAd field is the state shared by all of this, and it stays
 * unset until onPrepareLoad finds an activity. For that reason showAd, showBidAd, notifyBidResult
 * and destroy check it for null, while findAdInfo does not. The static helpers let the anonymous
 * listeners read adListener or interstitialAd, or call inherited failure and error methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏.
 */
public class GdtInterstitialAd extends BaseRewardBidAd {

    /**
     * SDK ad object created in onPrepareLoad and reused by show, bidding, extra-data and destroy
     * calls; it stays null if loading stopped early for lack of an activity.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * All arguments go straight to the base class; codeId is later passed to the SDK as the
     * placement id when the ad object is built.
     */
    public GdtInterstitialAd(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewState2 viewState, String codeId) {
        super(context, adRequest, config, listener, viewState, codeId);
    }

    /**
     * Returns the inherited adListener as it is, which may be null; onADReceive uses it only as a
     * null check before reporting load success.
     */
    public static AdListener getLoadListener(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same field read as getLoadListener; onADClosed uses it as the null guard before calling
     * onAdClosed.
     */
    public static AdListener getCloseListener(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener reference as the other listener getters; every getter here reads
     * one field, so they are interchangeable.
     */
    public static AdListener getLoadedListener(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onVideoComplete as the null guard before the video-finish callback.
     */
    public static AdListener getVideoListener(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Despite its name, this only calls the inherited handleLoadFailure; onNoAD uses it to mark
     * the load as failed, and it does not close or destroy the SDK object.
     */
    public static void closeAd(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited loaded flag and returns the value passed in, not a value read back, so
     * setLoaded(ad, true) always returns true.
     */
    public static boolean setLoaded(GdtInterstitialAd ad, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loaded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * onADClicked calls this one after the click guard and then invokes onAdClicked on the result.
     */
    public static AdListener getExposureListener(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Guard used by onADExposure before the shown callback is sent.
     */
    public static AdListener getExposureCallback(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives onVideoComplete the listener on which onVideoFinish is called.
     */
    public static AdListener getVideoCallback(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null guard for click forwarding in onADClicked.
     */
    public static AdListener getClickListener(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onADExposure calls onAdShowed on the listener returned here.
     */
    public static AdListener getExposureTarget(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the SDK object without a null check; listener callbacks can rely on it because the
     * SDK only calls them after onPrepareLoad has assigned the field.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Stores the failure text through the inherited setErrorMessage; onNoAD builds that text from
     * the SDK error code and message.
     */
    public static void reportFailure(GdtInterstitialAd ad, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setErrorMessage(msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onADClosed reads adListener again through this helper before calling onAdClosed.
     */
    public static AdListener getClosedCallback(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Also returns adListener; close handling in the listener below goes through getCloseListener
     * and getClosedCallback.
     */
    public static AdListener getCloseCallback(GdtInterstitialAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void onPrepareLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK needs an Activity to build the ad. Without one, the load fails at once: a log
        // line, then handleLoadFailure, then the error message. No SDK object is created and no
        // listener callback will ever come.
        if (null == getActivity()) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.info(logTag, msg);
            handleLoadFailure();
            setErrorMessage(msg);
            // The toast is shown only when the global config is in debug mode; it adds the
            // positionId and the same message to a decoded prefix.
            if (AppBootstrap.getConfig().isDebugMode()) {
                Toast.makeText(hostContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444586766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Callbacks read fields through GdtInterstitialAd.this when they run, not when the
        // listener is built, so the values seen are those current at callback time.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {

            // 广告已加载成功
            @Override
            public void onADReceive() {
                long receiveTimeMillis = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 上报竞价结果
                GdtInterstitialAd ad = GdtInterstitialAd.this;
                // The bid price is reported first, from the SDK's eCPM and eCPM level, so the base
                // class holds the price before the ad is marked loaded and success is signalled.
                ad.onBidPrice(GdtInterstitialAd.getInterstitialAd(ad).getECPM(), GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd current = GdtInterstitialAd.this;
                // The SDK's extra-info object is passed as is to setExtras, also ahead of the
                // success callback.
                current.setExtras(GdtInterstitialAd.getInterstitialAd(current).getExtraInfo());
                // 广告准备完毕
                GdtInterstitialAd.setLoaded(GdtInterstitialAd.this, true);
                // 加载成功回调
                if (null != GdtInterstitialAd.getLoadListener(GdtInterstitialAd.this)) {
                    // The loaded flag is set even when adListener is null; only the success
                    // notification is skipped in that case.
                    handleLoadSuccess();
                }

                // 视频事件监听器
                GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only the completion event reaches the app listener, as onVideoFinish;
                        // start, pause, page open and close, init, loading, ready and error events
                        // are only logged.
                        if (null != GdtInterstitialAd.getVideoListener(GdtInterstitialAd.this)) {
                            // 视频播放完成
                            GdtInterstitialAd.getVideoCallback(GdtInterstitialAd.this).onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null error adds nothing after the prefix; otherwise the log line
                        // carries the SDK error message followed by its code.
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null != error ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The duration from the SDK is appended unchanged to the log text.
                        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1702444586764L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - receiveTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener is read twice, once for the null check and once for the call; both
                // helpers return the same field.
                AdListener listener = GdtInterstitialAd.getCloseListener(GdtInterstitialAd.this);
                if (null != listener) {
                    listener = GdtInterstitialAd.getClosedCallback(GdtInterstitialAd.this);
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded as onAdClicked, and only when a listener is set.
                AdListener listener = GdtInterstitialAd.getClickListener(GdtInterstitialAd.this);
                if (null != listener) {
                    listener = getExposureListener(GdtInterstitialAd.this);
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // SDK exposure is reported to the app as onAdShowed.
                AdListener listener = GdtInterstitialAd.getExposureCallback(GdtInterstitialAd.this);
                if (null != listener) {
                    listener = GdtInterstitialAd.getExposureTarget(GdtInterstitialAd.this);
                    listener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // Order on no-fill: a tracking report with an empty string, 0 and 3 comes first,
                // then the load is marked failed, then the error message is stored. The error
                // argument is dereferenced without a null check here.
                GdtInterstitialAd.this.reportTracking("", 0, 3);
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                GdtInterstitialAd.closeAd(GdtInterstitialAd.this);
                // The stored message starts with the numeric error code, then a decoded separator,
                // then the SDK's message text.
                String msg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                GdtInterstitialAd.reportFailure(GdtInterstitialAd.this, msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render results are not forwarded; load success is signalled only from onADReceive.
            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586765L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and an empty positionCode as absent, which selects
        // the three-argument constructor; otherwise positionCode is passed last, with null in the
        // fourth slot.
        if (TextUtils.isEmpty(positionCode)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialListener, null, positionCode);
        }
        // Loading is asynchronous; the outcome arrives through onADReceive or onNoAD on the
        // listener built above.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK object is viewed through its LiteAbstractAD supertype, which provides the win
        // notification.
        LiteAbstractAD ad = this.interstitialAd;
        if (null != ad) {
            // The win is reported with the inherited showPrice. Nothing is sent if the SDK object
            // was never created.
            ad.sendWinNotification(showPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any exception from the reflection walk in findAdInfo is passed on to the caller
        // unchanged.
        JSONObject info = findAdInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, and the SDK object is released only if it was
        // created.
        super.destroy();
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射从插屏广告对象中取出广告信息.
     *
     * @return 插屏广告信息
     */
    public JSONObject findAdInfo() throws Throwable {
        // Follows a chain of fields by reflection, each looked up by a decoded name. The first is
        // read from the class two levels above the SDK object's runtime class, the next three from
        // each intermediate object's own runtime class, and the last from the superclass of the
        // final object. The result is cast to JSONObject. A null interstitialAd, or a null value
        // part way down the chain, fails with a NullPointerException at the next getClass call.
        long currentTimeMillis = System.currentTimeMillis();
        Object ad = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ad = ReflectUtils2.getFieldValue(ad, ad.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ad = ReflectUtils2.getFieldValue(ad, ad.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ad = ReflectUtils2.getFieldValue(ad, ad.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds something other than a
        // JSONObject; a null value is returned as null.
        JSONObject info = (JSONObject) ReflectUtils2.getFieldValue(ad, ad.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (null != interstitialAd) {
            // The activity passed here is used for display and need not be the one the ad was
            // loaded with. Calling this before onPrepareLoad has created the SDK object does
            // nothing.
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void notifyBidResult(String error, int maxPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        // Loss is reported only if an SDK object exists; the debug log records the ad source,
        // codeId, the error text and maxPrice.
        if (null != interstitialAd) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + error + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPrice);
            // maxPrice is passed as the winning price, the constant 1 as the reason argument, and
            // the error string as the third argument to the SDK's loss notification.
            interstitialAd.sendLossNotification(maxPrice, 1, error);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canReport() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
