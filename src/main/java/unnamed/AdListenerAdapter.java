package unnamed;

/**
 * 广告监听器适配器。
 * <p>
 * 提供广告事件监听器的默认空实现，方便子类按需重写感兴趣的方法。
 */
public class AdListenerAdapter implements AdErrorListener
{
    @Override
    public void onAdExposed()
    {
    }

    @Override
    public void onAdRequested()
    {
    }

    @Override
    public void onAdStarted()
    {
    }

    @Override
    public void onAdCompleted()
    {
    }

    @Override
    public void onAdResult(AdInfo3 adInfo3)
    {
    }

    @Override
    public void onAdError(PageInfo pageInfo)
    {
    }

    @Override
    public void onAdRetry(PageInfo pageInfo)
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
