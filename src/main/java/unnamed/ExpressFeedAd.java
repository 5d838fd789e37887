/*
 * Loads one express draw-feed ad through the TTAdSdk, renders it, and reports each outcome to the
 * BiddingAdSource base class and its adListener. onPrepareLoad builds an AdSlot with buildAdSlot2
 * and starts an asynchronous load. The load callback keeps the first ad in expressAd, attaches
 * listeners and calls render(), whose result decides success or failure. Failures store a
 * code-and-message string before calling handleLoadFailure. showAd, getExtraData and destroy all
 * work on expressAd, so they need a finished load and must run before destroy. getBidToken reuses
 * buildAdSlot2 so the token describes the same slot a load would request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressFeedAd extends BiddingAdSource {
    /**
     * Null until a load callback returns at least one ad, and set back to null by destroy; showAd
     * and destroy check for null, getExtraData does not.
     */
    public TTNativeExpressAd expressAd;
    public ExpressFeedAd(Context context, AdRequestBase req, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState2 vs, String ct) {
        super(context, req, item, listener, vs, ct);
    }

    /**
     * These static helpers give the anonymous callbacks below access to base-class state;
     * handleEmptyLoad, handleLoadError and handleRenderFail all do exactly the same thing, calling
     * handleLoadFailure.
     */
    public static void handleEmptyLoad(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyLoadError(ExpressFeedAd ad, String msg) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every listener getter here returns the same adListener field, so a null check through one
     * getter and the call through another see the same object unless the field changes in between.
     */
    public static AdListener getClickListener(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickTarget(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void handleLoadError(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever errorMessage holds at the moment of the call, which in the error callbacks
     * is the message from an earlier failure because it is read before the new one is stored.
     */
    public static String getErrorMessage(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String message = ad.errorMessage;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public static AdListener getShowTarget(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowListener(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void handleRenderFail(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderErrorMessage(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String message = ad.errorMessage;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public static AdListener getLoadListener(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getRenderListener(ExpressFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyRenderError(ExpressFeedAd ad, String msg) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The slot is built at load time, so its size reflects the container's layout at this moment,
     * not at show time.
     */
    @Override public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot2();
        TTAdNative nativeAdLoader = createNativeAdLoader();
        // The SDK answers asynchronously through exactly one of onError or onNativeExpressAdLoad;
        // nothing after this call in this method waits for the result.
        nativeAdLoader.loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void
            onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The log tag argument is the previous error message, since notifyLoadError on the
                // next line has not yet replaced it.
                AppLogger.error(ExpressFeedAd.getErrorMessage(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Stores the numeric code, then a decoded separator, then the SDK message, so a
                // failure with code 40001 yields a string starting with "40001".
                ExpressFeedAd.notifyLoadError(ExpressFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The message is stored first so that it is already set when handleLoadFailure
                // runs.
                ExpressFeedAd.handleLoadError(ExpressFeedAd.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1702444586863L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure but sets no new message, so
                // errorMessage keeps any value from an earlier failure.
                if (ads == null || ads.size() == 0) {
                    ExpressFeedAd.handleEmptyLoad(ExpressFeedAd.this);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1702444586863L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, matching the slot's setAdCount(1); any extra ads in
                // the list are ignored and never destroyed here.
                expressAd = ads.get(0);
                // Passes the ad's media extra info to the base class before rendering, so its
                // tracking data is available whichever way rendering ends.
                handleTrackingParams(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener());
                // The interaction listener is set before render() below, so the render result
                // callbacks are delivered to it.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Clicks and shows are forwarded only when a listener exists; with none
                        // they are dropped silently.
                        if (ExpressFeedAd.getClickListener(ExpressFeedAd.this) != null) {
                            ExpressFeedAd.getClickTarget(ExpressFeedAd.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1702444586865L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (ExpressFeedAd.getShowListener(ExpressFeedAd.this) != null) {
                            ExpressFeedAd.getShowTarget(ExpressFeedAd.this).onAdShowed();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1702444586865L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        AppLogger.error(ExpressFeedAd.getRenderErrorMessage(ExpressFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // Same code-separator-message format as load errors, so render failures
                        // and load failures look alike in errorMessage.
                        ExpressFeedAd.notifyRenderError(ExpressFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        ExpressFeedAd.handleRenderFail(ExpressFeedAd.this);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1702444586865L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // Load success is reported only once the view has rendered, not when the
                        // ad data arrives, so a loaded-but-unrenderable ad ends as a failure.
                        ExpressFeedAd.this.handleLoadSuccess();
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1702444586865L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering; the outcome arrives later through onRenderSuccess or
                // onRenderFail above.
                expressAd.render();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1702444586863L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two fields into the loaded ad and then calls a method on the inner object, with
        // all three member names decoded at run time.
        ReflectUtils adReflector = ReflectUtils.reflect(expressAd);
        Object firstField = adReflector.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object secondField = ReflectUtils.reflect(firstField).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils secondFieldReflector = ReflectUtils.reflect(secondField);
        // The reflected method's return value is cast to JSONObject, so a different return type
        // fails with ClassCastException; any failed lookup is thrown to the caller through the
        // declared Throwable.
        JSONObject extraData = secondFieldReflector.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraData;
    }
    @Override public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is released and the field cleared so
        // a second destroy or a later showAd skips it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // The view is added only when it has no parent, which prevents the IllegalStateException
        // that ViewGroup.addView throws for a child already attached elsewhere and makes repeated
        // calls add it once.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            // Without a view state or container the call does nothing and shows no ad.
            if (viewState != null && viewState.getContainer() != null) {
                viewState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public final AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();

        // Full app screen size is the fallback when no usable container size is known.
        int w = ScreenUtils.getAppScreenWidth();
        int h = ScreenUtils.getAppScreenHeight();
        if (viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int cw = container.getWidth();
                int ch = container.getHeight();
                // A container that has not been laid out yet reports 0, so its size is used only
                // when both sides are positive; a 1080 by 0 container keeps the screen size.
                if (cw > 0 && ch > 0) {
                    w = cw;
                    h = ch;
                }
            }
        }
        // The express view size is given in dp through DensityUtils.pxToDp, while the image size
        // stays in pixels.
        AdSlot.Builder b = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(DensityUtils.pxToDp(w), DensityUtils.pxToDp(h)).setImageAcceptedSize(w, h).setOrientation(1);
        // A non-empty adMarkup turns the slot into a bid-result load by attaching it with withBid;
        // otherwise the slot requests by code ID alone.
        if (!TextUtils.isEmpty(adMarkup)) {
            b.withBid(adMarkup);
        }
        // Lets the base class add its own parameters before the builder is frozen by build().
        applyRitParams(b);
        AdSlot slot = b.build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
    @Override public String getBidToken() {
        long startTime = System.currentTimeMillis();

        TTAdManager manager = TTAdSdk.getAdManager();
        // Builds a fresh slot rather than caching one, so the token reflects the current container
        // size and adMarkup.
        AdSlot slot = buildAdSlot2();
        String result = manager.getBiddingToken(slot, true, 9);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444586869L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
