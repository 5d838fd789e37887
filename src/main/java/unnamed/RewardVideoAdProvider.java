/*
 * Loads one rewarded video ad through the TT ad SDK for a configured position, forwards the SDK's
 * playback and reward callbacks to the shared AdListener, and plays the ad on request.
 * onPrepareLoad starts an asynchronous load. A successful load stores the ad in rewardVideoAd,
 * builds rewardListener and calls handleLoadSuccess; a failed load stores an error message and
 * calls handleLoadFailure. showAd then attaches rewardListener again, registers adKey with
 * AdActivityManager and starts playback, and onAdShow or onVideoError removes that rule. The
 * static accessors let the anonymous listeners read inherited fields such as adListener,
 * adReportHelper, viewState, codeId, positionId and hostContext.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdProvider extends BiddingAdSource {

    /**
     * Set only in onRewardVideoAdLoad and null until a load succeeds. showAd returns early while
     * it is null, and onVideoError reads it for its expiry check.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Makes onRewardFinish fire once per provider. compareAndSet(false, true) succeeds only for
     * the first verified reward that also finds a listener, and nothing in this class resets it.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Built inside onRewardVideoAdLoad, so it is null before a successful load. It is attached in
     * that callback and again in showAd.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /**
     * Key under which showAd registers weisSeg with AdActivityManager, and under which onAdShow
     * and onVideoError remove it again.
     */
    public String adKey;
    /**
     * Rule payload passed to AdActivityManager.putRule together with adKey. The constructor fills
     * it with exactly one decoded entry.
     */
    public ArrayList<String> weisSeg;

    /**
     * Hands every argument to the base class first, so inherited fields such as adListener and
     * codeId are in place before adKey is built.
     */
    public RewardVideoAdProvider(Context context, AdRequestBase chune, PositionConfigBean.PositionConfigItem item, AdListener callback, ViewState2 advertisementBean, String adSource) {
        super(context, chune, item, callback, advertisementBean, adSource);
        // The key is a decoded prefix, then the item's position type, then this object's hashCode.
        // With prefix P, position type 3 and hashCode 4242 the key reads P34242. Two providers for
        // the same position type therefore normally get different keys.
        adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + hashCode();
        weisSeg = new ArrayList<>();
        weisSeg.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns as soon as the request is queued. The outcome arrives later through the anonymous
     * RewardVideoAdListener, so no field is set on return.
     */
    @Override
    public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        // The slot from buildAdSlot is also the one getBidToken uses, so the load and the bid
        // token describe the same placement.
        createNativeAdLoader().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Logs the class name, code id, position id, SDK error code and SDK message under
                // the codeId tag before any state changes.
                AppLogger.error(getPlacementId8(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCode3(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource3(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Stores the error as the SDK code, a decoded separator and the SDK text. For code
                // 20001 and text T the message becomes 20001, separator, T.
                failWithMessage(RewardVideoAdProvider.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // closeAd calls handleLoadFailure. It runs after failWithMessage, so the error
                // message is already stored when the failure handling starts.
                closeAd(RewardVideoAdProvider.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586895L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getPlacementId9(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCode2(RewardVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource2(RewardVideoAdProvider.this));
                // Stored before the listener is built, because showAd needs a non-null ad and
                // onVideoError reads this field when it checks expiry.
                rewardVideoAd = ad;

                // Passes the SDK's media extra info to the inherited tracking handler before the
                // ad is reported as loaded.
                handleTrackingParams(ad.getMediaExtraInfo());
                // Gives the ad an AppDownloadListener so that ads offering an app download have a
                // listener for download progress.
                rewardVideoAd.setDownloadListener(new AppDownloadListener());

                // A new listener is created on each successful load. It replaces the previous one,
                // so callbacks always go to the listener of the latest ad.
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(
                                getPlacementId11(RewardVideoAdProvider.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        getAdCode(RewardVideoAdProvider.this) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        getAdSource(RewardVideoAdProvider.this)
                        );
                        // The rule was registered under adKey in showAd just before playback.
                        // removeRule's boolean result is recorded as the premium flag on the
                        // report helper.
                        boolean ruleRemoved = AdActivityManager.getInstance()
                                .removeRule(adKey);

                        getTracker3(RewardVideoAdProvider.this).setPremiumFlag(ruleRemoved);
                        // Asks AdActivityManager whether this show counts as a duplicate click for
                        // a decoded key and the report helper's legacy id, and stores the answer
                        // through setFlagged2.
                        boolean duplicateClick = AdActivityManager
                                .getInstance()
                                .isDuplicateClick(StringDecoder.decode(new byte[]{}, new byte[]{}), getTracker2(RewardVideoAdProvider.this).getLegacyId());
                        getTracker(RewardVideoAdProvider.this).setFlagged2(duplicateClick);

                        // getCallback and getCallback9 both read adListener, so the null check and
                        // the call see the same field unless it changes between them.
                        if (getCallback(RewardVideoAdProvider.this) != null) {
                            getCallback9(RewardVideoAdProvider.this).onAdShowed();
                        }

                        // Records the viewState URL. When viewState is null it records an empty
                        // string instead, so recordEvent always gets a non-null argument.
                        ContextSingleton.getInstance(getApplication(RewardVideoAdProvider.this))
                                .recordEvent(
                                        getAdInfo2(RewardVideoAdProvider.this) != null ? getAdInfo(RewardVideoAdProvider.this).getUrl() : ""
                                );
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586922L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPlacementId10(RewardVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The click flag is written only when a listener exists. Without a
                        // listener the click is logged and nothing else changes.
                        if (getCallback18(RewardVideoAdProvider.this) != null) {
                            // The flag comes from AdActivityManager's click detection at the
                            // moment the SDK reports the bar click.
                            getTracker4(RewardVideoAdProvider.this).setFlagged(AdActivityManager.getInstance().isClickDetected());
                            getCallback8(RewardVideoAdProvider.this).onAdClicked();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586922L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPlacementId2(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Runs in a fixed order: onBeforeClose, then the click-detection flag on
                        // the report helper, then onAdClosed. Listeners therefore see
                        // onBeforeClose before the flag is updated.
                        if (getCallback14(RewardVideoAdProvider.this) != null) {
                            getCallback15(RewardVideoAdProvider.this).onBeforeClose();
                            getTracker5(RewardVideoAdProvider.this).setFlagged(AdActivityManager.getInstance().isClickDetected());
                            getCallback7(RewardVideoAdProvider.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586922L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        // Forwards the skip to the listener only. It does not log and does not
                        // touch rewardGranted.
                        if (getCallback19(RewardVideoAdProvider.this) != null) {
                            getCallback17(RewardVideoAdProvider.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586922L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getPlacementId(RewardVideoAdProvider.this), RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onVideoFinish is called only when a listener exists. The flush below
                        // runs in either case.
                        if (getCallback5(RewardVideoAdProvider.this) != null) {
                            getCallback4(RewardVideoAdProvider.this).onVideoFinish();
                        }
                        // Flushes the application-wide ContextSingleton when playback completes,
                        // using the application context taken from hostContext.
                        ContextSingleton.getInstance(getApplication2(RewardVideoAdProvider.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586922L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        // Removes the rule first, so a failed playback does not leave adKey
                        // registered with AdActivityManager.
                        AdActivityManager.getInstance().removeRule(adKey);

                        AppLogger.info(
                                getPlacementId5(RewardVideoAdProvider.this),
                                RewardVideoAdProvider.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        getAdCode4(RewardVideoAdProvider.this) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        getAdSource4(RewardVideoAdProvider.this)
                        );
                        // Flushes the same ContextSingleton as onVideoComplete, so both ways
                        // playback can end flush it.
                        ContextSingleton.getInstance(getApplication3(RewardVideoAdProvider.this)).flush();

                        // True only if an ad is stored and the current time is past its expiration
                        // timestamp. With an expiration of 1000 and a current time of 1500 it is
                        // true, and a decoded suffix is added to the error message.
                        boolean expireException = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        // Replaces the provider's error message. The decoded base text is always
                        // present, and the suffix appears only when the ad has expired.
                        reportError(RewardVideoAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (expireException ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Reports the failure to the listener with code -500. An AdErrorListener
                        // receives it inside a PageInfo; any other listener receives only the
                        // message through onAdFailed.
                        dispatchRewardResult(RewardVideoAdProvider.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586922L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean verification, int type, Bundle rewardBundle) {
                        long startTime = System.currentTimeMillis();
                        // Bundle getters return 0, null or 0.0 for absent keys, so missing entries
                        // give a zero amount, a null name or id, a zero count and a zero dimension
                        // rather than an exception.
                        int rewardAmount = rewardBundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = rewardBundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardId = rewardBundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int expectedCount = rewardBundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float iconDimension = rewardBundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Logs the verification flag, reward type, reward id, expected count and
                        // icon dimension together under the codeId tag.
                        AppLogger.info(
                                getPlacementId6(RewardVideoAdProvider.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + verification +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + type +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedCount +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + iconDimension
                        );
                        // An unverified reward is not granted. dispatchRewardResult passes
                        // rewardAmount as the code and rewardName as the message, so the listener
                        // sees it as an error. An amount of 0 with a null name arrives as
                        // PageInfo(0, null) or as onAdFailed(null).
                        if (!verification) {
                            AppLogger.warn(
                                    getPlacementId3(RewardVideoAdProvider.this),
                                    StringDecoder
                                            .decode(new byte[]{},
                                                    new byte[]{})
                                            + rewardAmount +
                                            StringDecoder.decode(new byte[]{},
                                                    new byte[]{}) +
                                            rewardName
                            );

                            // dispatchRewardResult checks for null itself. This check only skips
                            // the call when no listener exists.
                            if (getCallback2(RewardVideoAdProvider.this) != null) {
                                dispatchRewardResult(RewardVideoAdProvider.this, rewardAmount, rewardName);
                            }
                        } else {
                            // Both verified branches grant the same reward. Type 0 differs only in
                            // writing an extra chunked debug log with the reward id and expected
                            // count.
                            if (type == 0) {
                                AppLogger.debugChunked(
                                        getPlacementId4(RewardVideoAdProvider.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                rewardId +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                expectedCount
                                );
                                // The null check comes before compareAndSet, and && stops
                                // evaluation early. With no listener, rewardGranted stays false
                                // and a later verified arrival can still grant the reward.
                                if (getCallback11(RewardVideoAdProvider.this) != null && rewardGranted.compareAndSet(false, true)) {
                                    getCallback10(RewardVideoAdProvider.this).onRewardFinish();
                                }
                            } else {
                                // Any nonzero type takes this branch and is guarded by the same
                                // flag, so type 0 and other types together can fire onRewardFinish
                                // only once.
                                if (getCallback13(RewardVideoAdProvider.this) != null && rewardGranted.compareAndSet(false, true)) {
                                    getCallback6(RewardVideoAdProvider.this).onRewardFinish();
                                }
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586922L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.debugChunked(getPlacementId7(RewardVideoAdProvider.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586922L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached as soon as it exists. showAd attaches the same object
                // again right before playback.
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                // Reports success only after rewardVideoAd and rewardListener are both set, so a
                // showAd triggered by this call finds everything ready.
                RewardVideoAdProvider.this.handleLoadSuccess();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586895L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586895L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586895L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject field = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return field;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing, with no callback or error message, when no ad has loaded yet or no
        // activity is given.
        if (rewardVideoAd == null || activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586875L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Attaches the listener built at load time again, so playback callbacks reach this
        // provider's handlers.
        rewardVideoAd.setRewardAdInteractionListener(rewardListener);

        // The rule is put before playback starts, so it already exists when onAdShow removes it
        // and reads the result as the premium flag.
        AdActivityManager.getInstance().putRule(adKey, weisSeg);
        rewardVideoAd.showRewardVideoAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot in the same way as onPrepareLoad and returns the SDK's bidding token
        // for it unchanged, including a null result.
        String s = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * getCallback and getCallback2 through getCallback19 each return adListener unchanged. Their
     * numbers only tell the call sites apart.
     */
    public static AdListener getCallback(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * getTracker and getTracker2 through getTracker5 all return adReportHelper, the object the
     * listener callbacks write their flags to.
     */
    public static AdPositionConfig getTracker(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig fork = provider.adReportHelper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * getAdInfo and getAdInfo2 both return viewState. onAdShow checks it for null before reading
     * its URL.
     */
    public static ViewState2 getAdInfo(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        ViewState2 fork = provider.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * getAdCode and getAdCode2 through getAdCode4 return codeId, which is also what every
     * getPlacementId variant returns as the log tag.
     */
    public static String getAdCode(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback2(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * Casts the application context of hostContext to Application. On Android this is normally the
     * Application object, and any other type would throw ClassCastException here.
     */
    public static Application getApplication2(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        Application fork = (Application) provider.hostContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback3(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * Only stores the message through setErrorMessage. Listeners are not notified and load failure
     * is not signalled; onError does that through closeAd afterwards.
     */
    public static void failWithMessage(RewardVideoAdProvider provider, String message) {
        long startTime = System.currentTimeMillis();
        provider.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCallback4(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback5(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * getAdSource and its numbered variants return positionId, which the log lines print after the
     * code id.
     */
    public static String getAdSource(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback6(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdPositionConfig getTracker2(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig fork = provider.adReportHelper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdPositionConfig getTracker3(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig fork = provider.adReportHelper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * Same as getApplication2 and getApplication3. It is used by onAdShow for recordEvent, while
     * the other two are used for the flushes.
     */
    public static Application getApplication(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        Application fork = (Application) provider.hostContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static ViewState2 getAdInfo2(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        ViewState2 fork = provider.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static Application getApplication3(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        Application fork = (Application) provider.hostContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getAdCode2(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback7(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback8(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getAdCode3(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getAdSource2(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback9(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback10(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback11(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback12(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback13(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback14(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback15(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback16(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback17(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback18(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdListener getCallback19(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdListener fork = provider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdPositionConfig getTracker4(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig fork = provider.adReportHelper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static AdPositionConfig getTracker5(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig fork = provider.adReportHelper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getAdSource3(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getAdSource4(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getAdCode4(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * Every getPlacementId variant returns codeId, so all log lines in this class share one tag
     * per code id.
     */
    public static String getPlacementId(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId2(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId3(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId4(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId5(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId6(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId7(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId8(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId9(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId10(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    public static String getPlacementId11(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String fork = provider.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fork;
    }

    /**
     * Despite its name, this only calls handleLoadFailure on the provider. It is used after a
     * failed load, not after the user closes an ad.
     */
    public static void closeAd(RewardVideoAdProvider provider) {
        long startTime = System.currentTimeMillis();
        provider.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as failWithMessage. Each call overwrites any earlier message, so the last one
     * written wins.
     */
    public static void reportError(RewardVideoAdProvider provider, String message) {
        long startTime = System.currentTimeMillis();
        provider.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers a failure to the current adListener. It is used both for playback errors (code
     * -500) and for unverified rewards (the reward amount as the code).
     */
    public static void dispatchRewardResult(RewardVideoAdProvider provider, int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener listener = provider.adListener;
        // With no listener, nothing happens and no error is raised.
        if (listener != null) {
            // AdErrorListener implementations receive both the code and the message wrapped in a
            // PageInfo. Plain AdListeners lose the code and get only the message through
            // onAdFailed.
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onError(new PageInfo(code, message));
            } else {
                listener.onAdFailed(message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
