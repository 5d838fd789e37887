/*
 * Wraps a Baidu SDK splash ad in the ReflectAdLoader flow. loadAd builds screen-sized request
 * parameters and creates a SplashAd whose listener passes show, click and close events to
 * adListener, and reports load success or failure to the base class. Once the ad is cached, its
 * eCPM level becomes the loader's price. showAd displays the ad on the foreground activity, and
 * destroy releases the SDK object. Bidding results go back to the SDK: a win when the ad presents,
 * and a loss with price and loser details through reportBiddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAd extends ReflectAdLoader {

    /**
     * Null until loadAd runs. The callbacks, destroy and reportBiddingFail check for null, but
     * showAd and createAdObject assume loadAd has already been called.
     */
    private SplashAd splashAd;

    public BaiduSplashAd(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem item, AdListener adListener, ViewState2 viewState, String codeId) {
        super(context, request, item, adListener, viewState, codeId);
    }

    @Override
    public void loadAd() {
        // Size is given in dp from the current configuration, for example 800 high by 360 wide on
        // a portrait phone.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(hostContext.getResources().getConfiguration().screenHeightDp)
                .setWidth(hostContext.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The SDK receives the application context rather than hostContext itself.
        splashAd = new SplashAd(hostContext.getApplicationContext(), codeId, builder.build(), new SplashInteractionListener() {

            @Override
            public void onAdPresent() {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdShowed();
                }

                if (splashAd != null) {
                    AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + splashAd.getECPMLevel());

                    // Presentation counts as winning the bid, so the SDK is told of the win at its
                    // own eCPM level.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The error text is stored before handleLoadFailure runs, so the failure carries
                // the SDK's reason.
                setErrorMessage(s);
                handleLoadFailure();
            }

            @Override
            public void onLpClosed() {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdCacheSuccess() {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is set only when isLoaded reports true, and before handleLoadSuccess
                // so that success handling sees it. handleLoadSuccess still runs when no price was
                // set.
                if (isLoaded()) {
                    double ecpmPrice = parseEcpm(splashAd.getECPMLevel());
                    setEcpm(ecpmPrice);
                }

                handleLoadSuccess();
            }

            @Override
            public void onAdCacheFailed() {

            }
        });
        // The app sid must be on the ad before load starts the request.
        splashAd.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        splashAd.load();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is ignored and the tracked foreground activity is used instead.
        // When there is none, only a fail reason is recorded and nothing is shown.
        if (ForegroundTracker.getCurrentActivity() == null) {
            AppLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        splashAd.show(ForegroundTracker.getCurrentActivity());
    }

    @Override
    public void reportBiddingFail(AdLoader loser) {
        // The base class handles the loss first. The SDK is then notified only if an ad object
        // exists.
        super.reportBiddingFail(loser);
        if (splashAd != null) {
            // The loss is reported with this loader's describeRatio text as the price and
            // buildLoaderInfo's map describing the winning loader.
            String price = describeRatio();
            HashMap extra = buildLoaderInfo(loser);
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
            splashAd.biddingFail(price, extra);
        }
    }

    @Override
    public boolean isReady() {
        // Readiness is decided entirely by the base class.
        return super.isReady();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // The underlying ad object sits two reflected fields deep inside the SDK's SplashAd
        Object ad = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Throws if either field lookup fails, so callers must handle the Throwable.
        Object realAd = ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return realAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Marks this loader as the splash source type.
        return AdSourceType.SPLASH;
    }
}
