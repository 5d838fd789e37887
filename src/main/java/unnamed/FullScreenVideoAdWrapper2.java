/*
 * Loads and shows one full-screen video ad through the TT ad SDK, acting as a bidding-capable ad
 * source built on BiddingAdSource. onPrepareLoad hands a slot from buildAdSlot to the loader from
 * createNativeAdLoader and returns at once; the SDK later answers through an anonymous listener.
 * On success that listener stores the ad in fullScreenVideoAd, builds and stores
 * interactionListener, and then calls handleLoadSuccess; on error it records the message and calls
 * handleLoadFailure. showAd reuses both stored fields, so it does something only after a
 * successful load and before destroy clears the ad. The static accessors at the end read inherited
 * fields (logTag, codeId, positionId, adListener, viewState, hostContext) on behalf of the nested
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time; each successful load callback overwrites both public
 * fields below.
 */
public class FullScreenVideoAdWrapper2 extends BiddingAdSource{
    /**
     * Null until onFullScreenVideoAdLoad runs and null again after destroy; showAd checks it
     * before use.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside the load callback and kept here so showAd can attach the same callbacks again
     * just before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Adds no state of its own: every argument goes to BiddingAdSource, and the ad fields stay
     * empty until a load succeeds.
     */
    public FullScreenVideoAdWrapper2(Context context, AdRequestBase requestInfo, PositionConfigBean.PositionConfigItem configItem, AdListener listener, ViewState2 viewState, String posId) {
        super(context, requestInfo, configItem, listener, viewState, posId);
    }

