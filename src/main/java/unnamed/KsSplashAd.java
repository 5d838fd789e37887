/*
 * Loads and shows a splash-screen ad through the KsAdSDK load manager, on top of the bidding
 * reward base class. onPrepareLoad waits for the SDK, and requestAd fetches the ad and stores it
 * in splashAd. showAd later renders the ad's view into the held container and forwards clicks,
 * show start, show end and skip to the shared ad listener. The static helpers take the instance as
 * __ins and read or set its fields; the anonymous SDK listeners call them with KsSplashAd.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAd extends KsBiddingRewardAd {

    public KsSplashAd(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem adConfig, AdListener listener, ViewState2 activityHolder, String logTag) {
        super(context, adRequest, adConfig, listener, activityHolder, logTag);
    }

    /**
     * Both SDK outcomes end in the base class's handleLoadSuccess or handleLoadFailure.
     * onRequestResult only reports a count and is ignored.
     */
    private void requestAd() {
        com.kwad.sdk.api.KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                AppLogger.error(getLoadErrorTag(KsSplashAd.this), StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + msg);
                // The status is set to failed before the failure is reported. The error message
                // joins the SDK's code and message.
                releaseAd(KsSplashAd.this);
                reportFailure(KsSplashAd.this, code + StringDecoder.decode(new byte[0], new byte[0]) + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                AppLogger.info(getLoadTag(KsSplashAd.this), StringDecoder.decode(new byte[0], new byte[0]) + ksSplashScreenAd);
                // The SDK may deliver no ad at all; that case is treated as a failed load, not a
                // success.
                if (ksSplashScreenAd == null) {
                    discardAd(KsSplashAd.this);
                    reportLoadFailure(KsSplashAd.this, StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                // The ad must be stored first: handleExtras reads its media extra info back
                // through getSplashAd, and after success showAd relies on it.
                setSplashAd(KsSplashAd.this, ksSplashScreenAd);
                KsSplashAd.this.handleExtras(getSplashAd(KsSplashAd.this).getMediaExtraInfo());
                handleLoadSuccess();
            }
        });
    }

    private void renderAd(Activity activity, ViewGroup container) {
        // The SDK builds the view and reports interaction through this listener. Each event is
        // logged with the instance's tag, then forwarded to adListener when one is set.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLogger.info(getClickTag(KsSplashAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getClickCheckListener(KsSplashAd.this) != null) {
                    getClickListener(KsSplashAd.this).onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                AppLogger.info(getShowEndTag(KsSplashAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getShowEndListener(KsSplashAd.this) != null) {
                    // Both a normal end and a skip close the ad through onAdClosed, so the
                    // listener cannot tell them apart.
                    getCloseListener(KsSplashAd.this).onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                // A show error is only logged; the listener hears nothing of it.
                AppLogger.info(getShowErrorTag(KsSplashAd.this), StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + extra);
            }

            @Override
            public void onAdShowStart() {
                AppLogger.info(getShowStartTag(KsSplashAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getShowListener(KsSplashAd.this) != null) {
                    getShowStartListener(KsSplashAd.this).onAdShowed();
                }
            }

            // The three download-tip dialog events are ignored.
            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onSkippedAd() {
                AppLogger.info(getSkipTag(KsSplashAd.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getSkipListener(KsSplashAd.this) != null) {
                    getSkipAdListener(KsSplashAd.this).onAdClosed();
                }
            }
        });
        // A null view leaves the container untouched, and no listener is told.
        if (view != null) {
            container.addView(view);
        }
    }

    @Override
    public boolean canReport() {
        // Reporting is allowed for every instance, whether or not an ad has loaded.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // the SDK keeps its ad template in a private field
        Field adTemplate = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        // getDeclaredField searches only the runtime class of splashAd, not its parents. When the
        // field is absent, the exception reaches the caller through the throws clause.
        adTemplate.setAccessible(true);
        AdTemplate adTp = (AdTemplate) adTemplate.get(splashAd);
        // Returns the template's first AdInfo, or null when the template is missing or its list is
        // empty.
        AdInfo adInfo = (adTp == null || adTp.adInfoList.size() <= 0) ? null : adTp.adInfoList.get(0);
        return adInfo;
    }

    @Override
    public void onPrepareLoad() {
        // The request waits until runWhenSdkReady judges the SDK ready.
        runWhenSdkReady(() -> {
            requestAd();
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Nothing is shown, and no callback fires, until an ad has loaded and the view state holds
        // a container.
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            renderAd(activity, viewState.getContainer());
        }
    }

    /**
     * Returns the same ad it stores, so the call can be used inline.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAd __ins, KsSplashScreenAd result) {
        __ins.splashAd = result;
        return result;
    }

    public static String getShowStartTag(KsSplashAd __ins) {
        return __ins.logTag;
    }

    public static AdListener getClickCheckListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static void reportLoadFailure(KsSplashAd __ins, String msg) {
        // The message is recorded before handleLoadFailure runs, exactly as in reportFailure.
        __ins.setErrorMessage(msg);
    __ins.handleLoadFailure();
    }

    public static AdListener getLoadedListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static AdListener getShowStartListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static AdListener getSkipAdListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static AdListener getShowListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static AdListener getCloseListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static String getLoadTag(KsSplashAd __ins) {
        return __ins.logTag;
    }

    public static AdListener getSkipListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static String getShowEndTag(KsSplashAd __ins) {
        return __ins.logTag;
    }

    public static AdListener getClickListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static AdListener getShowEndListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static String getSkipTag(KsSplashAd __ins) {
        return __ins.logTag;
    }

    public static void reportFailure(KsSplashAd __ins, String msg) {
        __ins.setErrorMessage(msg);
    __ins.handleLoadFailure();
    }

    public static String getShowErrorTag(KsSplashAd __ins) {
        return __ins.logTag;
    }

    public static void discardAd(KsSplashAd __ins) {
        // discardAd and releaseAd both do nothing but set STATUS_FAILED.
        __ins.setStatus(STATUS_FAILED);
    }

    public static KsSplashScreenAd getSplashAd(KsSplashAd __ins) {
        return __ins.splashAd;
    }

    public static AdListener getLoadListener(KsSplashAd __ins) {
        return __ins.adListener;
    }

    public static void releaseAd(KsSplashAd __ins) {
        __ins.setStatus(STATUS_FAILED);
    }

    public static String getLoadErrorTag(KsSplashAd __ins) {
        return __ins.logTag;
    }

    public static String getClickTag(KsSplashAd __ins) {
        return __ins.logTag;
    }

    /**
     * Null until a load succeeds; it is set only through setSplashAd.
     */
    private KsSplashScreenAd splashAd;
}
