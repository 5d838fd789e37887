package unnamed;

/**
 * An ad listener that ignores every callback; callers override the ones they need
 * or create it for an ad id.
 */
public class AdListener4 implements AdErrorListener {

    private final String adId;

    public AdListener4() {
        this(null);
    }

    public AdListener4(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdStart() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdTimeout() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onError(PageInfo error) {
    }

    @Override
    public void onAdInfo(AdInfo3 info) {
    }

    @Override
    public void onAdPrepare(PageInfo info) {
    }
}
