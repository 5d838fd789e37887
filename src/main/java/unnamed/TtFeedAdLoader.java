/*
 * Loads one feed ad through the TTAdNative feed API for a bidding ad source, then attaches its
 * view to the container that viewState holds. onPrepareLoad sends the slot from buildAdSlot4. Its
 * listener keeps the first returned ad, wraps it in CsjNativeAd, passes its media extra info to
 * handleTrackingParams and reports success, or it reports failure on an error or an empty list.
 * getBidToken builds its slot with the same builder, so slot settings shape both the token and the
 * load. destroy releases the SDK ad after the superclass cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends BiddingAdSource {
    /**
     * Set from the first ad in onFeedAdLoad, then destroyed and set back to null by destroy.
     */
    public TTFeedAd feedAd;
    /**
     * Wraps feedAd and supplies the view that showAd adds to the container.
     */
    public AdNativeBase feedAdHolder;

    public TtFeedAdLoader(Context context, AdRequestBase adRequestConfig, PositionConfigBean.PositionConfigItem position, AdListener listener, ViewState2 viewState, String configPath) {
        super(context, adRequestConfig, position, listener, viewState, configPath);
        // While this is true, buildAdSlot4 calls supportRenderControl on every slot it builds,
        // including the one behind the bid token.
        this.renderControlEnabled = true;
    }

    @Override
    public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        try {
            // The load is asynchronous: this method returns once the request is sent, and the
            // result comes back through exactly one of the two callbacks below.
            this.createNativeAdLoader().loadFeedAd(this.buildAdSlot4(), new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    long startTime = System.currentTimeMillis();
                    try {
                        AppLogger.info(TtFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdLoader.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        // The stored error text is the error code and then the message, joined by
                        // a decoded separator, and it is set before handleLoadFailure runs.
                        TtFeedAdLoader.this.setErrorMessage(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        TtFeedAdLoader.this.handleLoadFailure();
                    } finally {
                        long __cost_time = (System.currentTimeMillis() - startTime);
                        if (__cost_time > 1702444586868L) {
                            System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    long startTime = System.currentTimeMillis();
                    try {
                        AppLogger.info(TtFeedAdLoader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdLoader.this.codeId);
                        // Only index 0 is used, which matches setAdCount(1) in the slot; a null or
                        // empty list falls through to the failure path.
                        if (ads != null && !ads.isEmpty()) {
                            TtFeedAdLoader.this.feedAd = ads.get(0);
                            TtFeedAdLoader.this.feedAdHolder = new CsjNativeAd(TtFeedAdLoader.this.feedAd, TtFeedAdLoader.this.adListener, TtFeedAdLoader.this);
                            // Tracking params from the ad's media extra info are handled before
                            // handleLoadSuccess, so they are already set when success is reported.
                            TtFeedAdLoader.this.handleTrackingParams(ads.get(0).getMediaExtraInfo());
                            TtFeedAdLoader.this.handleLoadSuccess();
                            return;
                        }

                        // In this failure path no error message is set, unlike in onError.
                        TtFeedAdLoader.this.handleLoadFailure();
                        return;
                    } finally {
                        long __cost_time = (System.currentTimeMillis() - startTime);
                        if (__cost_time > 1702444586868L) {
                            System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444586923L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // Follows three reflected fields from the feed ad, then invokes a method on the last object
            JSONObject mediaExtraInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // The value comes from three reflected field reads and one reflected method call, cast
            // to JSONObject; a failure at any step propagates through the declared Throwable.
            return mediaExtraInfo;
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444586923L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        try {
            // Superclass cleanup runs first. Nulling feedAd afterwards means a second destroy
            // skips the SDK call.
            super.destroy();
            if (feedAd != null) {
                feedAd.destroy();
                feedAd = null;
            }
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444586923L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Binding an activity just shows the ad in the current container.
            showAd(activity);
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444586923L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The call does nothing unless a load produced a holder and viewState has a container.
        if (feedAdHolder != null && viewState != null && viewState.getContainer() != null) {
            viewState.getContainer().addView(feedAdHolder.getAdView());
        }
    }

    public final AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        try {
            // Requests one ad with an accepted image size of 640 by 320, deep links on,
            // orientation value 1, and the user id and media extra from this source.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
            // applyRitParams can add settings to the builder before the render-control and bid
            // options below.
            applyRitParams(builder);
            if (renderControlEnabled) {
                builder.supportRenderControl();
            }
            // TextUtils.isEmpty treats both null and "" as empty, so a bid is added only when
            // adMarkup holds text.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            return builder.build();
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444586923L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        try {
            // The token is requested for the same slot that a load would use, with false and 5
            // passed straight through.
            return TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot4(), false, 5);
        } finally {
            long __cost_time = (System.currentTimeMillis() - startTime);
            if (__cost_time > 1702444586923L) {
                System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
