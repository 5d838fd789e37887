/*
 * Wraps a Baidu native ad response in the app's generic native-ad type, exposing its assets
 * through the base getters, binding views so the SDK reports exposures and clicks, and lazily
 * building a rendered XNativeView. Exposure and click callbacks from the SDK are forwarded to the
 * base class's exposeAsync and notifyClickedAsync.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdNativeBase<NativeResponse> {
    /**
     * Created on the first getAdView call and reused afterwards, so the SDK item is rendered only
     * once per instance.
     */
    private XNativeView nativeView;
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse baiduNativeAd, AdListener adListener) {
        super(baiduNativeAd, adListener);
        setContext(context);
    }

    @Override
    public String getTitle() {
        // Supplies the response's icon URL through the title getter.
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built once and cached in the inherited labels field, so later changes to the
        // response are not reflected.
        if (labels == null) {
            labels = new ArrayList<>();
            // A single image URL wins over the multi-picture list; if neither is present the
            // cached list stays empty rather than null.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        return labels;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickableViews) {
        // Binding is skipped entirely when there is no response or no clickable view, so no
        // exposure or click is ever reported in that case.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup exposeView = null;
            // With no container, a first view that is neither a ViewGroup nor attached to a parent
            // leaves exposeView null when it is registered.
            if (viewGroup == null) {
                // Fall back to the first clickable view, or its parent, as the container
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    exposeView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    exposeView = (ViewGroup) view.getParent();
                }
            } else {
                exposeView = viewGroup;
            }
            // A final copy is needed so the anonymous listener can pass the chosen container to
            // recordImpression.
            final ViewGroup finalExposeView = exposeView;
            // The same list is passed both as the clickable views and as the creative views.
            data.registerViewForInteraction(exposeView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onAdUnionClick() {
                }

                @Override
                public void onADExposed() {
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records the impression against the container before notifying the base class
                    // of the exposure.
                    data.recordImpression(finalExposeView);
                    exposeAsync();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onAdClick() {
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyClickedAsync();
                }

                @Override
                public void onADStatusChanged() {

                }

            });
        }
    }

    @Override
    public void onViewExposed(@NonNull ViewGroup adContainer, @NonNull View exposeView) {
        boolean hasImplementMethod = false;
        // Reflection checks whether AdNativeBase itself declares a method with this decoded name
        // taking a ViewGroup and a List.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            AdNativeBase.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasImplementMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that lookup throws NoSuchMethodException does the exposed view get bound here,
        // as the sole clickable view.
        if (!hasImplementMethod) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(exposeView);
            onBindViews(adContainer, clickableViews);
        }
    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public boolean isAppAd() {
        // True only when the response's action type equals 2; this also decides the description
        // text.
        return data.getAdActionType() == 2;
    }

    @Override
    public String getDescription() {
        int value;
        if (isAppAd()) {
            value = R.string.baidu_ad_btn_ad_download;
        } else {
            value = R.string.baidu_ad_btn_ad_detail;
        }
        // Reads the string through the application object rather than the stored context, so it
        // works even if setContext was never called.
        String btnText = AppBootstrap.getApplication().getResources().getString(value);
        return btnText;
    }



    @Override
    public String getImageUrl() {
        // Returns the response's title through the image-URL getter.
        return data.getTitle();
    }

    @Override
    public String getAppName3() {
        return data.getBrandName();
    }

    @Override
    public String getButtonText() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getBrand() {
        return data.getDesc();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getAdSourceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void release() {
    }

    @Override
    public View getAdView() {
        // Without a context no view can be built, so null is returned after logging.
        if (context == null) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // 插卡图片播放中显示进度条
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY); // 设置进度条颜色 （灰色）
            nativeView.setProgressBackgroundColor(Color.BLACK); // 设置进度条背景色（黑色）
            nativeView.setProgressHeightInDp(1); // 设置进度条高度

            // The item must be set before render() so the view draws this response.
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }
}
