/*
 * Wraps one full-screen video ad from the TTAdSdk library as a bidding ad source for the app's ad
 * framework. onPrepareLoad asks a native loader from the base class for an ad on the slot built by
 * buildAdSlot. The load callback either reports failure and destroys the source, or stores the ad,
 * builds an interaction listener and reports success. showAd later plays the stored ad on an
 * Activity, and the interaction listener forwards show, click, close, completion and skip events
 * to the base class's adListener, logging each under logTag. getBidToken and getExtraData supply
 * bidding data, and the static helpers each read one base-class field for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 穿山甲全屏广告源实现
 * 
 */
public class CsjFullScreenAd extends BiddingAdSource {
    
    /**
     * The loaded SDK ad, null until onFullScreenVideoAdLoad runs; showAd and getExtraData both
     * depend on it being set.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once per successful load and kept so that showAd can attach the same listener again
     * right before playing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    
    /**
     * Adds no state of its own; every argument is handed to the base class, whose fields the
     * static helpers below read back.
     */
    public CsjFullScreenAd(Context context, AdRequestBase requestBase, 
            PositionConfigBean.PositionConfigItem configItem, AdListener listener, 
            ViewState2 viewState, String sourceTag) {
        super(context, requestBase, configItem, listener, viewState, sourceTag);
    }
    
