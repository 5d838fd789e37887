/*
 * Adapts a Baidu FullScreenVideoAd to the loader framework. loadAd builds the SDK ad with a
 * listener that forwards show, click, close, completion and skip events to adListener, and turns
 * video download success or failure into handleLoadSuccess or handleLoadFailure. The videoAd field
 * is the shared state: loadAd sets it, and showAd, reportBiddingFail and createAdObject then use
 * it, so loadAd has to run first. Bidding outcomes go back to the SDK: a win is reported when the
 * ad is shown, and a loss is reported through reportBiddingFail.
 */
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

    /**
     * Null until loadAd runs; then read by the listener callbacks, showAd, reportBiddingFail and
     * createAdObject.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Hands every argument to ReflectAdLoader unchanged; no ad is requested until loadAd is
     * called.
     */
    public FullScreenVideoLoader(Context context, AdRequestBase requestBase,
                                 PositionConfigBean.PositionConfigItem adConfig, AdListener adListener,
                                 ViewState2 stateHolder, String positionCode) {
        super(context, requestBase, adConfig, adListener, stateHolder, positionCode);
    }

    @Override
    public void loadAd() {

        final long start = System.currentTimeMillis();
        // The anonymous listener captures this loader, so each callback works with this instance's
        // codeId, adListener and videoAd fields.
        videoAd = new FullScreenVideoAd(hostContext, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                AppLogger.info(codeId, StringDecoder.decode(new byte[]{},new byte[]{}));
                // adListener may be null, so each forwarding callback checks it before calling it.
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // Reports the bidding win at show time: it logs the cache key, codeId and ECPM
                // level, then passes that same ECPM level to biddingSuccess.
                if (videoAd != null) {
                    String log = StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + codeId + StringDecoder.decode(new byte[]{},new byte[]{}) + videoAd.getECPMLevel();
                    AppLogger.debugChunked(codeId, log);
                    videoAd.biddingSuccess(videoAd.getECPMLevel());
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                AppLogger.info(codeId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdClose(float playScale) {
                long start = System.currentTimeMillis();
                AppLogger.info(codeId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                AppLogger.error(codeId, StringDecoder.decode(new byte[]{},new byte[]{}) + reason);
                // The reason is stored before handleLoadFailure runs, so the failure is handled
                // with this message already set.
                setErrorMessage(reason);
                handleLoadFailure();
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AppLogger.info(codeId, StringDecoder.decode(new byte[]{},new byte[]{}));
                // The price is read only when isLoaded() holds; otherwise handleLoadSuccess still
                // runs and setEcpm is not called for this load.
                if (isLoaded()) {
                    // 设置ecpm
                    double ecpm = parseEcpm(videoAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                // Download success, not onAdLoaded, is the point where success is reported, so the
                // loader becomes ready only after the video has been downloaded.
                handleLoadSuccess();
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AppLogger.error(codeId, StringDecoder.decode(new byte[]{},new byte[]{}));
                // A download failure has no SDK reason, so a fixed message is stored before the
                // shared failure path runs.
                setErrorMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
                handleLoadFailure();
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                AppLogger.info(codeId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    // Completion and skip are forwarded as separate events, so a listener can tell
                    // a full play from a skipped one.
                    adListener.onVideoFinish();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdSkip(float playScale) {
                long start = System.currentTimeMillis();
                AppLogger.info(codeId, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                // Only logs; readiness is reported from onVideoDownloadSuccess instead.
                AppLogger.info(codeId, StringDecoder.decode(new byte[]{},new byte[]{}));
                final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586976L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }, false);
        // Request parameters and the app sid are set before load() so that the request uses them.
        // The parameters come from the base class builder, and the sid comes from the config's
        // getPermissionUrl value.
        videoAd.setRequestParameters(buildRequestParameters()
                                         .build());
        videoAd.setAppSid(AppBootstrap.getConfig().getPermissionUrl());
        videoAd.load();
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used; the SDK ad shows with the context it was built with.
        // videoAd is dereferenced here, so loadAd must have run first.
        final long start = System.currentTimeMillis();videoAd.show();
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));}

    @Override
    public void reportBiddingFail(AdLoader winningLoader) {
        // The base class handles its own loss bookkeeping first. The SDK loss report follows only
        // if an ad object was created.
        final long start = System.currentTimeMillis();super.reportBiddingFail(winningLoader);

        if (videoAd != null) {
            // ratio and extData are computed once, so the logged values are the same values passed
            // to biddingFail.
            String ratio = describeRatio();
            // buildLoaderInfo describes the winning loader; the raw HashMap is passed straight to
            // the SDK.
            HashMap extData = buildLoaderInfo(winningLoader);

            String log = StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + ratio
                    + StringDecoder.decode(new byte[]{},new byte[]{}) + extData.toString();
            AppLogger.debugChunked(codeId, log);

            videoAd.biddingFail(ratio, extData);
        }
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));}

    @Override
    public boolean isReady() {
        // Defers entirely to the base class readiness check; this loader adds no condition of its
        // own.
        final long start = System.currentTimeMillis();final boolean result = super.isReady();
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));return result;}

    @Override
    public Object createAdObject() throws Throwable {
        // Reads one named field from videoAd by reflection, then a second named field from that
        // result, and returns the inner value. Any reflection error propagates through the
        // declared Throwable.
        final long start = System.currentTimeMillis();final Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{},new byte[]{}))
                .get();
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));return result;}

    @Override
    public AdSourceType getAdSourceType() {
        // Always FULL_VIDEO for this loader.
        final long start = System.currentTimeMillis();final AdSourceType result = AdSourceType.FULL_VIDEO;
        final long end = System.currentTimeMillis();final long delta = end - start;if (delta > 1702444586967L) System.out.println(delta + StringDecoder.decode(new byte[]{},new byte[]{}));return result;}
}
