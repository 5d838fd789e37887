package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends CachedAdLoaderNode{

    public TimedAdLoader(RequestConfig config) {
        super(config);
        String chainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adUnit = "";
        if (adConfig.isSplashEnabled()) {
            adUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adConfig.isInterstitialEnabled()) {
            adUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adConfig.isRewardEnabled()) {
            adUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adConfig.isBannerEnabled()) {
            adUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
            chainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        logPrefix = chainKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean checkLoadTimeout(AdLoader loader) {
        final long systemTemp = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void preload(AdLoader loader) {
        final long systemTemp = System.currentTimeMillis();
        if (!loader.isValid()) {
            AppLogger.info(loggerTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - systemTemp;
            if (cost > 1702444587246L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.preload(loader);
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        final long systemTemp = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        final long systemTemp = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader loader) {
        final long systemTemp = System.currentTimeMillis();
        AppLogger.logInfo(loggerTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (adObservable == null) {
            putLoader(key, loader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader, false);
            putLoader(key, loader);
            insertLoader(loader);
        }
        super.loadAd(loader);
        long cost = System.currentTimeMillis() - systemTemp;
        if (cost > 1702444587246L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
