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

public class SplashAd2 extends KsBiddingRewardAd {

    public SplashAd2(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem adConfig, AdListener listener, ViewState2 activityHolder, String logTag) {
        super(context, adRequest, adConfig, listener, activityHolder, logTag);
    }

    private void requestAd() {
        com.kwad.sdk.api.KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                AppLogger.error(getLoadErrorTag(SplashAd2.this), StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + msg);
                releaseAd(SplashAd2.this);
                reportFailure(SplashAd2.this, code + StringDecoder.decode(new byte[0], new byte[0]) + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                AppLogger.info(getLoadTag(SplashAd2.this), StringDecoder.decode(new byte[0], new byte[0]) + ksSplashScreenAd);
                if (ksSplashScreenAd == null) {
                    discardAd(SplashAd2.this);
                    reportLoadFailure(SplashAd2.this, StringDecoder.decode(new byte[0], new byte[0]));
                    return;
                }
                setSplashAd(SplashAd2.this, ksSplashScreenAd);
                SplashAd2.this.handleExtras(getSplashAd(SplashAd2.this).getMediaExtraInfo());
                handleLoadSuccess();
            }
        });
    }

    private void renderAd(Activity activity, ViewGroup container) {
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLogger.info(getClickTag(SplashAd2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getClickCheckListener(SplashAd2.this) != null) {
                    getClickListener(SplashAd2.this).onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                AppLogger.info(getShowEndTag(SplashAd2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getShowEndListener(SplashAd2.this) != null) {
                    getCloseListener(SplashAd2.this).onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                AppLogger.info(getShowErrorTag(SplashAd2.this), StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + extra);
            }

            @Override
            public void onAdShowStart() {
                AppLogger.info(getShowStartTag(SplashAd2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getShowListener(SplashAd2.this) != null) {
                    getShowStartListener(SplashAd2.this).onAdShowed();
                }
            }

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
                AppLogger.info(getSkipTag(SplashAd2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (getSkipListener(SplashAd2.this) != null) {
                    getSkipAdListener(SplashAd2.this).onAdClosed();
                }
            }
        });
        if (view != null) {
            container.addView(view);
        }
    }

    @Override
    public boolean canReport() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // the SDK keeps its ad template in a private field
        Field adTemplate = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[0], new byte[0]));
        adTemplate.setAccessible(true);
        AdTemplate adTp = (AdTemplate) adTemplate.get(splashAd);
        AdInfo adInfo = (adTp == null || adTp.adInfoList.size() <= 0) ? null : adTp.adInfoList.get(0);
        return adInfo;
    }

    @Override
    public void onPrepareLoad() {
        runWhenSdkReady(() -> {
            requestAd();
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            renderAd(activity, viewState.getContainer());
        }
    }

    public static KsSplashScreenAd setSplashAd(SplashAd2 __ins, KsSplashScreenAd result) {
        __ins.splashAd = result;
        return result;
    }

    public static String getShowStartTag(SplashAd2 __ins) {
        return __ins.logTag;
    }

    public static AdListener getClickCheckListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static void reportLoadFailure(SplashAd2 __ins, String msg) {
        __ins.setErrorMessage(msg);
    __ins.handleLoadFailure();
    }

    public static AdListener getLoadedListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static AdListener getShowStartListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static AdListener getSkipAdListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static AdListener getShowListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static AdListener getCloseListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static String getLoadTag(SplashAd2 __ins) {
        return __ins.logTag;
    }

    public static AdListener getSkipListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static String getShowEndTag(SplashAd2 __ins) {
        return __ins.logTag;
    }

    public static AdListener getClickListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static AdListener getShowEndListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static String getSkipTag(SplashAd2 __ins) {
        return __ins.logTag;
    }

    public static void reportFailure(SplashAd2 __ins, String msg) {
        __ins.setErrorMessage(msg);
    __ins.handleLoadFailure();
    }

    public static String getShowErrorTag(SplashAd2 __ins) {
        return __ins.logTag;
    }

    public static void discardAd(SplashAd2 __ins) {
        __ins.setStatus(STATUS_FAILED);
    }

    public static KsSplashScreenAd getSplashAd(SplashAd2 __ins) {
        return __ins.splashAd;
    }

    public static AdListener getLoadListener(SplashAd2 __ins) {
        return __ins.adListener;
    }

    public static void releaseAd(SplashAd2 __ins) {
        __ins.setStatus(STATUS_FAILED);
    }

    public static String getLoadErrorTag(SplashAd2 __ins) {
        return __ins.logTag;
    }

    public static String getClickTag(SplashAd2 __ins) {
        return __ins.logTag;
    }

    private KsSplashScreenAd splashAd;
}
