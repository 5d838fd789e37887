/*
 * Loads one reward video through KsAdSDK and shows it, turning the SDK's load and playback
 * callbacks into calls on the inherited ad listener and report helper. onPrepareLoad defers
 * loadRewardAd until the SDK is ready. A successful load stores the first returned ad, and showAd
 * does nothing until that ad exists. Before showing, showAd registers this instance's position key
 * with AdActivityManager, and the play-start or play-error callback removes it again. The static
 * accessors return or set inherited fields or forward to inherited methods, and the anonymous
 * callback classes reach instance state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：快手激励适配器
 *
 */
public class RewardVideoAdAdapter extends KsBiddingRewardAd {
    /**
     * Set only by setRewardVideoAd from the load callback, so it stays null until a load succeeds;
     * showAd and getAdInfo both read it.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Holds one decoded entry from the constructor and is handed to AdActivityManager.putRule
     * together with positionKey when the ad is shown.
     */
    private ArrayList<String> trackingKeys;
    /**
     * Combines a decoded prefix, the position type and this object's hashCode, so two adapters for
     * the same position type still get different keys in AdActivityManager.
     */
    private String positionKey;

    public RewardVideoAdAdapter(Context context,
                                AdRequestBase adRequestBase,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener listener,
                                ViewState2 viewState,
                                String adTag) {
        super(context, adRequestBase, positionConfigItem, listener, viewState, adTag);
        positionKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        // The list is built once here and passed unchanged to putRule on every showAd call.
        trackingKeys = new ArrayList<>();
        trackingKeys.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Several of these static accessors return the same field under different names; getTracker,
     * getTrackerForPlay, getTrackerForClick, getTrackerForLoad and getTrackerForSkip all yield the
     * inherited adReportHelper.
     */
    public static AdPositionConfig getTracker(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adReportHelper;
    }

    /**
     * Every getAdTag variant returns the same inherited logTag; the split by event name only
     * selects which accessor a callback calls.
     */
    public static String getAdTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.rewardVideoAd;
    }

    /**
     * Every getListener variant returns the same inherited adListener, so a null check through one
     * accessor and a call through another in the callbacks below test and use the same object.
     */
    public static AdListener getListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static String getAdTagForReward(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdAdapter rewardVideoAdAdapter, KsRewardVideoAd ksRewardVideoAd) {
        return rewardVideoAdAdapter.rewardVideoAd = ksRewardVideoAd;
    }

    public static String getAdTagForSkip(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static AdPositionConfig getTrackerForPlay(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adReportHelper;
    }

    public static String getPositionKey(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.positionKey;
    }

    public static AdPositionConfig getTrackerForClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adReportHelper;
    }

    /**
     * Despite its name this only stores the string as the error message; it does not change
     * logTag.
     */
    public static void updateAdTag(RewardVideoAdAdapter rewardVideoAdAdapter, String str) {
        rewardVideoAdAdapter.setErrorMessage(str);
    }

    public static AdPositionConfig getTrackerForLoad(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adReportHelper;
    }

    public static AdListener getListenerForSkip(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    /**
     * releaseAd and releaseRewardAd both call the inherited destroy and differ only in name.
     */
    public static void releaseAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        rewardVideoAdAdapter.destroy();
    }

