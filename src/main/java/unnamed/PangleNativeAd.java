/*
 * Loads one native ad through the TTAdSdk library for a bidding ad source, keeps it, and places
 * its view in a container when shown. onPrepareLoad builds a slot with buildAdSlot3 and starts an
 * asynchronous load. On error or an empty result, the listener stores an error message and then
 * calls handleLoadFailure. On success it keeps the first ad, passes its media extra info to
 * handleTrackingParams, wraps it in a CsjNativeAd held as adState, and then calls
 * handleLoadSuccess. showAd works only after that wrapper exists, and destroy releases the ad
 * before the superclass cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 字节跳动原生广告
 */
public class PangleNativeAd extends BiddingAdSource {

    /**
     * The first ad from a successful load, set only in onNativeAdLoad; it stays null until then,
     * which is why destroy checks it.
     */
    public TTNativeAd nativeAd;
    /**
     * Wrapper around nativeAd that supplies the view; showAd adds nothing while this is null, so
     * showing before a successful load has no effect.
     */
    public AdNativeBase adState;

    public PangleNativeAd(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem positionConfig,
                            AdListener adListener, ViewState2 viewState, String logNetType) {
        super(context, adRequest, positionConfig, adListener, viewState, logNetType);
    }

    @Override
    public void onPrepareLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh slot is built for every load; getBidToken builds it the same way, so the token
        // and the load share the code id, size and ad type.
        AdSlot adSlot = buildAdSlot3();
        TTAdNative nativeAdLoader = createNativeAdLoader();
        nativeAdLoader.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error text joins the numeric SDK code and the SDK message with a fixed
                // string between them.
                notifyError(PangleNativeAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Despite its name, notifyLoadStart calls handleLoadFailure; it runs after the
                // message is stored, so the message is already set when failure is reported.
                notifyLoadStart(PangleNativeAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586865L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is handled like an error: first an error message, then
                // handleLoadFailure through notifyEmpty.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed(PangleNativeAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmpty(PangleNativeAd.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444586865L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The slot asks for a single ad, so only index 0 is used.
                nativeAd = list.get(0);
                // Tracking parameters are taken from the ad's media extra info before success is
                // reported.
                handleTrackingParams(nativeAd.getMediaExtraInfo());
                // The wrapper receives the ad, the source's listener and this source, and is
                // stored as adState.
                PangleNativeAd.setAdState(PangleNativeAd.this,new CsjNativeAd(nativeAd, getListener(PangleNativeAd.this), PangleNativeAd.this));
                AppLogger.info(getTag(PangleNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Called last so that nativeAd and adState are both set by the time success is
                // handled.
                handleLoadSuccess();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586865L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for logTag, used by the load listener when logging success.
     */
    public static String getTag(PangleNativeAd pangleNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = pangleNativeAd.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the message through setErrorMessage; it does the same as notifyLoadFailed.
     */
    public static void notifyError(PangleNativeAd pangleNativeAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleNativeAd.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; getAdListenerField and getBidder return the same field.
     */
    public static AdListener getListener(PangleNativeAd pangleNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleNativeAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getAdListenerField(PangleNativeAd pangleNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleNativeAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reports failure through handleLoadFailure, as notifyLoadStart does.
     */
    public static void notifyEmpty(PangleNativeAd pangleNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleNativeAd.handleLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field, not a bidder object.
     */
    public static AdListener getBidder(PangleNativeAd pangleNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = pangleNativeAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the wrapper in adState and returns the same instance.
     */
    public static AdNativeBase setAdState(PangleNativeAd pangleNativeAd, AdNativeBase adNativeBase) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleNativeAd.adState = adNativeBase;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNativeBase;
    }

    public static void notifyLoadFailed(PangleNativeAd pangleNativeAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleNativeAd.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadStart(PangleNativeAd pangleNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        pangleNativeAd.handleLoadFailure();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the ad's internals by reflection: it reads a field of nativeAd, then a field of that
     * value, then calls a no-argument method on the result and casts the result to JSONObject. The
     * member names are produced at runtime by StringDecoder. A missing member or a result of
     * another type raises an exception to the caller.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object outerValue = ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object innerValue = ReflectUtils.reflect(outerValue)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject json = (JSONObject) ReflectUtils.reflect(innerValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // destroy can run before any load has succeeded, so the ad is released only if one was
        // kept; the superclass cleanup runs either way.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Binding an activity shows the ad right away, using the same checks as showAd.
        showAd(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The wrapper, the view state and its container must all be present; if any is missing,
        // the call does nothing.
        if (adState != null && viewState != null && viewState.getContainer() != null) {
            viewState.getContainer().addView(adState.getAdView());
        }
    }

    public final AdSlot buildAdSlot3() {
        long currentTimeMillis = System.currentTimeMillis();
        // Requests one native ad of type 1, with deep links supported and images accepted at 600
        // by 257.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // With bid markup present, the slot loads the ad won in bidding; with null or empty
        // markup, it loads by code id alone.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Parameters from applyRitParams are added last, just before the slot is built.
        applyRitParams(builder);
        AdSlot adSlot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * 获取竞价信息
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the SDK manager for a bidding token from a slot built like the load slot, passing
        // false and 1 unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586896L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

}
