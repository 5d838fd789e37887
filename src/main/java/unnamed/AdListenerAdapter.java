/*
 * Gives each AdErrorListener callback declared here an empty body, so a subclass overrides only
 * the events it needs and every other event is ignored.
 */
package unnamed;

/**
 * 广告监听器适配器。
 * <p>
 * 提供广告事件监听器的默认空实现，方便子类按需重写感兴趣的方法。
 */
public class AdListenerAdapter implements AdErrorListener
{
    @Override
    public void onAdShowed()
    {
    }

    @Override
    public void onAdReady()
    {
    }

    @Override
    public void onAdStart()
    {
    }

    @Override
    public void onVideoFinish()
    {
    }

    @Override
    public void onAdInfo(AdInfo3 adInfo3)
    {
    }

    @Override
    public void onError(PageInfo pageInfo)
    {
    }

    @Override
    public void onAdPrepare(PageInfo pageInfo)
    {
    }

    @Override
    public void onAdTimeout()
    {
    }

    @Override
    public void onAdClicked()
    {
    }

    @Override
    public void onAdClosed()
    {
    }

    /**
     * The error text is accepted and dropped, so a subclass must override this to learn why a load
     * failed.
     */
    @Override
    public void onAdFailed(String error)
    {
    }

    @Override
    public void onAdLoaded()
    {
    }

    @Override
    public void onSkippedVideo()
    {
    }
}