    public static AdListener getListenerForLoad(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForPageClose(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static String getAdTagForClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static AdListener getListenerForClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForPlay(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdPositionConfig getTrackerForSkip(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adReportHelper;
    }

    public static void releaseRewardAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        rewardVideoAdAdapter.destroy();
    }

    public static AdListener getListenerForReward(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForError(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForExtra(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForVerify(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static String getAdTagForVerify(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    /**
     * Sets the error message before handleLoadFailure so the failure handling can see it;
     * reportLoadFailure below does the same two steps in the same order.
     */
    public static void reportFailure(RewardVideoAdAdapter rewardVideoAdAdapter, String str) {
        rewardVideoAdAdapter.setErrorMessage(str);
        rewardVideoAdAdapter.handleLoadFailure();
    }

    public static AdListener getListenerForDismiss(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    /**
     * The SDK answers on one of the listener methods below; this method only starts the request
     * built from buildScene.
     */
    private void loadRewardAd() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                // The error path logs, destroys the adapter, then records the code and message
                // joined by a decoded separator as the failure reason.
                AppLogger.error(getAdTagForReward(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg);
                releaseRewardAd(RewardVideoAdAdapter.this);
                reportFailure(RewardVideoAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                AppLogger.error(getAdTagForLoad(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Treats a null list, an empty list and a null first element alike as a load
                // failure; with a list of three ads only the first is kept and the rest are
                // ignored.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    releaseAd(RewardVideoAdAdapter.this);
                    reportLoadFailure(RewardVideoAdAdapter.this, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    // The ad is stored before handleExtras and handleLoadSuccess run, so anything
                    // those steps trigger, including showAd, already finds rewardVideoAd set.
                    setRewardVideoAd(RewardVideoAdAdapter.this, list.get(0));
                    handleExtras(getRewardVideoAd(RewardVideoAdAdapter.this).getMediaExtraInfo());
                    handleLoadSuccess();
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }
        });
    }

    public static AdListener getListenerForEnd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static String getAdTagForExtra(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdTagForError(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdTagForRewardVerify(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdTagForPlay(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdTagForEnd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static String getAdTagForLoad(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.logTag;
    }

    public static AdListener getListenerForStart(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForSkipEnd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    /**
     * Same behaviour as reportFailure; the load callback uses this one for the empty-result case.
     */
    public static void reportLoadFailure(RewardVideoAdAdapter rewardVideoAdAdapter, String str) {
        rewardVideoAdAdapter.setErrorMessage(str);
        rewardVideoAdAdapter.handleLoadFailure();
    }

    public static AdListener getListenerForResult(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForAdClick(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForRewardCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    public static AdListener getListenerForInstance(RewardVideoAdAdapter rewardVideoAdAdapter) {
        return rewardVideoAdAdapter.adListener;
    }

    /**
     * Prefers the richer AdErrorListener callback, which receives both code and message in a
     * PageInfo; a plain listener gets only the message through onAdFailed, and with no listener
     * nothing happens.
     */
    public void notifyError(int errorCode, String errorMsg) {
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onError(new PageInfo(errorCode, errorMsg));
            } else {
                adListener.onAdFailed(errorMsg);
            }
        }
    }

    @Override
    public void onPrepareLoad() {
        // Passing a method reference lets the load start later, once the SDK reports it is ready,
        // instead of at prepare time.
        runWhenSdkReady(RewardVideoAdAdapter.this::loadRewardAd);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps its AdInfo in a private field, read it via reflection
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Needed because the field is private; without it Field.get throws IllegalAccessException.
        // If called before a successful load, rewardVideoAd is null and getClass throws, which the
        // throws clause lets propagate to the caller.
        declaredField.setAccessible(true);
        return (AdInfo) declaredField.get(rewardVideoAd);
    }

    @Override
    public boolean canReport() {
        // Returns true unconditionally, so reporting is never blocked by this adapter.
        return true;
    }


    @Override
    public boolean canShowAd() {
        // Also unconditional; the real readiness checks happen inside showAd.
        return true;
    }


    @Override
    public void showAd(Activity activity) {
        // Returns silently without notifying the listener when no ad was loaded, the SDK says the
        // ad is no longer enabled, or there is no activity to show it in.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            return;
        }
        // The interaction listener must be set before showRewardVideoAd so that no early playback
        // callback is missed.
        KsRewardVideoAd.RewardAdInteractionListener rewardVideoAdListener = new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLogger.info(getAdTagForClick(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                // The flag is recorded from AdActivityManager's click detection before the
                // listener hears of the click, so the report helper already holds it when
                // onAdClicked runs.
                if (getListenerForAdClick(RewardVideoAdAdapter.this) != null) {
                    getTracker(RewardVideoAdAdapter.this).setFlagged(AdActivityManager.getInstance().isClickDetected());
                    getListenerForResult(RewardVideoAdAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onExtraRewardVerify(@KsExtraRewardType int i) {
                AppLogger.info(getAdTagForExtra(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + i);
                // Only the value 1 is forwarded, and only to listeners that implement
                // AdErrorListener; any other value is just logged as a warning.
                if (i == 1) {
                    if (getListenerForExtra(RewardVideoAdAdapter.this) != null) {
                        if (getListenerForInstance(RewardVideoAdAdapter.this) instanceof AdErrorListener) {
                            ((AdErrorListener) getListener(RewardVideoAdAdapter.this)).onExtraReward(new ExtraRewardInfo());
                        }
                    }
                } else {
                    AppLogger.warn(getAdTagForVerify(RewardVideoAdAdapter.this),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + i +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                }

            }

            @Override
            public void onPageDismiss() {
                AppLogger.info(getAdTag(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // Records the click-detection flag, then calls onBeforeClose before onAdClosed, so
                // listeners can act while the ad still counts as open.
                if (getListenerForClick(RewardVideoAdAdapter.this) != null) {
                    getTrackerForSkip(RewardVideoAdAdapter.this).setFlagged(AdActivityManager.getInstance().isClickDetected());
                    getListenerForPageClose(RewardVideoAdAdapter.this).onBeforeClose();
                    getListenerForDismiss(RewardVideoAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onRewardStepVerify(int i, int i2) {
            }

            @Override
            public void onRewardVerify() {
                // Reward completion is forwarded as onRewardFinish whenever a listener is set;
                // this callback has no further conditions of its own.
                AppLogger.info(getAdTagForRewardVerify(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                if (getListenerForVerify(RewardVideoAdAdapter.this) != null) {
                    getListenerForRewardCallback(RewardVideoAdAdapter.this).onRewardFinish();
                }

            }

            @Override
            public void onVideoPlayEnd() {
                // The end of playback is forwarded as onVideoFinish, separately from the reward
                // and close callbacks.
                AppLogger.info(getAdTagForEnd(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                if (getListenerForEnd(RewardVideoAdAdapter.this) != null) {
                    getListenerForSkip(RewardVideoAdAdapter.this).onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Removes the position rule registered in showAd so it does not stay behind when
                // playback never starts.
                AdActivityManager.getInstance().removeRule(getPositionKey(RewardVideoAdAdapter.this));
                AppLogger.info(getAdTagForError(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + code + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + extra);
                // The error message gets code and extra, while the listener's message below gets
                // only a decoded prefix plus extra, with the code passed separately as errorCode;
                // for code 5 and extra 2 the stored message contains both 5 and 2.
                updateAdTag(RewardVideoAdAdapter.this, code + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + extra);
                notifyError(code, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + extra);
            }

            @Override
            public void onVideoPlayStart() {
                AppLogger.info(getAdTagForPlay(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // removeRule reports whether the key put in by showAd was still present, and that
                // result becomes the premium flag; a second play start for the same show would
                // find the key gone.
                boolean v = AdActivityManager.getInstance().removeRule(getPositionKey(RewardVideoAdAdapter.this));
                getTrackerForLoad(RewardVideoAdAdapter.this).setPremiumFlag(v);
                // The duplicate-click check uses a decoded key together with the report helper's
                // getOwner3 value, and its result is stored with setFlagged2 before the listener
                // gets onAdStart.
                final boolean isDuplicateClick = AdActivityManager.getInstance().isDuplicateClick(StringDecoder.decode(new byte[]{},
                        new byte[]{}), getTrackerForPlay(RewardVideoAdAdapter.this).getOwner3());
                getTrackerForClick(RewardVideoAdAdapter.this).setFlagged2(isDuplicateClick);
                if (getListenerForReward(RewardVideoAdAdapter.this) != null) {
                    getListenerForPlay(RewardVideoAdAdapter.this).onAdStart();
                }
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                AppLogger.info(getAdTagForSkip(RewardVideoAdAdapter.this),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // Skipping is forwarded as onSkippedVideo; the skip position passed in is not used
                // here.
                if (getListenerForStart(RewardVideoAdAdapter.this) != null) {
                    getListenerForSkipEnd(RewardVideoAdAdapter.this).onSkippedVideo();
                }
            }
        };
        rewardVideoAd.setRewardAdInteractionListener(rewardVideoAdListener);
        // showLandscape(false) shows the video in portrait.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        int soundMode = this.videoSoundMode;
        // 0 keeps the SDK default, 1 mutes the video
        if (soundMode != 0) {
            // Any value other than 0 or 1 turns sound on; for example soundMode 2 gives
            // setVideoSoundEnable(true).
            videoPlayConfig.setVideoSoundEnable(soundMode != 1);
        }
        // The rule must be in place before the SDK starts playback, because onVideoPlayStart and
        // onVideoPlayError remove it by the same positionKey.
        AdActivityManager.getInstance().putRule(positionKey, trackingKeys);
        rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
    }

}
