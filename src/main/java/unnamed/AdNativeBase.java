/*
 * Base class for a native feed ad that wraps an ad-network object of type T. Subclasses supply the
 * content getters, the ad view and release. The base holds the listener, a main-looper Handler and
 * a one-shot flag that guards click-view registration. On the display path, exposeWithDelay calls
 * onViewExposed at once and, 200 ms later, bindClickViews, which goes through registerClickViews
 * to the subclass hook onBindViews the first time only. Listener callbacks are forwarded by the
 * *Async methods through ThreadUtils2.dispatchToMain. Most methods time their own body and print
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息流广告统一父类
 */
public abstract class AdNativeBase<T> {

    public static final String TAG =
            StringDecoder.decode(new byte[]{},
                    new byte[]{})
    ;
    /**
     * The wrapped ad object given to the constructor. It is public and can be replaced later.
     */
    public T data;
    /**
     * 广告监听
     */
    public AdListener adListener;
    public List<String> labels;
    /**
     * Bound to the main looper, so the delayed bind posted by exposeWithDelay runs on the main
     * thread. registerClickViews clears everything queued on it.
     */
    public Handler mainHandler;
    /**
     * 原生信息流广告的回调
     */
    public NativeAdTemplate nativeListener;
    /**
     * False until the first registerClickViews call. Nothing in this class resets it, so later
     * calls only log a warning.
     */
    private boolean exposed;

    /**
     * 构造函数
     *
     * @param info     信息流广告信息
     * @param listener 广告监听器
     */
    public AdNativeBase(T info, @Nullable AdListener listener) {
        this.data = info;
        // The listener may be null. Every notify method checks for null at delivery time.
        setAdListener(listener);
        mainHandler = new Handler(Looper.getMainLooper());
        exposed = false;
    }

    /**
     * 获取图片链接
     */
    public abstract String getImageUrl();

    /**
     * 获取品牌链接
     */
    public abstract String getBrand();

    /**
     * 获取标题
     */
    public abstract String getTitle();

    /**
     * 获取图片列表
     */
    public abstract List<String> getImageUrls();

    /**
     * 获取描述信息
     */
    public abstract String getDescription();

    public abstract String getAdSourceName();

    /**
     * 获取广告所属的AppName
     */
    public abstract String getAppName3();

    /**
     * 是否是APP广告
     */
    public abstract boolean isAppAd();

    public abstract void release();

    /**
     * 获取广告控件
     */
    public abstract View getAdView();

    /**
     * 返回类似“查看详情”、“立即下载”、“打开”之类的文字
     */
    public String getButtonText() {
        // The base returns null. Subclasses that have button text must override this.
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 额外的文字
     */
    public String getExtraText() {
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 单张大图的链接，没有时取图片列表的第一张
     */
    public String getSingleImageUrl() {
        // The base returns null without consulting getImageUrls. Any fallback to the first image
        // has to come from a subclass.
        return null;
    }

    /**
     * 获取广告标签
     */
    @DrawableRes
    public abstract int getIconResId();

    /**
     * 获取广告来源
     */
    public String getAdSource() {
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getBrandName() {
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void registerClickViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        final long startTime = System.currentTimeMillis();
        // Clearing the handler first drops a delayed bind queued by exposeWithDelay that has not
        // run yet. A direct call therefore stops that later duplicate attempt.
        mainHandler.removeCallbacksAndMessages(null);
        // 点击视图只注册一次
        if (exposed) {
            // A repeat call only logs a warning, and onBindViews is never invoked a second time on
            // the same instance.
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            exposed = true;
            onBindViews(adContainer, clickViews);
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A no-op hook where a subclass attaches its click handling. registerClickViews calls it at
     * most once per instance.
     */
    public void onBindViews(@NonNull ViewGroup view, @NonNull List<View> clickViews) {
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A no-op hook that exposeWithDelay calls synchronously, before the delayed click binding.
     */
    public void onViewExposed(@NonNull ViewGroup container, @NonNull View adView) {
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Leads to adListener.onAdShowed through notifyExposure. It does not touch the exposed flag,
     * which only governs click registration.
     */
    public void exposeAsync() {
        final long startTime = System.currentTimeMillis();
        ThreadUtils2.dispatchToMain(this::notifyExposure
        , false);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: if this is called twice within 200 ms, the first delayed bind runs
     * registerClickViews. That clears the handler, so the second queued bind never runs.
     */
    public void exposeWithDelay(@NonNull ViewGroup container, @NonNull View adView) {
        final long startTime = System.currentTimeMillis();
        onViewExposed(container, adView);
        mainHandler.postDelayed(()
                -> bindClickViews(adView, container), 200L);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers only the ad view itself as the click target. It logs a warning after every
     * attempt, whether or not the binding happened.
     */
    private void bindClickViews(View adView, ViewGroup container) {
        final long startTime = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        registerClickViews(container, clickViews);
        AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads adListener when the dispatched task runs, so a listener set in between through
     * setAdListener receives the event.
     */
    private void notifyExposure() {
        final long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdShowed();
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClicked() {
        final long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyClickedAsync() {
        final long startTime = System.currentTimeMillis();
        ThreadUtils2.dispatchToMain(this::notifyClicked
        , false);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClosed() {
        final long startTime = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyClosedAsync() {
        final long startTime = System.currentTimeMillis();
        ThreadUtils2.dispatchToMain(this::notifyClosed
        , false);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An AdErrorListener gets onAdPrepare with the page info. Any other listener gets onAdReady,
     * and the page info is dropped.
     */
    private void notifyEvent(PageInfo pageInfo) {
        final long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onAdPrepare(pageInfo);
            } else {
                adListener.onAdReady();
            }
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyEventAsync(PageInfo pageInfo) {
        final long startTime = System.currentTimeMillis();
        // pageInfo is captured by the lambda and delivered unchanged whenever the dispatched task
        // runs.
        ThreadUtils2.dispatchToMain(()
                -> notifyEvent(pageInfo), false);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRenderTagId() {
        final long startTime = System.currentTimeMillis();
        int result = R.id.tag_native_render;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The base ignores adBaseView and returns null. Callers must handle null unless a subclass
     * overrides this.
     */
    public ViewGroup getContainer(ViewGroup adBaseView) {
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setAdListener(AdListener adListener) {
        final long startTime = System.currentTimeMillis();
        this.adListener = adListener;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdListener getAdListener() {
        final long startTime = System.currentTimeMillis();
        AdListener result = adListener;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setNativeListener(NativeAdTemplate nativeAdView) {
        final long startTime = System.currentTimeMillis();
        this.nativeListener = nativeAdView;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects five fields from the abstract getters. A null getter result leaves its key out,
     * because JSONObject.put with null removes the mapping.
     */
    public JSONObject toJson() {
        final long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrl());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBrand());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
        } catch (JSONException e) {
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1702444587198L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }


}
