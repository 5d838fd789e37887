/*
 * Stands in for an ad source that cannot be used, for example when no source was supplied, so
 * callers of the shared AdLoader interface still get a loader object. It reports itself invalid
 * and gives ERROR as its source type. Its load step goes straight to the inherited failure
 * handling. Showing it does nothing, so the failure always comes from loadAd and never from a real
 * network load. Only the constructor writes the three public fields, and only the error message
 * reads them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class ErrorAdLoader extends AdLoader {

    /**
     * Read from the position config in the constructor and placed last in the error text built by
     * loadAd.
     */
    public String adPlatform;

    /**
     * Holds the source's cache key, or an empty string when the source is null, so the error
     * message never tries to call a method on a null source.
     */
    public String adSourceId;

    /**
     * Never null once the constructor returns, because a null source is replaced by a new
     * DefaultFeatureSwitch; getAdSource returns this field.
     */
    public AdRequestBase adSource;

    @Override
    public AdRequestBase getAdSource() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1702444587263L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return adSource;
    }

    /**
     * The positionConfigItem must be non-null, since getAdPlatform is called on it with no check
     * and a null value throws NullPointerException. The source itself may be null.
     */
    public ErrorAdLoader(Context context, AdRequestBase source, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener,
                 ViewState2 viewState, String adType) {
        super(context, source, positionConfigItem, listener, viewState, adType);

        this.adSourceId = source != null ? source.getCacheKey() : "";
        this.adPlatform = positionConfigItem.getAdPlatform();
        this.adSource = source == null ? new DefaultFeatureSwitch() : source;
    }

    /**
     * Returning true on every call marks this loader as never usable, whatever its fields hold.
     */
    @Override
    public boolean isInvalid() {
        return true;
    }

    /**
     * Logs the inherited positionId, sets an error message built from positionId, adSourceId and
     * adPlatform, then calls handleLoadFailure. The message is set first, before the failure
     * handling runs.
     */
    @Override
    public void loadAd() {

        long start = System.currentTimeMillis();
        LogUtils.info(null, StringCipher.decode(new byte[]{}, new byte[]{}) + positionId);
        setErrorMessage(StringCipher.decode(new byte[]{}, new byte[]{}) + positionId +
                StringCipher.decode(new byte[]{}, new byte[]{}) + adSourceId + StringCipher.decode(new byte[]{}, new byte[]{}) + adPlatform + StringCipher.decode(new byte[]{}, new byte[]{}));
        handleLoadFailure();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1702444587263L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType ret = AdSourceType.ERROR;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1702444587263L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Does nothing, so no ad is shown even if this is called after loadAd.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // do nothing..
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1702444587263L) {
            System.out.println(time + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
