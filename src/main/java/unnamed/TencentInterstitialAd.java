/*
 * Wraps a Tencent unified interstitial ad in the bidding base class. onPrepareLoad checks for an
 * Activity, builds an SDK listener, creates the ad (passing a bid token when positionCode is set),
 * applies mute options and starts loading. SDK callbacks record the price and extras, mark the ad
 * loaded and forward load, exposure, click and close events to the shared adListener; a no-ad
 * result records tracking and a failure message instead. After loading, showAd displays the ad,
 * showBidAd sends a win notice with showPrice, notifyBidResult sends a loss notice, and destroy
 * releases base and SDK resources. The interstitialAd field links these steps and is assigned only
 * inside onPrepareLoad, after its Activity check passes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Each instance loads at most one SDK interstitial per onPrepareLoad call; the static helpers
 * below let the anonymous SDK listener read and write this instance's fields through an explicit
 * reference.
 */
public class TencentInterstitialAd extends BaseRewardBidAd {

    /**
     * 插屏广告
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only stores configuration through the base class; no SDK object exists yet, so nothing can
     * be shown or reported before onPrepareLoad runs.
     */
    public TencentInterstitialAd(Context context, AdRequestBase requestConfig, PositionConfigBean.PositionConfigItem adLoadConfig,
                                 AdListener loadCallback, ViewState2 viewState, String positionId) {
        super(context, requestConfig, adLoadConfig, loadCallback, viewState, positionId);
    }