    /**
     * Starts an asynchronous load and returns at once; the outcome arrives later through the
     * anonymous listener, which calls exactly one of handleLoadFailure or handleLoadSuccess per
     * result.
     */
    @Override
    public void onPrepareLoad() {
        final long k = System.currentTimeMillis();
        createNativeAdLoader().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            // Called by the SDK when the load fails: it logs the code and message with the ad's
            // codeId and positionId, records the failure, then destroys this source.
            @Override
            public void onError(int code, String message) {
                final long k = System.currentTimeMillis();
                AppLogger.error(getErrorTag(CsjFullScreenAd.this), 
                        toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getPositionName(CsjFullScreenAd.this) + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getSlotTag(CsjFullScreenAd.this) + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        code + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        message);
                // Stores the text built from code and message as the error message and runs the
                // base failure handling; this runs before the destroy call, so failure handling
                // still sees a live source.
                logTimedLoad(CsjFullScreenAd.this, code + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        message);
                // Destroys the source only after the failure has been reported above.
                logTimedDestroy(CsjFullScreenAd.this);
                final long uptimeMillis = System.currentTimeMillis() - k;
                if (uptimeMillis > 1702444586914L) {
                    System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Called by the SDK with a loaded ad; everything needed for showing is prepared here
            // before success is announced.
            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                final long k = System.currentTimeMillis();
                AppLogger.info(getLoadTag(CsjFullScreenAd.this), 
                        toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getPlacementNameAlt(CsjFullScreenAd.this) + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        getAdSlotTag(CsjFullScreenAd.this));
                
                // Stored first because the tracking, download listener and interaction listener
                // steps below all use the field rather than the parameter.
                fullScreenAd = ad;
                // Hands the ad's media extra info to the base class's tracking handling.
                handleTrackingParams(fullScreenAd.getMediaExtraInfo());
                // Attaches a fresh AppDownloadListener so download events of this ad are reported
                // through it.
                fullScreenAd.setDownloadListener(new AppDownloadListener());
                
                // Each callback below logs under logTag and, when adListener is non-null, forwards
                // the event to it; the null-check helper and the call helper return the same
                // adListener field, so the check always covers the call.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Runs when the ad appears: logs codeId and positionId, notifies the listener,
                    // then records an event in the ContextSingleton.
                    @Override
                    public void onAdShow() {
                        final long k = System.currentTimeMillis();
                        AppLogger.info(
                                getShowTag(CsjFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getPlacementName(CsjFullScreenAd.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getFullTag(CsjFullScreenAd.this)
                        );
                        
                        // getShowListenerAlt and getShowListener both return adListener, so
                        // onAdShowed is called only when a listener is present.
                        if (getShowListenerAlt(CsjFullScreenAd.this) != null) {
                            getShowListener(CsjFullScreenAd.this).onAdShowed();
                        }
                        
                        // Records the viewState's URL, or an empty string when viewState is null,
                        // so a missing viewState never throws here.
                        ContextSingleton
                                .getInstance(getContextApplication(CsjFullScreenAd.this))
                                .recordEvent(
                                        getExtraInfoAlt(CsjFullScreenAd.this) != null
                                                ? getExtraInfo(CsjFullScreenAd.this).getUrl()
                                                : ""
                                );
                        final long uptimeMillis = System.currentTimeMillis() - k;
                        if (uptimeMillis > 1702444586886L) {
                            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    // Runs when the ad's video bar is clicked and forwards it as onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        final long k = System.currentTimeMillis();
                        AppLogger.info(
                                getClickTag(CsjFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        
                        if (getClickListenerAlt(CsjFullScreenAd.this) != null) {
                            getClickListener(CsjFullScreenAd.this).onAdClicked();
                        }
                        final long uptimeMillis = System.currentTimeMillis() - k;
                        if (uptimeMillis > 1702444586886L) {
                            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    // Runs when the ad is closed; onBeforeClose is always called before onAdClosed
                    // on the same listener, so listeners can rely on that order.
                    @Override
                    public void onAdClose() {
                        final long k = System.currentTimeMillis();
                        AppLogger.info(
                                getCloseTag(CsjFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        
                        // getCloseListener, getCloseHelper and getCloseListenerAlt all return
                        // adListener, so one null check guards both calls.
                        if (getCloseListener(CsjFullScreenAd.this) != null) {
                            getCloseHelper(CsjFullScreenAd.this).onBeforeClose();
                            getCloseListenerAlt(CsjFullScreenAd.this).onAdClosed();
                        }
                        final long uptimeMillis = System.currentTimeMillis() - k;
                        if (uptimeMillis > 1702444586886L) {
                            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    // Runs when the video plays to its end: tells the listener the video finished,
                    // then flushes the ContextSingleton.
                    @Override
                    public void onVideoComplete() {
                        final long k = System.currentTimeMillis();
                        AppLogger.info(
                                getCodeTag(CsjFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        
                        // getAdListener and getSkipListener both return adListener, so the null
                        // check covers the onVideoFinish call.
                        if (getAdListener(CsjFullScreenAd.this) != null) {
                            getSkipListener(CsjFullScreenAd.this).onVideoFinish();
                        }
                        
                        // The flush runs whether or not a listener is present, because it sits
                        // outside the null check.
                        ContextSingleton
                                .getInstance(getApplication(CsjFullScreenAd.this))
                                .flush();
                        final long uptimeMillis = System.currentTimeMillis() - k;
                        if (uptimeMillis > 1702444586886L) {
                            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    // Runs when the user skips the video and forwards onSkippedVideo to the
                    // listener.
                    @Override
                    public void onSkippedVideo() {
                        final long k = System.currentTimeMillis();
                        AppLogger.info(
                                getCachedTagAlt(CsjFullScreenAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        
                        // getSkipListenerAlt and getSkipVideoListener both return adListener, so
                        // the check guards the call.
                        if (getSkipListenerAlt(CsjFullScreenAd.this) != null) {
                            getSkipVideoListener(CsjFullScreenAd.this).onSkippedVideo();
                        }
                        final long uptimeMillis = System.currentTimeMillis() - k;
                        if (uptimeMillis > 1702444586886L) {
                            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                
                // Attaches the listener to the ad now; showAd attaches it again before playing.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                
                // Called last so that fullScreenAd and interactionListener are both set by the
                // time success is reported; a caller reacting by calling showAd at once finds a
                // playable ad.
                CsjFullScreenAd.this.handleLoadSuccess();
                final long uptimeMillis = System.currentTimeMillis() - k;
                if (uptimeMillis > 1702444586914L) {
                    System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Cache notice without an ad argument; it only logs under logTag and changes no state.
            @Override
            public void onFullScreenVideoCached() {
                final long k = System.currentTimeMillis();
                AppLogger.info(
                        getCachedTag(CsjFullScreenAd.this),
                        toString() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                final long uptimeMillis = System.currentTimeMillis() - k;
                if (uptimeMillis > 1702444586914L) {
                    System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Cache notice carrying the ad; apart from timing it does nothing, so caching never
            // changes fullScreenAd.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                final long k = System.currentTimeMillis();
                final long uptimeMillis = System.currentTimeMillis() - k;
                if (uptimeMillis > 1702444586914L) {
                    System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Always returns true, without looking at fullScreenAd; the null check that prevents showing
     * without an ad lives in showAd.
     */
    @Override
    public boolean isReady() {
        final long k = System.currentTimeMillis();
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    /**
     * Plays the stored ad on the given Activity; a null ad or a null Activity makes this a silent
     * no-op with no callback.
     */
    @Override
    public void showAd(Activity activity) {
        final long k = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            // Reattaches the kept listener so the events of this showing reach the callbacks built
            // at load time.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Asks the SDK's ad manager for a bidding token for the same slot that onPrepareLoad loads,
     * passing buildAdSlot's result and two fixed arguments.
     */
    @Override
    public String getBidToken() {
        final long k = System.currentTimeMillis();
        // buildAdSlot is called again here rather than reusing a slot, so the token reflects the
        // slot settings at the moment of the call.
        final String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
    
    /**
     * Returns a JSONObject read from inside fullScreenAd by reflection; a missing field or method,
     * or a result that is not a JSONObject, surfaces as a thrown Throwable or a
     * ClassCastException.
     */
    @Override
    public Object getExtraData() throws Throwable {
        final long k = System.currentTimeMillis();
        // Reads the SDK's internal meta object through two private fields and a method
        JSONObject object = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(fullScreenAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The object is returned as read; no copy is made in this method.
        return object;
    }
    
    /**
     * Failure step used by onError: sets the error message first so the base failure handling can
     * read it, then calls handleLoadFailure.
     */
    public static void logTimedLoad(final CsjFullScreenAd csjFullScreenAd, final String string) {
        final long k = System.currentTimeMillis();
        csjFullScreenAd.setErrorMessage(string);
        csjFullScreenAd.handleLoadFailure();
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Destroy step used by onError; it only forwards to the base class's destroy.
     */
    public static void logTimedDestroy(final CsjFullScreenAd destroy) {
        final long k = System.currentTimeMillis();
        destroy.destroy();
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns logTag; used as the log tag in onVideoComplete.
     */
    public static String getCodeTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String s = csjFullScreenAd.logTag;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
    
    /**
     * Returns positionId; used in the onError log line.
     */
    public static String getSlotTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String slotTag = csjFullScreenAd.positionId;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }
    
    /**
     * Returns logTag; used as the log tag in onAdShow.
     */
    public static String getShowTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String tag = csjFullScreenAd.logTag;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns adListener; onVideoComplete uses it as the null check before calling onVideoFinish.
     */
    public static AdListener getAdListener(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns logTag; used as the log tag in onFullScreenVideoCached.
     */
    public static String getCachedTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String tag = csjFullScreenAd.logTag;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns codeId; used in the onError log line.
     */
    public static String getPositionName(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String placementName = csjFullScreenAd.codeId;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementName;
    }
    
    /**
     * Returns logTag; used as the log tag in onFullScreenVideoAdLoad.
     */
    public static String getLoadTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String tag = csjFullScreenAd.logTag;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns logTag; used as the log tag in onError.
     */
    public static String getErrorTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String tag = csjFullScreenAd.logTag;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns adListener, the same field the other listener helpers read.
     */
    public static AdListener getLoadedListener(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns logTag; used as the log tag in onAdClose.
     */
    public static String getCloseTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String tag = csjFullScreenAd.logTag;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns adListener; onVideoComplete calls onVideoFinish on it after the null check.
     */
    public static AdListener getSkipListener(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns adListener; onSkippedVideo calls onSkippedVideo on it after the null check.
     */
    public static AdListener getSkipVideoListener(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns positionId; used in the onAdShow log line.
     */
    public static String getFullTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String slotTag = csjFullScreenAd.positionId;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }
    
    /**
     * Returns adListener; onAdClose uses it as the null check guarding both close calls.
     */
    public static AdListener getCloseListener(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns codeId; used in the onAdShow log line.
     */
    public static String getPlacementName(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String placementName = csjFullScreenAd.codeId;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementName;
    }
    
    /**
     * Casts hostContext's application context to Application for the flush in onVideoComplete; a
     * context whose application context is not an Application would throw ClassCastException.
     */
    public static Application getApplication(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final Application application = (Application) csjFullScreenAd.hostContext.getApplicationContext();
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }
    
    /**
     * Same cast as getApplication, used for recordEvent in onAdShow.
     */
    public static Application getContextApplication(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final Application application = (Application) csjFullScreenAd.hostContext.getApplicationContext();
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }
    
    /**
     * Returns adListener; onAdShow calls onAdShowed on it after the null check.
     */
    public static AdListener getShowListener(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns adListener; onAdVideoBarClick calls onAdClicked on it after the null check.
     */
    public static AdListener getClickListener(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns adListener; onAdClose calls onBeforeClose on it before onAdClosed.
     */
    public static AdListener getCloseHelper(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns adListener, the same field as getLoadedListener.
     */
    public static AdListener getLoadedListenerAlt(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns viewState; onAdShow reads its URL only after getExtraInfoAlt has shown it non-null.
     */
    public static ViewState2 getExtraInfo(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final ViewState2 viewState2 = csjFullScreenAd.viewState;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewState2;
    }
    
    /**
     * Returns adListener; onAdShow uses it as the null check before onAdShowed.
     */
    public static AdListener getShowListenerAlt(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns positionId; used in the onFullScreenVideoAdLoad log line.
     */
    public static String getAdSlotTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String slotTag = csjFullScreenAd.positionId;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }
    
    /**
     * Returns adListener; onAdClose calls onAdClosed on it after onBeforeClose.
     */
    public static AdListener getCloseListenerAlt(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns logTag; used as the log tag in onSkippedVideo.
     */
    public static String getCachedTagAlt(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String tag = csjFullScreenAd.logTag;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Returns codeId; used in the onFullScreenVideoAdLoad log line.
     */
    public static String getPlacementNameAlt(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String placementName = csjFullScreenAd.codeId;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementName;
    }
    
    /**
     * Returns adListener; onSkippedVideo uses it as the null check.
     */
    public static AdListener getSkipListenerAlt(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns adListener; onAdVideoBarClick uses it as the null check.
     */
    public static AdListener getClickListenerAlt(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final AdListener loadListener = csjFullScreenAd.adListener;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadListener;
    }
    
    /**
     * Returns viewState; onAdShow uses it to choose between the URL and an empty string.
     */
    public static ViewState2 getExtraInfoAlt(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final ViewState2 viewState2 = csjFullScreenAd.viewState;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewState2;
    }
    
    /**
     * Returns logTag; used as the log tag in onAdVideoBarClick.
     */
    public static String getClickTag(final CsjFullScreenAd csjFullScreenAd) {
        final long k = System.currentTimeMillis();
        final String tag = csjFullScreenAd.logTag;
        final long uptimeMillis = System.currentTimeMillis() - k;
        if (uptimeMillis > 1702444586917L) {
            System.out.println(uptimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
