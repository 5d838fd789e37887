/*
 * Loads and shows a full-screen video ad through the TTAdSdk, acting as one bidding ad source.
 * onPrepareLoad builds an AdSlot with createAdSlot and starts an asynchronous load, and the SDK
 * then reports back through an anonymous listener. On error, that listener stores an error message
 * and calls handleLoadFailure. On success, it keeps the ad in fullScreenVideoAd, builds an
 * interaction listener that forwards show, click, skip, complete and close events to the shared
 * adListener, and only then calls handleLoadSuccess. showAd needs that successful load first,
 * because both fullScreenVideoAd and interactionListener are set only in the load callback;
 * getBidToken reuses the same slot settings to ask the SDK for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time in fullScreenVideoAd, replaced whenever a new load
 * succeeds. Fields such as logTag, codeId, adListener, viewState, hostContext and adMarkup are
 * read here but declared in BiddingAdSource.
 */
public class PangleFullScreenVideoAd extends BiddingAdSource {

    /**
     * Passes every argument straight to BiddingAdSource; nothing else is set here, so
     * fullScreenVideoAd and interactionListener stay null until a load succeeds.
     */
    public PangleFullScreenVideoAd(Context context, AdRequestBase addRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener ad, ViewState2 viewState, String adUnitId) {
        super(context, addRequest, positionConfigItem, ad, viewState, adUnitId);
    }

