/*
 * Loads one native ad through the Kuaishou SDK and records the outcome, either as a status plus
 * error message or as a wrapped ad, then places that ad's view into the container held by
 * viewState. onPrepareLoad starts the load, and the listener fills nativeAd and nativeAdData.
 * getAdInfo and showAd read those fields, so both depend on a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手原生广告加载实现
 */
public class AdNativeLoader extends KsBiddingRewardAd {

    private KsNativeAd nativeAd;
    /** the loaded ad's data, which the app binds to its own views */
    public KuaishouNativeAd nativeAdData;

    public AdNativeLoader(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState2 viewState2, String slotId) {
        super(context, adRequest, positionConfigItem, listener, viewState2, slotId);
    }

    private void loadNativeAd2() {
        // The request built by buildScene is sent asynchronously, and the result arrives through
        // one of the two listener callbacks below.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Status and message are set before handleLoadFailure so that the failure handling
                // can read them.
                setStatus(STATUS_FAILED);
                setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            handleLoadFailure();
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                // Only the first ad in the list is used; a null list, an empty list or a null
                // first entry all count as a failed load.
                if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
                    nativeAd = adList.get(0);
                    handleExtras(nativeAd.getMediaExtraInfo());
                    nativeAdData = new KuaishouNativeAd(nativeAd, adListener);
                    // nativeAd and nativeAdData are assigned before this call so that success
                    // handling finds a ready ad.
                    handleLoadSuccess();
                } else {
                    setStatus(STATUS_FAILED);
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleLoadFailure();
                }
            }
        });
    }

    @Override
    public void onPrepareLoad() {
        runWhenSdkReady(this::loadNativeAd2);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        //提取AdInfo（AdInfo是私有，需要反射提取）
        Class<?> klass = nativeAd.getClass();
        // getDeclaredField searches only the concrete class of nativeAd, not its superclasses, and
        // throws NoSuchFieldException if the field is absent; before a successful load nativeAd is
        // null and this throws a NullPointerException.
        Field field = klass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        return (AdInfo) field.get(nativeAd);
    }

    @Override
    public boolean canReport() {
        return true;
    }

    @Override
    public void bindActivity(Activity activity) {
        showAd(activity);
    }

    @Override
    public void showAd(Activity activity) {
        // When no ad has been loaded, or there is no view state or container, nothing is added.
        if (nativeAdData != null && viewState != null && viewState.getContainer() != null) {
            viewState.getContainer().addView(nativeAdData.getAdView());
        }
    }
}
