/*
 * Adapts the ad SDK's RewardVideoAd to the ReflectAdLoader framework. loadAd builds the ad with an
 * anonymous listener, configures it and starts the request. The listener reports the load outcome
 * to the base class through handleLoadSuccess or handleLoadFailure, and passes playback events
 * (click, show, skip, close, completion, reward) on to adListener. Bidding runs in three places:
 * onAdLoaded records the SDK's eCPM, onAdShow reports a win, and reportBiddingFail reports a loss.
 * rewardVideoAd is set only by loadAd, so loadAd must run before showAd or createAdObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoLoader extends ReflectAdLoader {

    /**
     * Stays null until loadAd runs, and each later loadAd call replaces it. The callbacks, showAd,
     * reportBiddingFail and createAdObject all work on whichever instance is current.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Holds no state of its own beyond rewardVideoAd. Fields used below, such as codeId,
     * hostContext and adListener, are inherited rather than declared here.
     */
    public RewardVideoLoader(Context context, AdRequestBase adRequestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState2 adLoadContext, String positionId) {
        super(context, adRequestConfig, positionConfigItem, adListener, adLoadContext, positionId);
    }

    @Override
    public void loadAd() {
        long startMillis = System.currentTimeMillis();
        // Callbacks that report events only forward them when adListener is non-null, so with no
        // listener those events are just logged. Load success and failure go to base-class hooks
        // rather than to adListener.
        this.rewardVideoAd = new RewardVideoAd(this.hostContext, this.codeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long startMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoLoader.this.adListener != null) {
                    RewardVideoLoader.this.adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float progress) {
                long startMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoLoader.this.adListener != null) {
                    // Close is reported as two events in a fixed order, onBeforeClose and then
                    // onAdClosed. The progress argument is ignored.
                    RewardVideoLoader.this.adListener.onBeforeClose();
                    RewardVideoLoader.this.adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startMillis = System.currentTimeMillis();
                AppLogger.error(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The message is stored before handleLoadFailure runs, so it is already in place
                // when the failure path executes.
                RewardVideoLoader.this.setErrorMessage(message);
                RewardVideoLoader.this.handleLoadFailure();
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is read only for bidding requests. The SDK's eCPM level is turned into
                // a double by parseEcpm and stored through setEcpm. This happens before
                // handleLoadSuccess, so success handling already sees the price.
                if (RewardVideoLoader.this.isBidding()) {
                    RewardVideoLoader loader = RewardVideoLoader.this;
                    double ecpm = loader.parseEcpm(loader.rewardVideoAd.getECPMLevel());
                    RewardVideoLoader.this.setEcpm(ecpm);
                }
                RewardVideoLoader.this.handleLoadSuccess();
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long startMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoLoader.this.adListener != null) {
                    RewardVideoLoader.this.adListener.onAdShowed();
                }
                // Once the ad is shown, the SDK is told it won the bid, with its own eCPM level
                // passed back as the price. The same values are logged first.
                if (RewardVideoLoader.this.rewardVideoAd != null) {
                    AppLogger.debugChunked(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoLoader.this.getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoLoader.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoLoader.this.rewardVideoAd.getECPMLevel());
                    RewardVideoLoader.this.rewardVideoAd.biddingSuccess(RewardVideoLoader.this.rewardVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float progress) {
                long startMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The skip progress value is not passed on; the listener only learns that a skip
                // happened.
                if (RewardVideoLoader.this.adListener != null) {
                    RewardVideoLoader.this.adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long startMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (RewardVideoLoader.this.adListener != null) {
                    // A failed reward check reaches the listener as onAdFailed, not through
                    // handleLoadFailure, because the ad has already loaded and played by this
                    // point.
                    if (rewardVerify) {
                        AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RewardVideoLoader.this.adListener.onRewardFinish();
                    } else {
                        RewardVideoLoader.this.adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startMillis = System.currentTimeMillis();
                // A failed video download takes the same path as onAdFailed: an error message is
                // stored and then handleLoadFailure runs. The message here is a fixed string, not
                // one supplied by the SDK.
                AppLogger.error(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoLoader.this.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                RewardVideoLoader.this.handleLoadFailure();
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Only logs. A successful download produces no listener event and no base-class
                // call.
                long startMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startMillis = System.currentTimeMillis();
                AppLogger.info(RewardVideoLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Playback completion is reported separately from the reward. onVideoFinish here
                // and onRewardFinish in onRewardVerify are independent events.
                if (RewardVideoLoader.this.adListener != null) {
                    RewardVideoLoader.this.adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444586981L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Every setter runs before load(), so the request carries them all. The app sid is taken
        // from AppBootstrap's config via getPermissionUrl. The extra info is built with
        // buildExtraInfo(true), and the request parameters come from the builder returned by
        // buildRequestParameters.
        this.rewardVideoAd.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444586963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startMillis = System.currentTimeMillis();
        // There is no null check on rewardVideoAd, so this relies on loadAd having run first; the
        // activity argument is not used.
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444586963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long startMillis = System.currentTimeMillis();
        // The base-class handling always runs first. The SDK is told about the loss only if an ad
        // instance exists. describeRatio and buildLoaderInfo are each computed once, so the log
        // line and biddingFail get identical values.
        super.reportBiddingFail(adLoader);
        if (this.rewardVideoAd != null) {
            String describeRatio = describeRatio();
            HashMap buildLoaderInfo = buildLoaderInfo(adLoader);
            AppLogger.debugChunked(this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildLoaderInfo.toString());
            this.rewardVideoAd.biddingFail(describeRatio, buildLoaderInfo);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444586963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startMillis = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; nothing here checks rewardVideoAd.
        boolean isAvailable = super.isReady();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444586963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    /**
     * Reaches two private fields by name through ReflectUtils and returns the inner object. If the
     * SDK's field layout differs, the reflection throws. The method declares Throwable, so the
     * caller must handle that.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two levels of private fields
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444586963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startMillis = System.currentTimeMillis();
        // Always REWARD_VIDEO, whatever the position config says.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444586963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Returns true unconditionally, so this loader always claims bidding support. Whether a given
     * request actually bids is still decided by isBidding in onAdLoaded.
     */
    @Override
    public boolean supportsBidding() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444586963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
