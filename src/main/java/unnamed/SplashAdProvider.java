/*
 * Adapts the com.qq.e SplashAD SDK to the bidding loader base class. onPrepareLoad creates the SDK
 * object with an anonymous listener and calls fetchAdOnly, so the ad is fetched without being
 * displayed; showAd later goes through doShow to put it into the container held by viewState. The
 * listener callbacks turn SDK events into calls on the shared adListener, into onBidPrice, and
 * into the base class success or failure paths. Auction results go back to the SDK through
 * showBidAd for a win and notifyBidResult for a loss. The public static helpers read or write this
 * object's fields for the listener, each wrapped in the same elapsed-time print check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;

/**
 * Keeps two load flags apart. The private loaded field below is the one onADLoaded sets and onNoAD
 * reads. setReady writes the same-named field inherited through AdLoader.
 */
public class SplashAdProvider extends BaseRewardBidAd {
    /**
     * Created in onPrepareLoad and null until then, which is why showBidAd and notifyBidResult
     * check it before use. doShow and extractAdInfo dereference it directly, so they rely on
     * onPrepareLoad having run first.
     */
    private SplashAD splashAd;
    /**
     * Set to true only by onADLoaded through setLoaded. onNoAD uses it to tell a failure after a
     * successful load from a failure to load at all. Because it is declared here, the bare name
     * loaded in this class means this field and not the AdLoader one.
     */
    private boolean loaded;
    /**
     * Latches once the countdown has reported onVideoFinish, so later ticks under the threshold
     * don't call it again. Being private, it is written only through setTickDone, and its one
     * caller passes true, so nothing here resets it.
     */
    private boolean tickDone;

    /**
     * Passes every argument straight to the base class. No SDK object exists yet, so splashAd
     * stays null until onPrepareLoad.
     */
    public SplashAdProvider(Context mContext, AdRequestBase requestBase, PositionConfigBean.PositionConfigItem configBean, AdListener dspListener, ViewState2 adParentLayout, String logTAG) {
        super(mContext, requestBase, configBean, dspListener, adParentLayout, logTAG);
    }

