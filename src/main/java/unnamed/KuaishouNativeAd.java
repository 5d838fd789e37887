/*
 * Adapts a KsNativeAd from the ad SDK to the AdNativeBase contract, so callers read title,
 * description, images, button text and a video view through common getters backed by the inherited
 * data field. Binding hands the views to the SDK for interaction, and the SDK's click and show
 * callbacks are forwarded to the base class's notifyClickedAsync and exposeAsync, which makes
 * reporting depend on onBindViews having run. onViewExposed calls onBindViews with a single view
 * only when AdNativeBase lacks a particular method taking a ViewGroup and a List. Image URLs are
 * built once and kept in the inherited labels field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手原生广告
 */
public class KuaishouNativeAd extends AdNativeBase<KsNativeAd> {

    /**
     * Passes the SDK ad and the external listener to AdNativeBase, which keeps the ad as data for
     * the getters below.
     */
    public KuaishouNativeAd(KsNativeAd ksNativeAd, AdListener externalAdListener) {
        super(ksNativeAd, externalAdListener);
    }

    @Override
    public String getImageUrl() {
        long initTime = System.currentTimeMillis();
        // Returns the app icon URL rather than an entry from the image list.
        String appIconUrl = data.getAppIconUrl();
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long initTime = System.currentTimeMillis();
        // Built lazily on the first call and cached in labels, so later calls return the same list
        // even if the SDK's image list changes; a null image list yields an empty list, not null.
        if (labels == null) {
            labels = new ArrayList<>();
            List<KsImage> imageList = ((KsNativeAd) data).getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    labels.add(image.getImageUrl());
                }
            }
        }
        List<String> returndata = labels;
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returndata;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {

        long initTime = System.currentTimeMillis();
        // Does nothing when there is no ad or no click views; the size check also protects the
        // get(0) below.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup clickTarget = container;
            // With no container, the first click view becomes the root if it is a ViewGroup,
            // otherwise its parent; if it has neither, null is passed to the SDK as the root.
            if (clickTarget == null) {
                View adView = clickViews.get(0);
                if (adView instanceof ViewGroup) {
                    clickTarget = (ViewGroup) adView;
                } else if (adView.getParent() != null) {
                    clickTarget = (ViewGroup) adView.getParent();
                } else {
                    clickTarget = null;
                }
            }
            ((KsNativeAd) data).registerViewForInteraction(clickTarget, clickViews, new KsNativeAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, KsNativeAd adNativeUnit) {
                    long initTime = System.currentTimeMillis();
                    // Any SDK click becomes a click report; the clicked view and the ad argument
                    // are not used.
                    notifyClickedAsync();
                    long runTime = System.currentTimeMillis() - initTime;
                    if (runTime > 1702444587519L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd adNativeUnit) {
                    long initTime = System.currentTimeMillis();
                    // The SDK's show event is the only trigger for exposure reporting in this
                    // class.
                    exposeAsync();
                    long runTime = System.currentTimeMillis() - initTime;
                    if (runTime > 1702444587520L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long initTime = System.currentTimeMillis();
                    long runTime = System.currentTimeMillis() - initTime;
                    if (runTime > 1702444587520L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long initTime = System.currentTimeMillis();
                    long runTime = System.currentTimeMillis() - initTime;
                    if (runTime > 1702444587520L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadDialogClickListener) {
                    long initTime = System.currentTimeMillis();
                    long runTime = System.currentTimeMillis() - initTime;
                    if (runTime > 1702444587520L) {
                        System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns false without using the click listener, so this listener does not
                    // handle the download dialog itself.
                    return false;
                }
            });
        }
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewExposed(@NonNull ViewGroup container, @NonNull View exposeView) {
        long initTime = System.currentTimeMillis();
        // When the method is found, nothing further happens here and binding is left to the
        // list-based path.
        boolean isReportExposureAware = true;
        try {
            // getDeclaredMethod sees only methods declared on AdNativeBase itself, not inherited
            // ones, and the name comes from a decoded string.
            AdNativeBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            // A missing method clears the flag; the stack trace is printed and the exception is
            // not rethrown.
            isReportExposureAware = false;
            e.printStackTrace();
        }
        // Without the list-based method on the base class, register the single view directly
        if (!isReportExposureAware) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The exposed view becomes the only click view, so it is also the root when container
            // is null and it is a ViewGroup.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(exposeView);
            onBindViews(container, clickViews);
        }
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long initTime = System.currentTimeMillis();
        // A fixed drawable from this module's resources, the same for every ad.
        int tag = R.drawable.ygsdk_kuaishou_ad_tag;
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public String getBrand() {
        long initTime = System.currentTimeMillis();
        // Brand text comes from the ad description, the same value getDescription returns.
        String brand = data.getAdDescription();
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    @Override
    public String getAdSourceName() {
        long initTime = System.currentTimeMillis();
        // The source name is a decoded constant, not read from the ad.
        String adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getAppName3() {
        long initTime = System.currentTimeMillis();
        // Reads the SDK's ad source field; getTitle is the one that returns the app name.
        String appName = data.getAdSource();
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Returns the wrapped SDK object itself, the same instance the getters read from.
     */
    public KsNativeAd getNativeAd() {
        long initTime = System.currentTimeMillis();
        KsNativeAd nativeAd = data;
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    @Override
    public View getAdView() {
        long initTime = System.currentTimeMillis();
        // Sound is switched off before the SDK builds the view, and the application context from
        // AppBootstrap is used rather than an activity.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        // The SDK is asked for a video view on each call; nothing is cached.
        View adVideoView = data.getVideoView(AppBootstrap.getApplication(), videoPlayConfig);
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adVideoView;
    }

    @Override
    public boolean isAppAd() {
        long initTime = System.currentTimeMillis();
        // Only an interaction type equal to 1 makes this return true; every other type returns
        // false.
        boolean isAppDownload = data.getInteractionType() == 1;
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAppDownload;
    }

    @Override
    public void release() {
        // Frees nothing; the SDK object stays referenced through data.
        long initTime = System.currentTimeMillis();
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getButtonText() {
        long initTime = System.currentTimeMillis();
        String ad = data.getActionDescription();
        // TextUtils.isEmpty covers both null and empty action text, and either falls back to a
        // decoded default label.
        if (TextUtils.isEmpty(ad)) {
            ad = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public String getTitle() {
        long initTime = System.currentTimeMillis();
        // The title is the SDK's app name, while getAppName3 returns the ad source.
        String imageUri = data.getAppName();
        long runTime = System.currentTimeMillis() - initTime;
        if (runTime > 1702444587520L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUri;
    }

    @Override
    public String getDescription() {
        // Returns the same ad description as getBrand, without the timing check.
        return data.getAdDescription();
    }
}
