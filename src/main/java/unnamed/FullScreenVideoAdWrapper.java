/*
 * Wraps a Kuaishou full-screen video ad so it can be loaded and shown through the
 * KsBiddingRewardAd base class. onPrepareLoad hands requestFullScreenAd to runWhenSdkReady, and
 * the load callback then does one of two things: it stores the first returned ad in fullScreenAd
 * and reports success, or, on an error or an empty result, it marks the wrapper STATUS_FAILED and
 * records an error message. showAd therefore only works after a successful load. It attaches an
 * interaction listener that relays clicks, dismissal, skips, play start and play end to the shared
 * adListener, then starts playback in portrait. The static helpers give the anonymous callbacks
 * access to logTag, adListener and fullScreenAd and let them update status.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告
 */
public class FullScreenVideoAdWrapper extends KsBiddingRewardAd {

    /** 快手广告SDK提供的全屏视频封装类 */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    /**
     * Passes every argument straight to the base constructor; no ad is requested until
     * onPrepareLoad runs.
     */
    public FullScreenVideoAdWrapper(Context context, AdRequestBase adRequestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState2 adLoadContext, String positionId) {
        super(context, adRequestConfig, positionConfigItem, adListener, adLoadContext, positionId);
    }

    /**
     * Entry point for loading: it does not call the SDK itself but defers requestFullScreenAd
     * through runWhenSdkReady, so the base class decides whether the request happens now or later.
     */
    @Override
    public void onPrepareLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The method reference is bound to this wrapper, so when it eventually runs, the load
        // result is written into this instance's fullScreenAd.
        runWhenSdkReady(this::requestFullScreenAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 主动拉取快手全屏视频
     */
    private void requestFullScreenAd() {
        // Builds the request scene from the base class's buildScene() and asks the Kuaishou load
        // manager for a full-screen ad. Results arrive asynchronously in the anonymous listener
        // below, where a loaded ad is stored or the failure is recorded.
        long currentTimeMillis = System.currentTimeMillis();
        // 快手广告SDK获取需要的广告请求场景
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

            /**
             * 快手广告拉取错误回调
             */
            @Override
            public void onError(int errorCode, String msg) {
                // Load failure reported by the SDK: logs the code and message, moves the wrapper
                // to STATUS_FAILED and stores the error text. fullScreenAd is not touched here, so
                // an ad from an earlier successful load would remain assigned.
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getErrorTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Status is set before the error message; both helpers only write fields on the
                // wrapper and make no other calls.
                resetState(FullScreenVideoAdWrapper.this);

                // 处理、上报失败事件
                reportError(FullScreenVideoAdWrapper.this,
                        errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444587524L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 快手广告拉取成功回调
             */
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                // When several ads are returned, only index 0 is kept and the rest are dropped.
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(getLoadTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a list whose first entry is null are all treated
                // as no fill. For example, a list of size 2 with a null first entry goes to the
                // failure branch even if the second entry is a usable ad.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // 第一个广告返回
                    fullScreenAd = list.get(0);
                    // fullScreenAd is assigned before handleLoadSuccess so that anything reacting
                    // to the success, such as a call to showAd, finds the ad. Reversing the order
                    // would let showAd see null and return without showing anything.
                    handleExtras(fullScreenAd.getMediaExtraInfo());
                    // 通知广告拉取成功
                    handleLoadSuccess();
                } else {
                    // 没有广告数据，需要释放当前wrapper
                    destroyAd(FullScreenVideoAdWrapper.this);

                    // 处理、上报失败事件
                    reportNoAd(FullScreenVideoAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444587524L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Alternate result callback of the load listener. It changes no state, so only
            // onFullScreenVideoAdLoad decides between success and no fill.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444587524L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回本组件对应快手广告信息
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // Reads the SDK's AdInfo out of the loaded ad by reflection on a field declared directly
        // in the ad's runtime class; getDeclaredField does not search superclasses. A load must
        // have succeeded first: with fullScreenAd null, getClass throws NullPointerException. A
        // missing field throws NoSuchFieldException and a value of another type throws
        // ClassCastException, and all of these pass out through the throws Throwable clause.
        long currentTimeMillis = System.currentTimeMillis();
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // setAccessible lets the read succeed even when the field is private in the SDK class.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(fullScreenAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Always returns true, so this wrapper never vetoes reporting on its own.
     */
    @Override
    public boolean canReport() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true; any limit on repeated loads has to come from the base class or the
     * caller.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad only when all three hold: a loaded ad exists, the SDK reports it as enabled,
     * and an Activity was given. If any check fails, the call returns silently without notifying
     * adListener, so a caller cannot tell a skipped show from a real one through this method.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // isAdEnable is evaluated only after the null check, so an unloaded wrapper never reaches
        // the SDK. Each show that passes installs a fresh interaction listener before playback
        // starts.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {

            // 设置视频播放时显示方向
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();

            // 绑定广告事件
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                // The null check and the notified listener read wrapper.adListener through two
                // different helpers that return the same field, so the check guards exactly the
                // object that is called.
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // 日志
                    AppLogger.info(getAdClickTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // 通知点击
                    if (getClickListener(FullScreenVideoAdWrapper.this) != null) {
                        getAdListener(FullScreenVideoAdWrapper.this).onAdClicked();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444587525L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Relays dismissal to adListener as onAdClosed. The wrapper's status is not
                // changed when the page closes.
                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getDismissTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // 通知关闭
                    if (getCloseCheck(FullScreenVideoAdWrapper.this) != null) {
                        getCloseListener(FullScreenVideoAdWrapper.this).onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444587525L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Forwards a skip of the video to adListener.onSkippedVideo after logging it.
                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getSkipTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // 通知跳过视频播放
                    if (getSkipListener(FullScreenVideoAdWrapper.this) != null) {
                        getSkipCallback(FullScreenVideoAdWrapper.this).onSkippedVideo();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444587525L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Reports playback completion to adListener as onVideoFinish, guarded by the same
                // adListener null check as the other callbacks.
                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getVideoEndTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // 通知视频播放完成
                    if (getVideoEndListener(FullScreenVideoAdWrapper.this) != null) {
                        getPlayEndListener(FullScreenVideoAdWrapper.this).onVideoFinish();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444587525L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Only logs the SDK's code and extra values. Nothing is forwarded to adListener,
                // and the wrapper's status is left unchanged.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getPlayErrorTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444587525L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Reports the start of playback to adListener as onAdStart.
                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppLogger.info(getPlayStartTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // 通知视频播放
                    if (getPlayStartCallback(FullScreenVideoAdWrapper.this) != null) {
                        getPlayStartListener(FullScreenVideoAdWrapper.this).onAdStart();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1702444587525L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });

            // 展示广告
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only marks the wrapper STATUS_FAILED; fullScreenAd and the listeners are left untouched.
     * Called when a load returns no usable ad.
     */
    public static void destroyAd(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        // 没有广告数据，需要释放当前wrapper
        wrapper.setStatus(STATUS_FAILED);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as destroyAd: it sets STATUS_FAILED and nothing else. It is the status step of the
     * load error path.
     */
    public static void resetState(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        // 释放当前wrapper
        wrapper.setStatus(STATUS_FAILED);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the message on the wrapper via setErrorMessage and makes no other call. The no-fill
     * path passes a fixed text.
     */
    public static void reportNoAd(FullScreenVideoAdWrapper wrapper, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        // 处理、上报失败事件
        wrapper.setErrorMessage(errorMessage);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as reportNoAd. The error path passes it the error code and the SDK message.
     */
    public static void reportError(FullScreenVideoAdWrapper wrapper, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        // 处理、上报失败事件
        wrapper.setErrorMessage(errorMessage);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the wrapper's logTag. Each Tag helper in this class returns that same field, so
     * error, load, click, dismiss and playback logs all share one tag.
     */
    public static String getErrorTag(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same field as getErrorTag; used when logging the load result.
     */
    public static String getLoadTag(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Assigns the ad and returns the argument unchanged. Passing null clears the ad, and showAd
     * then does nothing until another ad is set.
     */
    public static KsFullScreenVideoAd setFullScreenAd(FullScreenVideoAdWrapper wrapper, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.fullScreenAd = ksFullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Returns the stored ad, which stays null until a load succeeds or setFullScreenAd assigns
     * one.
     */
    public static KsFullScreenVideoAd getFullScreenAd(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ad = wrapper.fullScreenAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Each AdListener helper in this class returns the same wrapper.adListener reference; they
     * differ only in name, so a null check made through one covers a call made through another.
     */
    public static AdListener getLoadListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadedListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onAdClicked to deliver the click after getClickListener has confirmed the field is
     * non-null.
     */
    public static AdListener getAdListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null-check half of the click path; it returns the same reference that getAdListener
     * supplies.
     */
    public static AdListener getClickListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Tag for click logs, the same logTag as every other tag helper.
     */
    public static String getAdClickTag(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getDismissTag(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null-check half of the dismiss path; getCloseListener then supplies the same reference for
     * onAdClosed.
     */
    public static AdListener getCloseCheck(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener, giving the same result as getCloseListener and getCloseCheck.
     */
    public static AdListener getCloseHandler(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null-check half of the skip path, paired with getSkipCallback, which returns the same field.
     */
    public static AdListener getSkipListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSkipTag(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the listener that receives onSkippedVideo once getSkipListener has found it
     * non-null.
     */
    public static AdListener getSkipCallback(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null-check half of the play-end path, paired with getPlayEndListener.
     */
    public static AdListener getVideoEndListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the listener that receives onVideoFinish; it is the same reference just checked by
     * getVideoEndListener.
     */
    public static AdListener getPlayEndListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getVideoEndTag(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlayErrorTag(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Supplies the listener that receives onAdStart once getPlayStartCallback has found it
     * non-null.
     */
    public static AdListener getPlayStartListener(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Tag for play-start logs, the same logTag as the other tag helpers.
     */
    public static String getPlayStartTag(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null-check half of the play-start path; it returns the same adListener reference as
     * getPlayStartListener.
     */
    public static AdListener getPlayStartCallback(FullScreenVideoAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = wrapper.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444587525L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
