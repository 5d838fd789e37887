/*
 * Adapts a TTNativeAd from the open ad SDK to AdNativeBase, answering every getter from the
 * wrapped data object. onBindViews registers the given views with the SDK and turns its click and
 * show callbacks into the base's notifyClickedAsync and exposeAsync. onViewExposed binds the
 * exposed view through onBindViews only when a reflective check on AdNativeBase finds no declared
 * method of a decoded name. Image URLs are collected once into the labels field and then reused.
 * Every method prints its elapsed time only above a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends AdNativeBase<TTNativeAd> {

    public AdLoader adLoader;

    public CsjNativeAd(TTNativeAd coreData, AdListener adListener, AdLoader adLoader) {
        super(coreData, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String ret = null;
        // Returns the icon image's URL, or null when the ad has no icon; the ad's title text is
        // returned by getImageUrl instead.
        TTImage icon = data.getIcon();
        if (icon != null) {
            ret = icon.getImageUrl();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    @Override
    public String getExtraText() {
        long start = System.currentTimeMillis();
        String label = "";
        // Takes the value stored under a decoded key in the media extra map and reads a decoded
        // field from it as a JSONObject. A null map, a missing entry or a missing field yields an
        // empty string. A value of another type throws ClassCastException, which the catch below
        // also turns into an empty string.
        Map<String, Object> mediaExtra = data.getMediaExtraInfo();
        if (mediaExtra != null) {
            try {
                Object ttZY = mediaExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject json = (JSONObject) ttZY;
                if (json != null) {
                    label = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Exception e) {
                label = "";
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built only on the first call and kept in labels, so later calls return that
        // same list even if the SDK's image list changes. A null image list leaves it empty. Each
        // image's URL is added as is, null included.
        if (labels == null) {
            labels = new ArrayList<>();
            List<TTImage> imageList = data.getImageList();
            if (imageList != null) {
                for (TTImage ttImage : imageList) {
                    String imageUrl = ttImage.getImageUrl();
                    labels.add(imageUrl);
                }
            }
        }
        List<String> list = labels;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup rootView, @NonNull List<View> viewList) {
        long start = System.currentTimeMillis();
        // Nothing is bound unless data exists and at least one view is given.
        if (data != null && viewList != null && viewList.size() > 0) {
            // With no root view, the first view is used when it is itself a ViewGroup, otherwise
            // its parent is used. A view without a parent leaves rootView null for the SDK call.
            if (rootView == null) {
                View lastV = viewList.get(0);
                if (lastV instanceof ViewGroup) {
                    rootView = (ViewGroup) lastV;
                } else {
                    if (lastV.getParent() != null) {
                        rootView = (ViewGroup) lastV.getParent();
                    } else {
                        rootView = null;
                    }
                }
            }
            // Two separate copies of the same views, so every given view is registered both as a
            // click view and as a creative view.
            List<View> clickViews = new ArrayList<>(viewList);
            List<View> creativeViews = new ArrayList<>(viewList);
            // A new AppDownloadListener is set on the ad on every bind.
            data.setDownloadListener(new AppDownloadListener());
            // Both plain and creative clicks go to notifyClickedAsync, and the SDK's show callback
            // goes to exposeAsync.
            data.registerViewForInteraction(rootView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long start = System.currentTimeMillis();
                    notifyClickedAsync();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1702444586884L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long start = System.currentTimeMillis();
                    notifyClickedAsync();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1702444586884L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long start = System.currentTimeMillis();
                    exposeAsync();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1702444586884L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewExposed(@NonNull final ViewGroup rootView, @NonNull View expView) {
        long start = System.currentTimeMillis();
        // getDeclaredMethod looks only at methods AdNativeBase declares itself, not inherited
        // ones, and matches a ViewGroup and a List parameter. A missing method throws
        // NoSuchMethodException, which is printed and then switches binding on.
        boolean isExitsMethod = true;
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // Bind here only when the base class does not declare the method itself
            AdNativeBase.class.getDeclaredMethod(label, ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isExitsMethod = false;
        }
        if (!isExitsMethod) {
            String TAG = null;
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A one-element list makes expView the only click and creative view, and rootView is
            // passed on unchanged.
            List<View> views = new ArrayList<View>();
            views.add(expView);
            onBindViews(rootView, views);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long start = System.currentTimeMillis();
        // A fixed drawable resource from this ad source's own R class.
        int ret = R.drawable.ygsdk_csj_ad_tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String description = data.getButtonText();
        // A null or empty button text from the SDK is replaced by a decoded default.
        if (TextUtils.isEmpty(description)) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getAppName3() {
        long start = System.currentTimeMillis();
        // The app name is the SDK's source field.
        String ret = data.getSource();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        View rett = data.getAdView();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rett;
    }

    @Override
    public boolean isAppAd() {
        long start = System.currentTimeMillis();
        // Only interaction type 4 is treated as an app ad.
        boolean b = data.getInteractionType() == 4;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        // Exceptions thrown by destroy are ignored, so release returns normally after them.
        try {
            data.destroy();
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBrand() {
        // Gives the same icon URL as getTitle, or null when there is no icon; getIcon is called
        // twice.
        return data.getIcon() != null ? data.getIcon().getImageUrl() : null;
    }

    @Override
    public String getImageUrl() {
        long start = System.currentTimeMillis();
        // Returns the ad's title text, not an image URL.
        String imageUrl = data.getTitle();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = data.getDescription();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getAdSourceName() {
        long start = System.currentTimeMillis();
        // The source name is a fixed decoded string.
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444586874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

}
