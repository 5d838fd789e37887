/*
 * Adapts one ad-SDK NativeResponse to AdNativeBase, exposing the response's fields through the
 * base class's getters and connecting its views to the SDK's interaction callbacks. Most getters
 * read directly from the inherited data field. getImageUrls is the exception: it builds its list
 * on the first call and caches it in the inherited labels field. onBindViews registers a container
 * and clickable views with the response. Its exposure callback records the impression and then
 * calls exposeAsync, and its click callback calls notifyClickedAsync. onViewExposed calls
 * onBindViews itself only when a reflective lookup on AdNativeBase finds no matching method.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a single response held in data, and the image list is cached per instance, so each
 * response needs its own instance.
 */
public class BaiduNativeAd2 extends AdNativeBase<NativeResponse> {

    /**
     * AdNativeBase keeps the response as data, which every getter and the binding code read.
     */
    public BaiduNativeAd2(NativeResponse response, AdListener listener){
        super(response, listener);
    }

    /**
     * The value returned under the title getter is the response's icon URL.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * The value returned as button text is the response's logo URL.
     */
    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    /**
     * Picks the download label when isAppAd is true and the detail label otherwise, then resolves
     * it through the application's resources, so AppBootstrap must already hold the application
     * when this is called.
     */
    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        int type = isAppAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String text = AppBootstrap.getApplication().getResources().getString(type);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * The value returned under this getter is the response's brand name.
     */
    @Override
    public String getAppName3() {
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = data.getBrandName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * True only for action type 2; every other action type, including unknown ones, counts as a
     * non-app ad.
     */
    @Override
    public boolean isAppAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean appAd = data.getAdActionType() == 2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }

    /**
     * The value returned under the image URL getter is the response's title text.
     */
    @Override
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = data.getTitle();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * The value returned as brand is the response's description.
     */
    @Override
    public String getBrand() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = data.getDesc();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * The source name comes from StringDecoder rather than from the response.
     */
    @Override
    public String getAdSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * No ready-made view is offered, so callers build their own layout and hand it to onBindViews.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No cleanup happens here, and the response stays referenced through data.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list is built only while labels is null, so later calls return the cached list. A
     * non-empty single image URL is used first, and the multi-picture list only when that URL is
     * empty. For example, an empty URL plus three multi-picture URLs gives a three-element list,
     * and when neither source is present the result is an empty list, not null.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        List<String> list = labels;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns without registering anything when data is null or there are no clickable views.
     */
    @Override
    public void onBindViews(@NonNull ViewGroup adView, @NonNull List<View> clickableViews) {
        long currentTimeMillis = System.currentTimeMillis();
        if (data == null || clickableViews == null || clickableViews.size() == 0) {
            return;
        }

        // If adView is null, the container falls back to the first clickable view when that view
        // is a ViewGroup, or else to its parent. A plain view with no parent leaves the container
        // null, and it is still passed on.
        ViewGroup container = adView;
        if (container == null) {
            View view = clickableViews.get(0);
            if (view instanceof ViewGroup) {
                container = (ViewGroup) view;
            } else if (view.getParent() != null) {
                container = (ViewGroup) view.getParent();
            }
        }

        // The resolved container is also the view reported on exposure
        View impressionView = container;
        // The same list is passed for both view arguments, so every clickable view is also
        // registered in the second role.
        data.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Records the impression against the resolved container before exposeAsync
                // notifies listeners.
                data.recordImpression(impressionView);
                exposeAsync();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586972L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click only notifies listeners; no impression is recorded on this path.
                notifyClickedAsync();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586972L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure failures, status changes and union clicks trigger nothing beyond the timing
            // check.
            @Override
            public void onADExposureFailed(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586972L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586972L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdUnionClick() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1702444586972L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binding here is a fallback for exposure, and it runs only when the reflective check below
     * fails.
     */
    @Override
    public void onViewExposed(@NonNull ViewGroup container, @NonNull View exposeView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean compatible = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Binds the exposed view here only when the base class lacks the looked-up method
        try {
            // getDeclaredMethod searches only AdNativeBase itself, not its superclasses, for a
            // method with the decoded name taking a ViewGroup and a List.
            AdNativeBase.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            compatible = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup fails, exposeView becomes the sole clickable view and is bound to the
        // container, so exposure alone performs the registration.
        if (!compatible) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(exposeView);
            onBindViews(container, clickableViews);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the bundled logo resource, whatever the response contains.
     */
    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int logo = R.mipmap.ygsdk_baidu_ad_logo;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1702444586980L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logo;
    }
}