    /**
     * Set only inside onFullScreenVideoAdLoad; showAd skips showing while it is still null, and
     * getExtraData starts its reflection chain from it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Returns ins.logTag for the load callbacks to log with. Like every static accessor below, it
     * times its single field read and prints the elapsed milliseconds only when they exceed the
     * fixed threshold; otherwise it behaves as a plain getter.
     */
    public static String getLogTag(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same value as getLogTag; used by onSkippedVideo for its log line.
     */
    public static String getSkipLogTag(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the shared adListener; onAdClose uses it, and its siblings, to reach the same
     * listener object.
     */
    public static AdListener getCloseCallback(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same adListener as the other callback accessors; onAdVideoBarClick null-checks
     * through this one and invokes through getClickCallbackHolder, and both read the same field.
     */
    public static AdListener getClickCallback(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickCallbackHolder(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getTagForVideoComplete(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns adListener like its siblings; no code in this class calls it.
     */
    public static AdListener getLoadCallback(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores errorMsg through setErrorMessage on the instance; onError calls it before release so
     * the message is already set when the failure is handled.
     */
    public static void reportError(PangleFullScreenVideoAd ins, String errorMsg) {
        long startTime = System.currentTimeMillis();
        ins.setErrorMessage(errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ins.codeId, the slot id that createAdSlot passes to setCodeId, here used in the
     * error log line.
     */
    public static String getAdUnitId(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same codeId value; getCodeIdForLog, getAdUnitIdForShow, getCodeIdForShow and
     * getAdUnitIdForLoad all return it too, so a log line that prints two of them shows the same
     * id twice.
     */
    public static String getCodeId(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Casts the host context's application context to Application, which
     * ContextSingleton.getInstance takes; the cast throws ClassCastException if that context is
     * not an Application.
     */
    public static Application getApplication(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) ins.hostContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adListener; onVideoComplete null-checks through this accessor before calling
     * onVideoFinish through getVideoCompleteCallback.
     */
    public static AdListener getAdCallbackForShow(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; onSkippedVideo checks it for null before forwarding the skip.
     */
    public static AdListener getAdCallbackForSkip(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdUnitIdForShow(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener getSkipCallback(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the close log line.
     */
    public static String getTagForClose(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getTagForShow(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns adListener, the object that receives onVideoFinish.
     */
    public static AdListener getVideoCompleteCallback(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns ins.viewState; onAdShow reads its getUrl only after getBidInfoHolder has confirmed
     * it is not null.
     */
    public static ViewState2 getBidInfo(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        ViewState2 viewState = ins.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewState;
    }

    /**
     * Returns adListener for the show callback's null check.
     */
    public static AdListener getShowCallback(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCodeIdForLog(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns adListener; onAdClose null-checks through this accessor, and the two calls that
     * follow read the same field.
     */
    public static AdListener getCloseCallbackHolder(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; not called anywhere in this class.
     */
    public static AdListener getLoadedCallbackHolder(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same viewState as getBidInfo, used as the null guard in onAdShow.
     */
    public static ViewState2 getBidInfoHolder(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        ViewState2 viewState = ins.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewState;
    }

    public static String getCodeIdForShow(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getAdUnitIdForLoad(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener getCloseCallbackRef(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag for the cached-video log line.
     */
    public static String getTagForCache(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getTagForLoad(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Calls handleLoadFailure on the instance; onError invokes it as its last real step, after
     * logging and storing the error message.
     */
    public static void release(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        ins.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForVideoBarClick(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        String s = ins.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns adListener, through which onAdShow calls onAdShowed.
     */
    public static AdListener getShowCallbackRef(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = ins.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same application lookup as getApplication, with the same cast and the same exception if the
     * context is not an Application.
     */
    public static Application getApplicationForShow(PangleFullScreenVideoAd ins) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) ins.hostContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        // The slot is built now, so the codeId and adMarkup values current at this moment are the
        // ones sent with the request.
        AdSlot adSlot = createAdSlot();
        TTAdNative ttAdNative = createNativeAdLoader();
        // Each call installs a new listener; a load that succeeds overwrites fullScreenVideoAd and
        // interactionListener from any earlier load.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                AppLogger.error(getLogTag(PangleFullScreenVideoAd.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(PangleFullScreenVideoAd.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdForLog(PangleFullScreenVideoAd.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportError(PangleFullScreenVideoAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                release(PangleFullScreenVideoAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586887L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long loadStartTime = System.currentTimeMillis();
                AppLogger.info(getTagForLoad(PangleFullScreenVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getAdUnitIdForLoad(PangleFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(PangleFullScreenVideoAd.this));
                fullScreenVideoAd = ttFullScreenVideoAd;
                // Passes the SDK's media extra info for this ad to the inherited
                // handleTrackingParams before the ad is shown.
                handleTrackingParams(ttFullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Kept in a field rather than a local so that showAd can attach the same listener
                // again just before showing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getTagForClose(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCloseCallbackHolder(PangleFullScreenVideoAd.this) != null) {
                            getCloseCallbackRef(PangleFullScreenVideoAd.this).onBeforeClose();
                            getCloseCallback(PangleFullScreenVideoAd.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586920L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getTagForShow(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getAdUnitIdForShow(PangleFullScreenVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getCodeIdForShow(PangleFullScreenVideoAd.this));
                        if (getShowCallback(PangleFullScreenVideoAd.this) != null) {
                            getShowCallbackRef(PangleFullScreenVideoAd.this).onAdShowed();
                        }
                        // The event key is the viewState URL, or an empty string when viewState is
                        // null, so the record call is made in both cases.
                        ContextSingleton.getInstance(getApplicationForShow(PangleFullScreenVideoAd.this))
                                .recordEvent(getBidInfoHolder(PangleFullScreenVideoAd.this) != null
                                        ? getBidInfo(PangleFullScreenVideoAd.this).getUrl() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586920L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getTagForVideoBarClick(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallback(PangleFullScreenVideoAd.this) != null) {
                            getClickCallbackHolder(PangleFullScreenVideoAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586920L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getSkipLogTag(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForSkip(PangleFullScreenVideoAd.this) != null) {
                            getSkipCallback(PangleFullScreenVideoAd.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586920L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLogger.info(getTagForVideoComplete(PangleFullScreenVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallbackForShow(PangleFullScreenVideoAd.this) != null) {
                            getVideoCompleteCallback(PangleFullScreenVideoAd.this).onVideoFinish();
                        }
                        ContextSingleton.getInstance(getApplication(PangleFullScreenVideoAd.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1702444586920L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaches the listener to the freshly loaded ad; showAd attaches it again before
                // showing.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Runs last, after the ad and its listeners are in place.
                PangleFullScreenVideoAd.this.handleLoadSuccess();
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1702444586887L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getTagForCache(PangleFullScreenVideoAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586887L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586887L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot shared by onPrepareLoad and getBidToken, so both use the same
     * codeId, a 500 by 500 express size, deep-link support and orientation value 1.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and an empty string, so in either case no bid
        // markup is attached and the slot goes out without withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings and the optional bid, so the inherited applyRitParams sees
        // the builder with those values already set and can add to them before build.
        applyRitParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject get = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object)
                ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).
                field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return get;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS ritual scene and a null custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        TTAdManager ttAdSDKManager = TTAdSdk.getAdManager();
        AdSlot adSlot = createAdSlot();
        String s = ttAdSDKManager.getBiddingToken(adSlot, true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Null until the first successful load; showAd passes its current value to the ad before every
     * show.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
