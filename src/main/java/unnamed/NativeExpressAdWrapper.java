/*
 * Loads one template-style feed ad through the ad SDK's NativeExpressAD, sizes it to the host
 * container, and feeds its price into the bidding flow that the base class drives. onPrepareLoad
 * builds a listener and asks for a single ad. When onADLoaded delivers it, the first view is
 * stored in adView, its eCPM goes to onBidPrice, its extra info is cached, and the loaded flag is
 * set before listeners are notified. Later calls depend on adView being set by then: showBidAd and
 * notifyBidResult send win or loss notices, showAd renders and attaches the view, and getAdJson
 * reads it by reflection. The static helpers let the anonymous listener read and write this
 * wrapper's inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通模板信息流广告加载器.
 */
public class NativeExpressAdWrapper extends BaseRewardBidAd {

    /**
     * Returns true unconditionally, so this ad type is always eligible for reporting whatever its
     * load state.
     */
    @Override
    public boolean canReport() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 广点通信息流广告
     */
    private NativeExpressADView adView;

    /**
     * Passes every argument to the base class and sets nothing else here. adView stays null until
     * onADLoaded stores a view, so until then the methods that guard on it do nothing.
     */
    public NativeExpressAdWrapper(Context context, AdRequestBase request, PositionConfigBean.PositionConfigItem source, AdListener listener, ViewState2 viewState, String tag) {
        super(context, request, source, listener, viewState, tag);
    }