    /**
     * Returns the given instance's logTag; onADReceive uses it as the log tag for the receive
     * message.
     */
    public static String getAdUnitId(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Returns the instance's adListener, which may be null; onADClicked checks it before
     * forwarding the click.
     */
    public static AdListener getAdListener(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns the SDK ad held by the instance; onADReceive reads eCPM, eCPM level and extra info
     * through it, so it must already be assigned when the SDK calls back.
     */
    public static UnifiedInterstitialAD getInterstitialAd(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD interstitial = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return interstitial;
    }

    /**
     * Writes the loaded flag and returns the same value it was given, so setLoaded(ad, true) sets
     * the flag and yields true.
     */
    public static boolean setLoaded(TencentInterstitialAd ad, boolean loaded) {
        long startTime = System.currentTimeMillis();
        ad.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loaded;
    }

    public static String getPlacementId(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Stores the message through setErrorMessage; onNoAD calls it last, after tracking and the
     * failure handling.
     */
    public static void reportFailure(TencentInterstitialAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns logTag for the click log line in onADClicked.
     */
    public static String getLogTag(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    public static AdListener getLoadCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Read by onADReceive to decide whether handleLoadSuccess runs; a null listener means success
     * is never signalled, although loaded is still set to true.
     */
    public static AdListener getLoadCallbackHolder(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    public static AdListener getExposureListener(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    public static AdListener getExposureCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Supplies logTag for the exposure log line.
     */
    public static String getExposureTag(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    public static AdListener getCloseCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Runs the base class handleLoadFailure on the instance; onNoAD calls it between tracking and
     * recording the error message.
     */
    public static void releaseAd(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdListener getClickCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    public static AdListener getCloseListener(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    @Override
    public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the load fails at once: the
        // message is logged, failure is handled, the message is stored, and in debug mode a toast
        // shows positionId with the message. interstitialAd stays null on this path.
        if (getActivity() == null) {
            String errTips = StringDecoder.decode(new byte[] {}, new byte[] {});
            AppLogger.info(logTag, errTips);
            handleLoadFailure();
            setErrorMessage(errTips);
            if (AppBootstrap.getConfig().isDebugMode()) {
                Toast.makeText(hostContext, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + " " + errTips, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586781L) {
                System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // One listener per load; every callback reaches the outer instance through
        // TencentInterstitialAd.this and the static helpers.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getAdUnitId(TencentInterstitialAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Price and extras are taken from the SDK object before loaded is set and success
                // is signalled, so they are already in place when listeners learn of the load.
                onBidPrice(getInterstitialAd(TencentInterstitialAd.this).getECPM(), getInterstitialAd(TencentInterstitialAd.this).getECPMLevel());
                setExtras(getInterstitialAd(TencentInterstitialAd.this).getExtraInfo());
                setLoaded(TencentInterstitialAd.this, true);
                // Success is only signalled when a listener exists; the bid price and loaded flag
                // are recorded either way.
                if (getLoadCallbackHolder(TencentInterstitialAd.this) != null) {
                    handleLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK's error text, which can be empty or null depending on what the SDK
                // supplies.
                AppLogger.info(getPlacementId(TencentInterstitialAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getErrorMsg());
                // A tracking report is sent before the failure is handled and the message stored.
                reportTracking("", 0, 3);
                releaseAd(TencentInterstitialAd.this);
                // The stored message joins the numeric error code, a fixed separator and the SDK
                // message, so code 5004 with message abc yields 5004, the separator, then abc.
                reportFailure(TencentInterstitialAd.this, (error.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getErrorMsg()));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getExposureTag(TencentInterstitialAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Exposure is forwarded as onAdShowed only when a listener is set; without one the
                // event is just logged.
                if (getExposureListener(TencentInterstitialAd.this) != null) {
                    getExposureCallback(TencentInterstitialAd.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getLogTag(TencentInterstitialAd.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Clicks reach the listener only when it is non-null.
                if (getAdListener(TencentInterstitialAd.this) != null) {
                    getClickCallback(TencentInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Closing is forwarded as onAdClosed when a listener exists; the SDK object is not
                // destroyed here, that waits for destroy.
                if (getCloseListener(TencentInterstitialAd.this) != null) {
                    getCloseCallback(TencentInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586781L) {
                    System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
        Activity activity = getActivity();
        // A non-empty token selects the bidding constructor
        if (TextUtils.isEmpty(positionCode)) {
            // Without a token the three-argument constructor is used, so no bid token reaches the
            // SDK.
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, unifiedInterstitialADListener);
        } else {
            // The extra null argument sits before positionCode, which is passed as the token; both
            // paths use the same codeId and listener.
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, unifiedInterstitialADListener, null, positionCode);
        }
        // Mute settings are applied before loadAD so they cover the video being loaded; showAd
        // applies them again just before display.
        applyVideoOption();
        // Loading is asynchronous; the result arrives later through onADReceive or onNoAD on the
        // listener above.
        interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void showBidAd() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Reports the win to the SDK with showPrice from the base class; calling this before
            // onPrepareLoad creates the ad does nothing.
            interstitialAd.sendWinNotification(showPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK object is destroyed; the field is not cleared, so
        // later calls still see a non-null reference.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing before a successful load or after a failed Activity check is silently skipped
        // because the field is null.
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject responseJson = extractResponseJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return responseJson;
    }

    @Override
    public boolean canReport() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Reporting is always allowed for this ad type, with no check of load state.
        return true;
    }

    @Override
    public void notifyBidResult(String adnId, int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Logs the ad source, codeId, winning adnId and price together before the loss notice.
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdSource().getAdSource() + StringDecoder.decode(new byte[] {}, new byte[] {}) + codeId + StringDecoder.decode(new byte[] {}, new byte[] {}) + adnId + StringDecoder.decode(new byte[] {}, new byte[] {}) + price);
            // Sends a loss notice with the winning price, a fixed 1 and the winner's adnId, only
            // when the SDK ad exists.
            interstitialAd.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Walks the SDK's internal object chain by reflection to reach the raw response JSON.
     */
    public JSONObject extractResponseJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // No null check is made here; if onPrepareLoad never created the ad, getClass on the next
        // line throws NullPointerException.
        Object ad = interstitialAd;
        // The first field is declared two levels up the class hierarchy, so the lookup uses the
        // superclass of the superclass rather than the runtime class.
        Object delegate = ReflectUtils2.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object adapter = ReflectUtils2.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object inner = ReflectUtils2.getFieldValue(adapter, adapter.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object core = ReflectUtils2.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object holder = ReflectUtils2.getFieldValue(core, core.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object model = ReflectUtils2.getFieldValue(holder, holder.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The response field is declared on the model's superclass, not on the model's own class.
        Object response = ReflectUtils2.getFieldValue(model, model.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The JSON lives one superclass above the response's runtime class; the cast throws
        // ClassCastException if that field holds something else.
        JSONObject responseJson = (JSONObject) ReflectUtils2.getFieldValue(response, response.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return responseJson;
    }

    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        // Called both before loading and before showing, so it must tolerate the ad not existing
        // yet.
        if (interstitialAd != null) {
            // 0 leaves the SDK default; 1 plays muted
            if (muteMode != 0) {
                // muteMode 1 mutes both autoplay and the detail page; any other non-zero value
                // such as 2 gives false and leaves both unmuted.
                boolean muted = muteMode == 1;
                VideoOption option = (new VideoOption.Builder()).setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAd.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586781L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
