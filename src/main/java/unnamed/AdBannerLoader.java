/*
 * A deprecated banner loader built on AdLoader whose loadAd sets an error message and reports
 * failure straight away instead of requesting an ad. showAd only makes the container held in
 * viewState visible, isReady reports false, and destroy defers to AdLoader. Each method times its
 * own body and prints the elapsed milliseconds with a decoded suffix only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class AdBannerLoader extends AdLoader {
    private final AtomicBoolean attached = new AtomicBoolean(false);
    /**
     * Banner view that attachView places into the container held in viewState.
     */
    private AdView adView;

    /**
     * Every argument goes to AdLoader unchanged, and the viewState used by the methods below is
     * read from there.
     */
    public AdBannerLoader(
            Context context,
            AdRequestBase adLoadRequest,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener adLoaderListener,
            ViewState2 viewState,
            String internalAdPosition) {
        super(context, adLoadRequest, positionConfig, adLoaderListener, viewState,
                internalAdPosition);
    }

    @Override
    public void loadAd() {
        long timeStamp = System.currentTimeMillis();

        // The message is set before handleLoadFailure so it is in place when the failure is
        // handled.
        setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadFailure();
        long duration = System.currentTimeMillis() - timeStamp;
        // Output only when the elapsed time exceeds the constant, so a normal call prints nothing.
        if (duration > 1702444586978L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void attachView() {
        long timeStamp = System.currentTimeMillis();
        // The container is hidden first so the view added next stays invisible until showAd sets
        // it to VISIBLE.
        viewState.getContainer().setVisibility(View.GONE);
        // Width and height of -1 are ViewGroup.LayoutParams.MATCH_PARENT, so the banner fills the
        // container.
        viewState.getContainer().addView(adView, -1, -1);
        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444586978L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void destroy() {
        long timeStamp = System.currentTimeMillis();
        super.destroy();
        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444586979L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(final Activity activity) {
        long timeStamp = System.currentTimeMillis();
        // The activity argument is not used; showing only means making the container visible.
        viewState.getContainer().setVisibility(View.VISIBLE);
        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444586978L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isReady() {
        long timeStamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444586978L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False is returned on every call.
        return false;
    }
}