    /**
     * Each call creates a fresh NativeExpressAD with a new listener and requests one ad. The
     * result arrives asynchronously through the listener below, not through a return value.
     */
    @Override
    public void onPrepareLoad() {
        long startTime = System.currentTimeMillis();
        // The callbacks run after loadAD, outside this method. They reach the wrapper's listener,
        // log tag, adView and loaded flag only through the static accessors further down.
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            // A null list and an empty list both count as a failed load. Otherwise only element 0
            // is used, which matches the count of 1 passed to loadAD.
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getLoadedTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.isEmpty()) {
                    handleEmptyLoad(NativeExpressAdWrapper.this);
                } else {
                    // adView is stored first because the bid price and extras below are read back
                    // through getAdView.
                    setAdView(NativeExpressAdWrapper.this, list.get(0));
                    // getBoundData may return null. In that case onBidPrice is skipped and the bid
                    // keeps whatever price the base class already holds.
                    AdData adData = getAdView(NativeExpressAdWrapper.this).getBoundData();
                    if (adData != null) {
                        //调整当前报价
                        onBidPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    //设置额外内容缓存
                    NativeExpressAdWrapper wrapper = NativeExpressAdWrapper.this;
                    // Extras come from the stored view's getExtraInfo and are kept on the wrapper
                    // for later use by the base class.
                    wrapper.setExtras(getAdView(wrapper).getExtraInfo());
                    // The loaded flag is set even when no listener is registered, so a later show
                    // or bid call still finds a usable ad.
                    setLoaded(NativeExpressAdWrapper.this, true);
                    // The success handler runs only when adListener is non-null. Without a
                    // listener the ad is stored and flagged loaded, but nobody is notified.
                    if (getLoadedListener(NativeExpressAdWrapper.this) != null) {
                        NativeExpressAdWrapper.this.handleLoadSuccess();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586771L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A render failure is only logged. It does not change loaded or adView and does not
            // reach adListener, so a failed render after showAd goes unnoticed by callers.
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getRenderFailTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Also logging only. Rendering is started by showAd calling render(), so this fires
            // after the view has been attached.
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getRenderSuccessTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards exposure as onAdShowed. getExposureListener and getExposureTarget both
            // return the same adListener field, so the null check covers the call.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getExposureTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListener(NativeExpressAdWrapper.this) != null) {

                    getExposureTarget(NativeExpressAdWrapper.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards clicks as onAdClicked, with the same null guard on adListener as exposure.
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getClickTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(NativeExpressAdWrapper.this) != null) {
                    getClickTarget(NativeExpressAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the close as onAdClosed. The view is not destroyed here; destruction
            // happens only when its wrapper layout is removed from the window.
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getCloseTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClosedListener(NativeExpressAdWrapper.this) != null) {
                    getCloseTarget(NativeExpressAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is only logged and not forwarded to adListener.
            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getLeftAppTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a no-fill or error result. It sends a tracking report, then runs the shared
            // failure path, then stores an error text built from the SDK's error code, a decoded
            // separator and the error message. adError is dereferenced without a null check.
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(getNoAdTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportTracking("", 0, 3);
                handleNoAd(NativeExpressAdWrapper.this);
                applyFailureMessage(NativeExpressAdWrapper.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // An Activity from the base class is preferred as the SDK context. hostContext is used
        // only when getActivity returns null.
        Context context = getActivity();
        if (context == null) {
            context = hostContext;
        }
        // 默认宽度 320dp，有容器时取容器去掉内边距后的宽度
        int width = 320;
        // Width is the container's measured width minus its left and right padding, converted to
        // dp. Example: 1080 px wide with 48 px padding on each side gives 984 px, which at density
        // 3.0 becomes 328 dp. If the container has not been laid out yet, getWidth is 0, w is not
        // positive, and the 320 dp default stays.
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup viewGroup = viewState.getContainer();
            int widthPixels = viewGroup.getWidth();
            int horizontalPadding = viewGroup.getPaddingLeft() + viewGroup.getPaddingRight();
            int w = widthPixels - horizontalPadding;
            if (w > 0) {
                width = SizeUtils.px2dp(w);
            }
        }
        // 自适应高度
        ADSize adSize = new ADSize(width, ADSize.AUTO_HEIGHT);

        NativeExpressAD nativeExpressAD ;
        // A null or empty positionCode uses the four-argument constructor. Otherwise positionCode
        // is passed as a fifth argument.
        if(positionCode == null || positionCode.isEmpty()){
            nativeExpressAD = new NativeExpressAD(context, adSize, codeId, nativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, adSize, codeId, nativeExpressADListener, positionCode);
        }

        // 视频广告静音播放
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build();
        // Video options must be set before loadAD so that they apply to the returned view. Here
        // video ads autoplay with sound muted, using policy value 0.
        nativeExpressAD.setVideoOption(videoOption);
        // Exactly one ad is requested, because onADLoaded uses only the first view.
        int realCount = 1;
        nativeExpressAD.loadAD(realCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a lost auction to the SDK, but only after a view has loaded; before that the call
     * does nothing. reportFee is sent as the price, 1 as the second argument, and bookId as the
     * third. The log line joins the source cache key, codeId, bookId and fee.
     */
    @Override
    public void notifyBidResult(String bookId, int reportFee) {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bookId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportFee);
            adView.sendLossNotification(reportFee, 1, bookId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won auction using the inherited showPrice. Nothing is sent when no view has
     * loaded.
     */
    @Override
    public void showBidAd() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(showPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to getAdJson. Before a successful load adView is null, so this throws
     * NullPointerException instead of returning null.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = getAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Attaches the view only if it has loaded and has no parent yet. Android rejects adding a view
     * that already has a parent, so a second call does nothing. A missing viewState or container
     * also makes the call a no-op, and the ad is neither rendered nor shown.
     */
    @Override
    public void showAd(Activity target) {
        long startTime = System.currentTimeMillis();
        if (adView != null && adView.getParent() == null) {
            if (viewState != null) {
                ViewGroup viewGroup = viewState.getContainer();
                if (viewGroup != null) {
                    // render() is started before attaching. Its result is reported only through
                    // onRenderSuccess and onRenderFail, which just log.
                    adView.render();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                    // The view is wrapped in its own FrameLayout built on the target Activity. The
                    // wrapper fills the container's width, wraps its height and is centred, and
                    // its removal later triggers destroyAdView.
                    FrameLayout frameLayout = new FrameLayout(target);
                    params.gravity = Gravity.CENTER;
                    viewGroup.addView(frameLayout, params);
                    // The ad view gets new params rather than the wrapper's, wrapping both
                    // dimensions and centred inside the wrapper.
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    frameLayout.addView(adView, params);
                    // 容器被移除时销毁广告视图
                    ViewRemoveWatcher.attachRemoveListener(frameLayout, adView, this::destroyAdView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called through the removal watcher once the wrapper layout is removed. It calls destroy on
     * adView if one is set; the field itself keeps its value.
     */
    private void destroyAdView() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks four object levels by reflection to reach a JSONObject inside the SDK's ad view. Each
     * step reads a field whose name comes from StringDecoder. The first two steps search each
     * object's own class, and the last two search the superclass, so the fields must be declared
     * on the parent type. A null at any level throws NullPointerException, and a non-JSON final
     * value throws ClassCastException.
     */
    public JSONObject getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // adView must be non-null here, because adView.getClass() is called with no guard.
        Object viewField = ReflectUtils2.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedField = ReflectUtils2.getFieldValue(viewField, viewField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The class passed is the superclass of nestedField's runtime class, so the field is
        // looked up on the parent type.
        Object baseField = ReflectUtils2.getFieldValue(nestedField, nestedField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectUtils2.getFieldValue(baseField, baseField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Like getCloseTarget, getExposureListener, getLoadedListener, getClickTarget,
     * getClickListener, getExposureTarget and getLoadedTarget, this returns the inherited
     * adListener. The paired null checks and calls in the listener therefore test and call the
     * same object.
     */
    public static AdListener getClosedListener(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener loadedListener = expressAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }

    /**
     * Every Tag accessor in this class returns the same inherited logTag, so all callback logs
     * share one tag.
     */
    public static String getLoadedTag(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = expressAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getCloseTarget(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener loadedListener = expressAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }

    /**
     * Writes the field that showAd, showBidAd, notifyBidResult, destroyAdView and getAdJson all
     * read. It returns the assigned view unchanged.
     */
    public static NativeExpressADView setAdView(NativeExpressAdWrapper expressAdWrapper, NativeExpressADView nativeExpressADView) {
        long startTime = System.currentTimeMillis();
        expressAdWrapper.adView = nativeExpressADView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    public static AdListener getExposureListener(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener loadedListener = expressAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }

    public static String getCloseTag(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = expressAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reads adView as it is at call time. In onADLoaded it is called right after setAdView, so it
     * returns the view just stored.
     */
    public static NativeExpressADView getAdView(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = expressAdWrapper.adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    public static AdListener getLoadedListener(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener loadedListener = expressAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }

    public static AdListener getClickTarget(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener loadedListener = expressAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }

    public static String getExposureTag(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = expressAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Shares handleLoadFailure with handleEmptyLoad. A no-ad result differs only in that onNoAD
     * also sends tracking and sets an error message.
     */
    public static void handleNoAd(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        expressAdWrapper.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRenderFailTag(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = expressAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderSuccessTag(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = expressAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdTag(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = expressAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the inherited loaded flag and returns the value passed in.
     */
    public static boolean setLoaded(NativeExpressAdWrapper expressAdWrapper, boolean loaded) {
        long startTime = System.currentTimeMillis();
        expressAdWrapper.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String getLeftAppTag(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = expressAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the failure text via setErrorMessage. onNoAD calls it after handleNoAd, so the
     * failure handler runs before this text is set.
     */
    public static void applyFailureMessage(NativeExpressAdWrapper expressAdWrapper, String failureMessage) {
        long startTime = System.currentTimeMillis();
        expressAdWrapper.setErrorMessage(failureMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586773L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null ad list takes the same failure path as no-ad, but without tracking or an
     * error message.
     */
    public static void handleEmptyLoad(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        expressAdWrapper.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = expressAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getClickListener(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener loadedListener = expressAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }

    public static AdListener getExposureTarget(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener loadedListener = expressAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }

    /**
     * Returns the same adListener as the other listener accessors.
     */
    public static AdListener getLoadedTarget(NativeExpressAdWrapper expressAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener loadedListener = expressAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedListener;
    }
}
