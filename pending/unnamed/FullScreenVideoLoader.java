package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度全屏视频广告加载器
 */
public class FullScreenVideoLoader extends ReflectAdLoader {

    private FullScreenVideoAd videoAd;

    public FullScreenVideoLoader(Context context, AdRequestBase requestBase,
                                 PositionConfigBean.PositionConfigItem adConfig, AdListener listener,
                                 ViewState2 stateHolder, String positionCode) {
        super(context, requestBase, adConfig, listener, stateHolder, positionCode);
    }

    @Override
    public void requestAd() {

        final long start = System.currentTimeMillis();
        videoAd = new FullScreenVideoAd(hostContext, slotCode, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                AppLogger.info(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }

                if (videoAd != null) {
                    String log = StringDecoder.decode(new byte[]{},new byte[]{}) + getBootstrap().getSharedSettings() + StringDecoder.decode(new byte[]{},new byte[]{}) + slotCode + StringDecoder.decode(new byte[]{},new byte[]{}) + videoAd.getECPMLevel();
                    AppLogger.debugChunked(adUnitId, log);
                    videoAd.biddingSuccess(videoAd.getECPMLevel());
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                AppLogger.info(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdClose(float playScale) {
                long start = System.currentTimeMillis();
                AppLogger.info(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                AppLogger.error(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}) + reason);
                setErrorMessage(reason);
                startLoad();
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AppLogger.info(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (isLoaded()) {
                    // 设置ecpm
                    double ecpm = parseEcpm(videoAd.getECPMLevel());
                    setBiddingEcpm(ecpm);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AppLogger.error(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}));
                setErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
                startLoad();
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                AppLogger.info(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (listener != null) {
                    listener.onPlayCompleted();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdSkip(float playScale) {
                long start = System.currentTimeMillis();
                AppLogger.info(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AppLogger.info(adUnitId, StringDecoder.decode(new byte[]{},new byte[]{}));
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }, false);
        videoAd.setRequestParameters(buildRequestParameters()
                                         .build());
        videoAd.setAppSid(AppBootstrap.getConfig().getCoinCount());
        videoAd.load();
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        final long start = System.currentTimeMillis();videoAd.show();
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));}

    @Override
    public void reportBiddingFailure(AdLoader winningLoader) {
        final long start = System.currentTimeMillis();super.reportBiddingFailure(winningLoader);

        if (videoAd != null) {
            String ratio = describeRatio();
            HashMap extData = buildLoaderInfo(winningLoader);

            String log = StringDecoder.decode(new byte[]{},new byte[]{}) + getBootstrap().getSharedSettings() + StringDecoder.decode(new byte[]{},new byte[]{}) + slotCode
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + ratio
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + extData.toString();
            AppLogger.debugChunked(adUnitId, log);

            videoAd.biddingFail(ratio, extData);
        }
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));}

    @Override
    public boolean isAvailable() {
        final long start = System.currentTimeMillis();final boolean result = super.isAvailable();
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));return result;}

    @Override
    public Object createAdObject() throws Throwable {
        final long start = System.currentTimeMillis();final Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{},new byte[]{}))
                .get();
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));return result;}

    @Override
    public AdSourceType getAdSourceType() {
        final long start = System.currentTimeMillis();final AdSourceType result = AdSourceType.FULL_VIDEO;
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));return result;}
}
