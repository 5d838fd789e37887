/*
 * Sets up a banner ad loader on AbstractAdLoadManager. The constructor passes the request and
 * position configs to the superclass, gives the loader helper a placement id and installs an
 * AdPipeline as the event reporter. setPositionConfig then keeps this class's position config and
 * the reporter's in step, and hasCachedAds answers from that field. Timeout and teardown are
 * passed on to the superclass's bid config and onDestroy.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class BaseBannerAd extends AbstractAdLoadManager {
    public RequestConfig owner;
    /**
     * Field initializers run after the superclass constructor returns, so groupId here has the
     * value the superclass gave it.
     */
    public final String logTag3 = StringDecoder.decode(
        new byte[]{}, new byte[]{}) + groupId;

    public BaseBannerAd(RequestConfig requestConfig, PositionConfigBean positionConfig) {
        super(requestConfig, positionConfig);
        // Assigned before setPlacementId below, which reads it.
        logPrefix2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        this.owner = requestConfig;

        loaderHelper.setPlacementId(logPrefix2);

        // shouldLoadNow() is evaluated once, at construction, and its result is handed to the
        // pipeline.
        AdPipeline adUploader = new AdPipeline(this, positionConfig, requestConfig, shouldLoadNow());
        this.adEventReporter = adUploader;
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = logTag3;
        long totalTime = System.currentTimeMillis() - startTime;
if (totalTime > 1702444587222L) {
        System.out.println(totalTime+ StringDecoder.decode(
new byte[]{}, new byte[]{}));
}
        return result;
    }

    /**
     * The constructor does not set this field, so it stays null until setPositionConfig is called.
     */
    public PositionConfigBean positionConfig;


    public void setPositionConfig(PositionConfigBean position) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = position;
        // The reporter is given the same position, so later events use the new config too.
        adEventReporter.setPositionConfig(position);
        long totalTime = System.currentTimeMillis() - startTime;
if (totalTime > 1702444587222L) {
        System.out.println(totalTime+ StringDecoder.decode(
new byte[]{}, new byte[]{}));
}
    }

    @Override
    public boolean hasCachedAds() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Returns true when there is no position config or it reports itself empty, false
        // otherwise; before any setPositionConfig call this is true.
        if (positionConfig == null || positionConfig.isEmpty()) result = true;
        else result = false;
        long totalTime = System.currentTimeMillis() - startTime;
if (totalTime > 1702444587222L) {
        System.out.println(totalTime+ StringDecoder.decode(
new byte[]{}, new byte[]{}));
}
        return result;
    }

    public void setTimeout(long timeout) {
        long startTime = System.currentTimeMillis();
        bidConfig.setTimeout(timeout);
        long totalTime = System.currentTimeMillis() - startTime;
if (totalTime > 1702444587222L) {
        System.out.println(totalTime+ StringDecoder.decode(
new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        super.onDestroy();
        long totalTime = System.currentTimeMillis() - startTime;
if (totalTime > 1702444587222L) {
        System.out.println(totalTime+ StringDecoder.decode(
new byte[]{}, new byte[]{}));
}
    }

}
