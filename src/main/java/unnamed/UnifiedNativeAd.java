/*
 * Adapts the SDK's unified native ad to the base bidding ad flow. onPrepareLoad asks the SDK for
 * one ad. On success, the listener stores the first result, reports its eCPM and eCPM level as the
 * bid, and wraps it in a NativeUnifiedAdItem kept as the ad container. showAd shows that container
 * through displayAd, and the bid outcome goes back to the SDK as a win in showBidAd or a loss in
 * notifyBidResult. The static helpers let the anonymous listener read and write inherited fields,
 * and the nativeAd field they share stays null until a load succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class UnifiedNativeAd extends BaseRewardBidAd {
    /**
     * Holds the one ad picked from the most recent successful load; it is null before then and is
     * written only through setNativeAd.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Hands every argument to the base class, which supplies the codeId, positionCode,
     * hostContext, logTag, muteMode and listener fields used throughout this class.
     */
    public UnifiedNativeAd(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState2 viewState, String logTag) {
        super(context, request, positionConfigItem, listener, viewState, logTag);
    }

    /**
     * Builds the SDK listener, picks the SDK constructor by positionCode and requests a single ad;
     * the outcome is decided only in the listener callbacks, not when this method returns.
     */
    @Override
    public void onPrepareLoad() {
        long now = System.currentTimeMillis();
        long startTime = now;
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(final List<NativeUnifiedADData> list) {
                long now = System.currentTimeMillis();
                long startTime = now;
                // A null or empty list counts as no fill: it falls through to handleNoAd, which
                // calls handleLoadFailure but skips the tracking report and error message that
                // onNoAD adds.
                if (list != null && !list.isEmpty()) {
                    // Only the first element is kept, which matches the count of 1 passed to
                    // loadData.
                    setNativeAd(UnifiedNativeAd.this, list.get(0));
                    // The bid price and extras are taken from the ad before the container is
                    // built, so they are already set when the success callback runs.
                    UnifiedNativeAd.this.onBidPrice(getNativeAd(UnifiedNativeAd.this).getECPM(), getNativeAd(UnifiedNativeAd.this).getECPMLevel());
                    UnifiedNativeAd.this.setExtras(getNativeAd(UnifiedNativeAd.this).getExtraInfo());
                    VideoOption videoOption = null;
                    // A muteMode of 0 leaves videoOption null, so the item gets no video settings.
                    // Any other value builds one where muted is true only for 1; for example, 2
                    // gives unmuted autoplay and an unmuted detail page.
                    if (getAdType(UnifiedNativeAd.this) != 0) {
                        boolean muted = getAdTypeValue(UnifiedNativeAd.this) == 1;
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                    }

                    // getCodeId and getPosId both return codeId, so the item receives the same id
                    // twice; the cache key comes from the ad source.
                    setAdContainer(UnifiedNativeAd.this, new NativeUnifiedAdItem(getNativeAd(UnifiedNativeAd.this), videoOption, getCodeId(UnifiedNativeAd.this),
                            UnifiedNativeAd.this.getAdSource().getCacheKey(), getPosId(UnifiedNativeAd.this), getAdListener(UnifiedNativeAd.this)));
                    // loaded is set before the success callback, so whatever that callback
                    // triggers sees a ready ad.
                    setLoaded(UnifiedNativeAd.this, true);
                    // handleLoadSuccess runs only when an ad listener is present. loaded and the
                    // container stay set either way.
                    if (getListener(UnifiedNativeAd.this) != null) {
                        UnifiedNativeAd.this.handleLoadSuccess();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444586762L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
                handleNoAd(UnifiedNativeAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                long now = System.currentTimeMillis();
                long startTime = now;
                // The tracking report is sent before logging and before the failure is signalled.
                reportTracking("", 0, 3);
                AppLogger.error(getTag(UnifiedNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // handleLoadFailure runs before reportLoadError stores the code-plus-message text,
                // so the error message is set only after the failure has been signalled.
                handleFailure(UnifiedNativeAd.this);
                reportLoadError(UnifiedNativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586762L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        };
        // TextUtils.isEmpty treats null and an empty string alike. Either case picks the
        // three-argument constructor; any other positionCode is passed as the fourth argument.
        NativeUnifiedAD nativeUnifiedAD = (TextUtils.isEmpty(positionCode))
                ? new NativeUnifiedAD(hostContext, codeId, listener)
                : new NativeUnifiedAD(hostContext, codeId, listener, positionCode);
        // Requests exactly one ad. The result arrives through the listener above, which is what
        // fills nativeAd and the container.
        nativeUnifiedAD.loadData(1);


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports a win at showPrice to the SDK. Without a loaded ad it does nothing.
     */
    @Override
    public void showBidAd() {
        long now = System.currentTimeMillis();
        long startTime = now;
        if (nativeAd != null) {
            nativeAd.sendWinNotification(showPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the raw JSON found by extractJsonObject. Any failure during the reflective lookup
     * reaches the caller as a Throwable.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long now = System.currentTimeMillis();
        long startTime = now;
        JSONObject adJson = extractJsonObject();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adJson;
    }

    // Walks the SDK's internal objects by reflection to reach the ad's raw JSON.
    public JSONObject extractJsonObject() throws Throwable {
        long now = System.currentTimeMillis();
        long startTime = now;
        JSONObject adJson;
        // Reads a named field from the ad object to get an inner delegate. If a lookup yields
        // null, the getClass() call in the next step throws.
        Object adDelegate = ReflectUtils2.getFieldValue(nativeAd, nativeAd.
                getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Second hop: reads a field from the delegate, again by the delegate's own runtime class.
        Object adInfo = ReflectUtils2.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is looked up on the superclass of the info object's runtime type, not on
        // the type itself, and is cast to JSONObject, so a value of another type throws
        // ClassCastException.
        adJson = (JSONObject) ReflectUtils2.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adJson;
    }

    /**
     * If a container exists, its listener is replaced by an AdEventDispatcher wrapping adListener;
     * the onAdShowed override only forwards to super. displayAd is then called whether or not a
     * container was set.
     */
    @Override
    public void showAd(Activity activity) {
        long now = System.currentTimeMillis();
        long startTime = now;
        if (adContainer != null) {
            adContainer.setAdListener(new AdEventDispatcher(adListener, null) {
                @Override
                public void onAdShowed() {
                    long now = System.currentTimeMillis();
                    long startTime = now;
                    super.onAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444586762L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }
        displayAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always returns true.
     */
    @Override
    public boolean hasActivity() {
        long now = System.currentTimeMillis();
        long startTime = now;
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Runs the base cleanup first and then releases the SDK ad if one was loaded. The nativeAd
     * field itself keeps its reference afterwards.
     */
    @Override
    public void destroy() {
        long now = System.currentTimeMillis();
        long startTime = now;
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always returns true.
     */
    @Override
    public boolean canReport() {
        long now = System.currentTimeMillis();
        long startTime = now;
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Called when this ad lost the bid. With a loaded ad, it logs the cache key, codeId, winner id
     * and price, then sends a loss notice carrying the price, reason code 1 and the winner id.
     * Without a loaded ad, nothing is logged or sent.
     */
    @Override
    public void notifyBidResult(String adnId, int price) {
        long now = System.currentTimeMillis();
        long startTime = now;
        if (nativeAd != null) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAd.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Forwards resume to the SDK ad if one was loaded; otherwise it does nothing.
     */
    public void resume() {
        long now = System.currentTimeMillis();
        long startTime = now;
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes nativeAd for the listener and returns the same value it was given.
     */
    public static NativeUnifiedADData setNativeAd(UnifiedNativeAd ad, NativeUnifiedADData data) {
        long now = System.currentTimeMillis();
        long startTime = now;
        ad.nativeAd = data;
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return data;
    }


    /**
     * Reads nativeAd; it returns null before a successful load.
     */
    public static NativeUnifiedADData getNativeAd(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        NativeUnifiedADData data = ad.nativeAd;
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return data;
    }

    /**
     * Returns codeId, the same value getPosId returns.
     */
    public static String getCodeId(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        String value = ad.codeId;
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return value;
    }

    /**
     * Writes the inherited loaded flag and returns the value written.
     */
    public static boolean setLoaded(UnifiedNativeAd ad, boolean loaded) {
        long now = System.currentTimeMillis();
        long startTime = now;
        ad.loaded = loaded;
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return loaded;
    }

    /**
     * Returns adListener; getAdListener and getCallback read the same field.
     */
    public static AdListener getListener(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        AdListener value = ad.adListener;
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return value;
    }

    /**
     * Stores the wrapped ad item as the inherited container that showAd later uses.
     */
    public static AdNativeBase setAdContainer(UnifiedNativeAd ad, AdNativeBase container) {
        long now = System.currentTimeMillis();
        long startTime = now;
        ad.adContainer = container;
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return container;
    }

    /**
     * Same field as getListener; the listener passes it into the ad item.
     */
    public static AdListener getAdListener(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        AdListener value = ad.adListener;
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return value;
    }

    /**
     * Returns codeId rather than a separate position id.
     */
    public static String getPosId(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        String value = ad.codeId;
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return value;
    }

    /**
     * Used for the empty-list case; it calls handleLoadFailure just as handleFailure does.
     */
    public static void handleNoAd(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        ad.handleLoadFailure();
        long elapsed = ((System.currentTimeMillis() - startTime));
        if (elapsed > 1702444586764L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Returns muteMode, the same field getAdTypeValue reads; zero means no video options are
     * built.
     */
    public static int getAdType(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        int value = ad.muteMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Used by onNoAD; apart from its caller, it is identical to handleNoAd.
     */
    public static void handleFailure(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener.
     */
    public static AdListener getCallback(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        AdListener value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns muteMode; the listener compares it with 1 to decide muting.
     */
    public static int getAdTypeValue(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        int value = ad.muteMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited logTag used for error logging in onNoAD.
     */
    public static String getTag(UnifiedNativeAd ad) {
        long now = System.currentTimeMillis();
        long startTime = now;
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the combined error code and message text on the base class after a failed load.
     */
    public static void reportLoadError(UnifiedNativeAd ad, String message) {
        long now = System.currentTimeMillis();
        long startTime = now;
        ad.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
