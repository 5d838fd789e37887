/*
 * Loads one native ad through the SDK's NativeUnifiedAD and fits it into the base bidding ad flow.
 * onPrepareLoad builds a listener and requests a single ad. On success the first item is stored in
 * adData, its eCPM and extra info are passed to the bidding base, a NativeUnifiedAdItem becomes
 * adContainer, and loaded is set before handleLoadSuccess runs. A no-ad callback or an empty list
 * takes the failure path instead. The later bidding, display, resume and destroy calls all act on
 * the stored adData, and every one except getAdInfoJson checks it for null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdLoader extends BaseRewardBidAd {
    /**
     * Holds the single ad the SDK returned. It is written only through setAdData in onADLoaded, so
     * it stays null until a load succeeds.
     */
    private NativeUnifiedADData adData;

    /**
     * Passes every argument unchanged to the base class, which keeps codeId, positionId,
     * adListener and the other fields used below.
     */
    public GdtNativeAdLoader(Context context, AdRequestBase adRequestBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener iAdListener, ViewState2 viewStateImpl, String positionId) {
        super(context, adRequestBase, positionConfigItem, iAdListener, viewStateImpl, positionId);
    }

    /**
     * The static helpers from here to getAdData take the loader as an argument and each forwards
     * to one of its fields or methods. The anonymous listener in onPrepareLoad reaches the
     * loader's state through them.
     */
    public static String getAdKey(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // positionId is what NativeUnifiedAdItem receives as its ad key.
        String adKey = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adKey;
    }

    public static void notifyLoadFailed(GdtNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        // Stores the text built in onNoAD from the SDK error code and message.
        loader.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static String getPosId(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // codeId is the placement id that onPrepareLoad passes to the NativeUnifiedAD constructor,
        // and it is also handed to NativeUnifiedAdItem.
        String posId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return posId;
    }

    public static AdListener getAdConfig(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adConfig;
    }

    public static String getLogTag(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return logTag;
    }

    /**
     * Despite its name, this helper writes adContainer, not adListener. It returns the value it
     * was given.
     */
    public static AdNativeBase setAdListener(GdtNativeAdLoader loader, AdNativeBase adListener) {
        long startTime = System.currentTimeMillis();
        loader.adContainer = adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    public static AdListener getAdConfigRef(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adConfig;
    }

    public static boolean setLoaded(GdtNativeAdLoader loader, boolean loaded) {
        long startTime = System.currentTimeMillis();
        // This flag is set to true only after adData and adContainer are both in place.
        loader.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loaded;
    }

    public static AdListener getAdConfigSnapshot(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener adConfig = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adConfig;
    }

    public static NativeUnifiedADData setAdData(GdtNativeAdLoader loader, NativeUnifiedADData adData) {
        long startTime = System.currentTimeMillis();
        loader.adData = adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adData;
    }

    public static void clearLoadState(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Used by onNoAD. It reaches the same handleLoadFailure as handleEmptyResult.
        loader.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void handleEmptyResult(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Used when the SDK reports success with a null or empty list. It ends in the same failure
        // handling as a no-ad error.
        loader.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static NativeUnifiedADData getAdData(GdtNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData adData = loader.adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adData;
    }

    @Override
    public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure. Unlike onNoAD, this path records no
                // tracking event and sets no error message.
                if (list == null || list.isEmpty()) {
                    handleEmptyResult(GdtNativeAdLoader.this);
                } else {
                    // Only the first element is kept. loadData(1) below asks for a single ad
                    // anyway.
                    GdtNativeAdLoader.setAdData(GdtNativeAdLoader.this, list.get(0));
                    GdtNativeAdLoader gdtNativeAdLoader = GdtNativeAdLoader.this;
                    // The price and price level are reported to the bidding base before the
                    // display container exists, so the bid value is known by the time success is
                    // signalled.
                    gdtNativeAdLoader.onBidPrice(getAdData(gdtNativeAdLoader).getECPM(), getAdData(GdtNativeAdLoader.this).getECPMLevel());
                    GdtNativeAdLoader gdtNativeAdLoader2 = GdtNativeAdLoader.this;
                    gdtNativeAdLoader2.setExtras(getAdData(gdtNativeAdLoader2).getExtraInfo());
                    // The display wrapper bundles the ad data, positionId, the ad source's cache
                    // key, codeId and adListener. showAd later installs its listener on this
                    // wrapper.
                    GdtNativeAdLoader.setAdListener(GdtNativeAdLoader.this, new NativeUnifiedAdItem(getAdData(GdtNativeAdLoader.this), getAdKey(GdtNativeAdLoader.this), GdtNativeAdLoader.this.getAdSource().getCacheKey(), getPosId(GdtNativeAdLoader.this), getAdConfig(GdtNativeAdLoader.this)));
                    // loaded is set before the success callback, so any code that success handling
                    // reaches already sees a loaded ad.
                    GdtNativeAdLoader.setLoaded(GdtNativeAdLoader.this, true);
                    // Without a listener the ad stays stored and marked loaded, but no success is
                    // signalled.
                    if (getAdConfigSnapshot(GdtNativeAdLoader.this) != null) {
                        GdtNativeAdLoader.this.handleLoadSuccess();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586777L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // A tracking report is sent first, before the error is logged and the failure is
                // handled.
                GdtNativeAdLoader.this.reportTracking("", 0, 3);
                AppLogger.error(getLogTag(GdtNativeAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                // The failure is handled before the error message is stored. Code that runs during
                // handleLoadFailure therefore does not yet see this message.
                clearLoadState(GdtNativeAdLoader.this);
                GdtNativeAdLoader.notifyLoadFailed(GdtNativeAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586777L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // An empty or null positionCode selects the three-argument constructor. Otherwise
        // positionCode is passed as the fourth argument.
        if (TextUtils.isEmpty(positionCode)) {
            nativeUnifiedAD = new NativeUnifiedAD(hostContext, codeId, nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(hostContext, codeId, nativeADUnifiedListener, positionCode);
        }
        // Requests one ad. The result arrives later through onADLoaded or onNoAD, not as the
        // return of this method.
        nativeUnifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showBidAd() {
        long startTime = System.currentTimeMillis();
        // The SDK ad data is used through its IBidding interface. If no ad has loaded, no win
        // notification is sent.
        IBidding iBidding = this.adData;
        if (iBidding != null) {
            iBidding.sendWinNotification(showPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The extra data is the JSON object that getAdInfoJson reads by reflection. Any reflection
        // failure propagates as the declared Throwable.
        JSONObject adInfoJson = getAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adInfoJson;
    }

    public JSONObject getAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // adData must already be set, because it is read here with no check.
        NativeUnifiedADData iBidding = this.adData;
        // Walks three levels of fields inside the SDK object. The last field is looked up on the
        // superclass of the second object. Each step calls getClass on the previous result, so a
        // null at any level throws NullPointerException. The cast throws if the final value is not
        // a JSONObject.
        Object obj = ReflectUtils2.getFieldValue(iBidding, iBidding.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object obj2 = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject jsonObject = (JSONObject) ReflectUtils2.getFieldValue(obj2, obj2.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jsonObject;
    }

    @Override
    public void showAd(final Activity activity) {
        long startTime = System.currentTimeMillis();
        // adContainer exists only after a successful load. If it is null, no event listener is
        // installed, but displayAd still runs.
        if (this.adContainer != null) {
            // The dispatcher wraps adListener. Its onAdShowed override only calls super, so show
            // events reach adListener through AdEventDispatcher unchanged.
            this.adContainer.setAdListener(new AdEventDispatcher(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444586777L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        }
        displayAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Always reports true.
        return true;
    }

    @Override
    public NativeAdTemplate wrapListener(NativeAdTemplate adViewImpl) {
        long startTime = System.currentTimeMillis();
        // Only NativeAdStyle29 templates get the app information filled in. This happens before
        // the base class wraps the template.
        if (adViewImpl instanceof NativeAdStyle29) {
            fillAppMiitInfo((NativeAdStyle29) adViewImpl);
        }
        NativeAdTemplate wrapListener = super.wrapListener(adViewImpl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return wrapListener;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad data is destroyed. adData keeps its reference
        // afterwards.
        super.destroy();
        NativeUnifiedADData iBidding = this.adData;
        if (iBidding != null) {
            iBidding.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean canReport() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Always allows reporting for this loader.
        return true;
    }

    public void fillAppMiitInfo(NativeAdStyle29 nativeAdStyle29) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData iBidding = this.adData;
        // Nothing is copied unless both the ad data and its app info are present. A template can
        // therefore keep empty fields.
        if (iBidding != null && iBidding.getAppMiitInfo() != null) {
            // Copies four app details in this order: version name, author name, privacy agreement
            // and permissions URL. Each value is read again from getAppMiitInfo.
            nativeAdStyle29.setVersionName(this.adData.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(this.adData.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(this.adData.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(this.adData.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void notifyBidResult(String lossReason, int winPrice) {
        long startTime = System.currentTimeMillis();
        // Without loaded ad data, nothing is logged and no loss notice is sent.
        if (this.adData != null) {
            // Logs the ad source's cache key, codeId, lossReason and winPrice before the SDK is
            // told of the loss.
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[0], new byte[0]) + codeId + StringDecoder.decode(new byte[0], new byte[0]) + lossReason + StringDecoder.decode(new byte[0], new byte[0]) + winPrice);
            // Sends the winning price, a fixed code of 1 and the caller's lossReason to the SDK.
            this.adData.sendLossNotification(winPrice, 1, lossReason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Not an override. It forwards a resume to the SDK ad data only when an ad has loaded.
     */
    public void onResume() {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData iBidding = this.adData;
        if (iBidding != null) {
            iBidding.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