    /**
     * Static setter used by onADTick. It returns the value it stored, so the call can be used as
     * an expression. The elapsed-time check after the assignment prints only when the difference
     * exceeds the large constant. The same check ends each method below and never changes a
     * result.
     */
    public static boolean setTickDone(SplashAdProvider splashAdProvider, boolean tickDone) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdProvider.tickDone = tickDone;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return tickDone;
    }

    /**
     * Stores the message through setErrorMessage only and does not start the base class failure
     * path. onNoAD uses it when a failure arrives after the ad had loaded.
     */
    public static void reportError(SplashAdProvider splashAdProvider, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdProvider.setErrorMessage(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base class load-failure handling. onNoAD calls it only on the not-yet-loaded
     * branch, after the tracking event is sent and the message is stored.
     */
    public static void fail(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdProvider.handleLoadFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getTag, getLogTag, getPosTag, getExposeTag, getAdTag and getErrorTag all return the same
     * logTag field. Each listener callback uses a different one, but the results are identical.
     */
    public static String getTag(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onADTick for its log line. Like the other tag getters, it returns logTag.
     */
    public static String getLogTag(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Every AdListener getter in this class returns the same adListener field. So when
     * onADDismissed or onADPresent checks for null through one getter and calls through another,
     * both reach the same object.
     */
    public static AdListener getTickListener(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPosTag(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Read by onADTick so that onVideoFinish is sent at most once.
     */
    public static boolean isTickDone(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean tickDone = splashAdProvider.tickDone;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return tickDone;
    }

    public static AdListener getPresentListener(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseListener(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getExposeTag(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTag(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the loaded flag declared in AdLoader, not this class's private one. The cast is what
     * selects the inherited field, since the bare name would resolve to the field declared here.
     * onNoAD clears it on every failure.
     */
    public static boolean setReady(SplashAdProvider splashAdProvider, boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        ((AdLoader) splashAdProvider).loaded = ready;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * onADLoaded uses this only as a gate: handleLoadSuccess runs only when an adListener is
     * present.
     */
    public static AdListener getLoadListener(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Has the same effect as reportError and records the message through setErrorMessage. It is
     * used on the branch where no ad had loaded, just before fail.
     */
    public static void reportNoAd(SplashAdProvider splashAdProvider, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdProvider.setErrorMessage(message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getPresentListenerAlt(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getErrorTag(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = splashAdProvider.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Lets the listener reach the SDK object after loading, to read the ECPM, the ECPM level and
     * the extra info.
     */
    public static SplashAD getSplashAd(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAD splashAD = splashAdProvider.splashAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return splashAD;
    }

    public static AdListener getTickCallback(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseListenerAlt(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickListener(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickCallback(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes this class's own loaded field, unlike setReady, which targets the AdLoader one.
     * onADLoaded sets it to true.
     */
    public static boolean setLoaded(SplashAdProvider splashAdProvider, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdProvider.loaded = loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdListener getLoadCallback(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdProvider.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reads this class's loaded field, which onNoAD uses to choose between its two failure
     * branches.
     */
    public static boolean isLoaded(SplashAdProvider splashAdProvider) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loaded = splashAdProvider.loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Shows the fetched ad only when all three conditions hold: viewState and its container are
     * non-null, the container is attached to a window, and the activity is non-null and not
     * finishing. Because hasContainer is tested first with ||, a null container stops evaluation
     * before isAttachedToWindow is called. If any condition fails, nothing is shown; a failure
     * with code -500 is reported and an error message is stored instead.
     */
    private void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState2 holder = this.viewState;
        boolean canShow = true;
        boolean hasContainer = holder != null && holder.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        if (!hasContainer || !this.viewState.getContainer().isAttachedToWindow() || !activityAlive) {
            canShow = false;
        }
        // Logs the decision before acting on it, so every attempt leaves canShow true or false in
        // the log.
        AppLogger.info(this.logTag, SecretKeys.s(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            // Handing over the container completes the fetch-then-show split begun by fetchAdOnly
            // in onPrepareLoad.
            this.splashAd.showAd(this.viewState.getContainer());
        } else {
            AppLogger.error(null, SecretKeys.s(new byte[]{}, new byte[]{}));
            // This path always reports -500, whereas onNoAD falls back to a positive 500 when no
            // AdError is given.
            reportFailure(-500, SecretKeys.s(new byte[]{}, new byte[]{}));
            setErrorMessage(SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the listener, creates the SDK object and starts a fetch without display. The listener
     * has to exist before the SplashAD constructor because it is passed in. The result arrives
     * later through onADLoaded or onNoAD.
     */
    @Override // unnamed.BaseRewardBidAd
    public void onPrepareLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        SplashADListener splashADListener = new SplashADListener() {
            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADClicked() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.info(SplashAdProvider.getTag(SplashAdProvider.this), SecretKeys.s(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.getClickListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.getClickCallback(SplashAdProvider.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444586779L) {
                    System.out.println(currentTimeMillis3 + SecretKeys.s(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADDismissed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.info(SplashAdProvider.getPosTag(SplashAdProvider.this), SecretKeys.s(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.getCloseListenerAlt(SplashAdProvider.this) != null) {
                    SplashAdProvider.getCloseListener(SplashAdProvider.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444586779L) {
                    System.out.println(currentTimeMillis3 + SecretKeys.s(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADExposure() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.info(SplashAdProvider.getAdTag(SplashAdProvider.this), SecretKeys.s(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444586779L) {
                    System.out.println(currentTimeMillis3 + SecretKeys.s(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADLoaded(long expireTimestamp) {
                long currentTimeMillis2 = System.currentTimeMillis();
                SplashAdProvider splashAdProvider = SplashAdProvider.this;
                splashAdProvider.onBidPrice(SplashAdProvider.getSplashAd(splashAdProvider).getECPM(), SplashAdProvider.getSplashAd(SplashAdProvider.this).getECPMLevel());
                SplashAdProvider.setLoaded(SplashAdProvider.this, true);
                SplashAdProvider splashAdProvider2 = SplashAdProvider.this;
                splashAdProvider2.setExtras(SplashAdProvider.getSplashAd(splashAdProvider2).getExtraInfo());
                // Success handling is skipped entirely when adListener is null, even though the
                // loaded flag is already true by then.
                if (SplashAdProvider.getLoadListener(SplashAdProvider.this) != null) {
                    SplashAdProvider.this.handleLoadSuccess();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444586779L) {
                    System.out.println(currentTimeMillis3 + SecretKeys.s(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADPresent() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AppLogger.info(SplashAdProvider.getExposeTag(SplashAdProvider.this), SecretKeys.s(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.getPresentListenerAlt(SplashAdProvider.this) != null) {
                    SplashAdProvider.getPresentListener(SplashAdProvider.this).onAdShowed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444586779L) {
                    System.out.println(currentTimeMillis3 + SecretKeys.s(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADTick(long millisUntilFinished) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (millisUntilFinished <= 900 && SplashAdProvider.getTickCallback(SplashAdProvider.this) != null && !SplashAdProvider.isTickDone(SplashAdProvider.this)) {
                    AppLogger.info(SplashAdProvider.getLogTag(SplashAdProvider.this), SecretKeys.s(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    SplashAdProvider.getTickListener(SplashAdProvider.this).onVideoFinish();
                    // Set after the callback, so if onVideoFinish throws, tickDone stays false and
                    // the next qualifying tick tries again.
                    SplashAdProvider.setTickDone(SplashAdProvider.this, true);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444586779L) {
                    System.out.println(currentTimeMillis3 + SecretKeys.s(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.base.AbstractADListener
            public void onNoAD(AdError adError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                String errorMsg = "";
                int errorCode = adError != null ? adError.getErrorCode() : 500;
                if (adError != null) {
                    errorMsg = adError.getErrorMsg();
                }
                AppLogger.error(SplashAdProvider.getErrorTag(SplashAdProvider.this), SecretKeys.s(new byte[]{}, new byte[]{}) + errorCode + SecretKeys.s(new byte[]{}, new byte[]{}) + errorMsg);
                SplashAdProvider.setReady(SplashAdProvider.this, false);
                if (SplashAdProvider.isLoaded(SplashAdProvider.this)) {
                    SplashAdProvider.this.reportFailure(errorCode, errorMsg);
                    SplashAdProvider.reportError(SplashAdProvider.this, errorCode + SecretKeys.s(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // Only this branch sends the tracking event, so a failure after a successful
                    // load is not tracked here.
                    SplashAdProvider.this.reportTracking("", 0, 3);
                    SplashAdProvider.reportNoAd(SplashAdProvider.this, errorCode + SecretKeys.s(new byte[]{}, new byte[]{}) + errorMsg);
                    SplashAdProvider.fail(SplashAdProvider.this);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1702444586779L) {
                    System.out.println(currentTimeMillis3 + SecretKeys.s(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty is true for both null and an empty string, so either one leads to the
        // constructor without positionCode. Otherwise positionCode is passed as the extra last
        // argument. Both constructors get the same 5000 value.
        if (TextUtils.isEmpty(this.positionCode)) {
            this.splashAd = new SplashAD(this.hostContext, codeId, splashADListener, 5000);
        } else {
            this.splashAd = new SplashAD(this.hostContext, codeId, splashADListener, 5000, this.positionCode);
        }
        // Loads without displaying. Display happens only when showAd reaches doShow and the
        // container is passed to the SDK.
        this.splashAd.fetchAdOnly();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseRewardBidAd
    public void showBidAd() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD ad = this.splashAd;
        if (ad != null) {
            ad.sendWinNotification(this.showPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseRewardBidAd
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractAdInfo = extractAdInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return extractAdInfo;
    }

    @Override // unnamed.BaseRewardBidAd
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        doShow(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseRewardBidAd
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override // unnamed.BaseRewardBidAd
    public boolean canReport() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override // unnamed.BaseRewardBidAd
    public void notifyBidResult(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.splashAd != null) {
            AppLogger.debugChunked(this.logTag, SecretKeys.s(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + SecretKeys.s(new byte[]{}, new byte[]{}) + this.codeId + SecretKeys.s(new byte[]{}, new byte[]{}) + adnId + SecretKeys.s(new byte[]{}, new byte[]{}) + price);
            this.splashAd.sendLossNotification(price, 1, adnId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSONObject out of the SDK object through six reflective field reads in a row. The
     * first lookup starts from the class two levels above splashAd's runtime class. The next four
     * use each intermediate object's own class, and the last uses the superclass of the fifth
     * object's class. Each step calls getClass on the previous result, so a null at any step, or a
     * null splashAd, throws NullPointerException. A final value of another type throws
     * ClassCastException.
     */
    public JSONObject extractAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAD ad = this.splashAd;
        Object fieldValue = ReflectUtils2.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), SecretKeys.s(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), SecretKeys.s(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass(), SecretKeys.s(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass(), SecretKeys.s(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectUtils2.getFieldValue(fieldValue4, fieldValue4.getClass(), SecretKeys.s(new byte[]{}, new byte[]{}));
        JSONObject adInfo = (JSONObject) ReflectUtils2.getFieldValue(fieldValue5, fieldValue5.getClass().getSuperclass(), SecretKeys.s(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1702444586780L) {
            System.out.println(currentTimeMillis2 + SecretKeys.s(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