    @Override
    public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        // The request is asynchronous; exactly which callback below fires, and on which thread, is
        // up to the SDK, so code after this call cannot assume an ad is present yet.
        this.createNativeAdLoader().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Inside this anonymous class `this` is the SDK listener, not the wrapper, so the
                // log line starts with the listener's toString; wrapper fields are reached through
                // the static accessors with FullScreenVideoAdWrapper2.this.
                AppLogger.error(FullScreenVideoAdWrapper2.getLogTagOnLoad(FullScreenVideoAdWrapper2.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper2.getAdType(FullScreenVideoAdWrapper2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper2.getPosId(FullScreenVideoAdWrapper2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The stored message joins the numeric SDK code and the SDK message with a
                // separator string, for example code 20001 and message "no fill" become one string
                // with both parts.
                FullScreenVideoAdWrapper2.reportLoadError(FullScreenVideoAdWrapper2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdWrapper2.handleLoadFailure(FullScreenVideoAdWrapper2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(FullScreenVideoAdWrapper2.getLogTagOnLoaded(FullScreenVideoAdWrapper2.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper2.getAdTypeOnLoaded(FullScreenVideoAdWrapper2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper2.getPosIdOnClose(FullScreenVideoAdWrapper2.this));
                // Stored first; the next lines read the ad back through this field rather than
                // through the parameter.
                FullScreenVideoAdWrapper2.this.fullScreenVideoAd = ad;
                // Passes the SDK's media-extra map of the loaded ad to handleTrackingParams in the
                // superclass.
                FullScreenVideoAdWrapper2.this.handleTrackingParams(FullScreenVideoAdWrapper2.this.fullScreenVideoAd.getMediaExtraInfo());
                // A fresh AppDownloadListener is attached here and again in showAd, so the ad
                // always has one even if the SDK drops the earlier one.
                FullScreenVideoAdWrapper2.this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                FullScreenVideoAdWrapper2 wrapper = FullScreenVideoAdWrapper2.this;
                // One interaction listener per load; each callback logs, forwards to adListener
                // only when it is non-null, and two of them also report to the ContextSingleton
                // for the application.
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(FullScreenVideoAdWrapper2.getLogTagOnClick(FullScreenVideoAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The check and the call use two accessors that both return adListener, so
                        // the null test guards the same object that is then invoked.
                        if (FullScreenVideoAdWrapper2.getListenerOnClickCheck(FullScreenVideoAdWrapper2.this) != null) {
                            FullScreenVideoAdWrapper2.getListenerOnClick(FullScreenVideoAdWrapper2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586887L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Close is forwarded as onAdClosed; the wrapper keeps the ad afterwards
                        // and only destroy releases it.
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(FullScreenVideoAdWrapper2.getLogTagOnClose(FullScreenVideoAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getListenerOnClose and getListenerOnClosed both read adListener, so this
                        // is a plain null guard.
                        if (FullScreenVideoAdWrapper2.getListenerOnClose(FullScreenVideoAdWrapper2.this) != null) {
                            FullScreenVideoAdWrapper2.getListenerOnClosed(FullScreenVideoAdWrapper2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586887L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        // Show callback: it notifies adListener, then records an event keyed by
                        // the viewState URL.
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(FullScreenVideoAdWrapper2.getLogTagOnShow(FullScreenVideoAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper2.getAdTypeOnShow(FullScreenVideoAdWrapper2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdWrapper2.getPosIdOnShow(FullScreenVideoAdWrapper2.this));
                        if (FullScreenVideoAdWrapper2.getListenerOnShowCheck(FullScreenVideoAdWrapper2.this) != null) {
                            FullScreenVideoAdWrapper2.getListenerOnShow(FullScreenVideoAdWrapper2.this).onAdShowed();
                        }

                        // When viewState is null a blank string is recorded instead of a URL, so
                        // the event is still recorded without a null dereference; the Application
                        // comes from hostContext via getApplicationOnClick.
                        ContextSingleton.getInstance(FullScreenVideoAdWrapper2.getApplicationOnClick(FullScreenVideoAdWrapper2.this)).recordEvent(FullScreenVideoAdWrapper2.getAdInfoOnShow(FullScreenVideoAdWrapper2.this) != null ? FullScreenVideoAdWrapper2.getAdInfo(FullScreenVideoAdWrapper2.this).getUrl() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586887L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skip is forwarded under the same name, onSkippedVideo, to adListener.
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(FullScreenVideoAdWrapper2.getLogTagOnSkip(FullScreenVideoAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdWrapper2.getListenerOnSkippedCheck(FullScreenVideoAdWrapper2.this) != null) {
                            FullScreenVideoAdWrapper2.getListenerOnSkipped(FullScreenVideoAdWrapper2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586887L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion is reported as onVideoFinish and then the ContextSingleton
                        // for the application is flushed, so the event recorded in onAdShow is
                        // followed by a flush once playback completes.
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(FullScreenVideoAdWrapper2.getLogTag(FullScreenVideoAdWrapper2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getListener and getListenerOnSkip both return adListener, so the guard
                        // covers the call that follows.
                        if (FullScreenVideoAdWrapper2.getListener(FullScreenVideoAdWrapper2.this) != null) {
                            FullScreenVideoAdWrapper2.getListenerOnSkip(FullScreenVideoAdWrapper2.this).onVideoFinish();
                        }

                        // Runs whether or not adListener is set, because it sits outside the null
                        // check.
                        ContextSingleton.getInstance(FullScreenVideoAdWrapper2.getApplicationOnComplete(FullScreenVideoAdWrapper2.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586887L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Saved on the wrapper before being attached, so showAd can attach the same
                // instance again later.
                wrapper.interactionListener = adInteractionListener;
                FullScreenVideoAdWrapper2.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);
                // Load success is reported only here, after the ad, tracking params, download
                // listener and interaction listener are all in place.
                FullScreenVideoAdWrapper2.this.handleLoadSuccess();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(FullScreenVideoAdWrapper2.getLogTagOnCached(FullScreenVideoAdWrapper2.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586907L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && activity != null) {
            this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows under the SDK's GAME_GIFT_BONUS scene constant with a null scene-description
            // argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, (String)null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a new slot on each call and asks the SDK's ad manager for a bidding token for it;
        // the boolean and the 8 are passed through unchanged as the SDK's extra arguments.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The superclass cleanup runs first; after that the ad reference is dropped, so a later
        // showAd skips showing, though interactionListener stays set.
        super.destroy();
        if (this.fullScreenVideoAd != null) {
            this.fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports INTERACTION as the source type, whatever ad was loaded.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Static bridge used from the load-error callback; it only forwards the combined
     * code-and-message text to setErrorMessage.
     */
    public static void reportLoadError(FullScreenVideoAdWrapper2 rcv, String message) {
        long startTime = System.currentTimeMillis();
        rcv.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static method delegates to the instance method of the same name on the given wrapper;
     * the two differ in signature, so this is not recursion.
     */
    public static void handleLoadFailure(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        receiver.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag; used by onVideoComplete. Every getLogTag* accessor here reads that same
     * field, and the suffixes only mark which callback calls it.
     */
    public static String getLogTag(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String logTag = receiver.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns codeId, which the load-error log places after the positionId value.
     */
    public static String getPosId(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String posId = receiver.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns logTag as well, but the onAdClose callback gets its tag from getLogTagOnClose, not
     * this one.
     */
    public static String getLogTagOnClose(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String logTag = receiver.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener; onVideoComplete uses it only for the null check before calling through
     * getListenerOnSkip.
     */
    public static AdListener getListener(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the no-argument cache callback's log line.
     */
    public static String getLogTagOnCached(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String logTag = receiver.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns positionId, not a type value; the load-error log prints it before codeId.
     */
    public static String getAdType(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String adType = receiver.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Returns logTag for the onAdShow log line.
     */
    public static String getLogTagOnShow(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String logTag = receiver.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns logTag for the load-error log line.
     */
    public static String getLogTagOnLoad(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String logTag = receiver.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the same adListener as every other getListener* accessor in the class.
     */
    public static AdListener getListenerOnLoaded(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the onSkippedVideo log line.
     */
    public static String getLogTagOnSkip(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String logTag = receiver.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns adListener; onVideoComplete calls onVideoFinish on it after the null check through
     * getListener.
     */
    public static AdListener getListenerOnSkip(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; used for the onSkippedVideo call after getListenerOnSkippedCheck
     * returned non-null.
     */
    public static AdListener getListenerOnSkipped(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId for the onAdShow log line, where it follows the positionId value.
     */
    public static String getPosIdOnShow(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String posId = receiver.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns adListener; onAdClose uses it as the null guard before calling through
     * getListenerOnClosed.
     */
    public static AdListener getListenerOnClose(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId for the onAdShow log line.
     */
    public static String getAdTypeOnShow(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String adType = receiver.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Casts the application context of hostContext to Application; if that context is not an
     * Application the cast throws ClassCastException. Used by onVideoComplete before flush.
     */
    public static Application getApplicationOnComplete(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) receiver.hostContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Same cast as getApplicationOnComplete; onAdShow uses it to reach the ContextSingleton before
     * recordEvent.
     */
    public static Application getApplicationOnClick(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) receiver.hostContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adListener; onAdShow calls onAdShowed on it after getListenerOnShowCheck returned
     * non-null.
     */
    public static AdListener getListenerOnShow(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdVideoBarClick calls onAdClicked on it after the null guard.
     */
    public static AdListener getListenerOnClick(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed on it.
     */
    public static AdListener getListenerOnClosed(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, the same field that the load-time accessors read.
     */
    public static AdListener getListenerOnLoad(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns viewState; onAdShow calls getUrl on it only after getAdInfoOnShow showed it is
     * non-null.
     */
    public static ViewState2 getAdInfo(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        ViewState2 adInfo = receiver.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns adListener; onAdShow uses it only as the null guard before showing is reported.
     */
    public static AdListener getListenerOnShowCheck(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId; the success log in onFullScreenVideoAdLoad prints it after positionId.
     */
    public static String getPosIdOnClose(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String posId = receiver.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns adListener; reads the same field as getListenerOnClose.
     */
    public static AdListener getListenerOnCloseCheck(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the success log in onFullScreenVideoAdLoad.
     */
    public static String getLogTagOnLoaded(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String logTag = receiver.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns positionId for the success log in onFullScreenVideoAdLoad.
     */
    public static String getAdTypeOnLoaded(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String adType = receiver.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Returns adListener; onSkippedVideo uses it as the null guard.
     */
    public static AdListener getListenerOnSkippedCheck(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdVideoBarClick uses it as the null guard before calling onAdClicked.
     */
    public static AdListener getListenerOnClickCheck(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        AdListener listener = receiver.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns viewState for the null test in onAdShow; getAdInfo then reads the same field for the
     * URL.
     */
    public static ViewState2 getAdInfoOnShow(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        ViewState2 adInfo = receiver.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns logTag for the click log line in onAdVideoBarClick.
     */
    public static String getLogTagOnClick(FullScreenVideoAdWrapper2 receiver) {
        long startTime = System.currentTimeMillis();
        String logTag = receiver.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }
}
