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

    private SplashAd splashAd;

    public BaiduSplashAd(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState2 viewState, String adUnitId) {
        super(context, request, item, listener, viewState, adUnitId);
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(hostContext.getResources().getConfiguration().screenHeightDp)
                .setWidth(hostContext.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        splashAd = new SplashAd(hostContext.getApplicationContext(), codeId, builder.build(), new SplashInteractionListener() {

            @Override
            public void onAdPresent() {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (listener != null) {
                    listener.onAdShowed();
                }

                if (splashAd != null) {
                    AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionInfo().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + splashAd.getECPMLevel());

                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                notifyFailure(s);
                finishAdRequest();
            }

            @Override
            public void onLpClosed() {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdCacheSuccess() {
                AppLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isLoaded()) {
                    double ecpmPrice = parseEcpm(splashAd.getECPMLevel());
                    reportEcpm(ecpmPrice);
                }

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdCacheFailed() {

            }
        });
        splashAd.setAppSid(AppBootstrap.getConfig().getCoinCount());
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
    public void show(Activity activity) {
        if (ActivityHolder.getCurrentActivity() == null) {
            AppLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        splashAd.show(ActivityHolder.getCurrentActivity());
    }

    @Override
    public void onBiddingFailed(AdLoader loser) {
        super.onBiddingFailed(loser);
        if (splashAd != null) {
            String price = describeRatio();
            HashMap extra = buildLoaderInfo(loser);
            AppLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionInfo().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
            splashAd.biddingFail(price, extra);
        }
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public Object createAdObject() throws Throwable {
        // The underlying ad object sits two reflected fields deep inside the SDK's SplashAd
        Object ad = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object realAd = ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return realAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
