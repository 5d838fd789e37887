/*
 * Adapts a Baidu NativeResponse to the app's AdNativeBase contract, so generic native-ad code can
 * read its text, images and video and report its events. Getters read the wrapped response
 * directly, except the image list, which is cached on first call, and the video view, which is
 * built once and reused. onBindViews registers views with the SDK and forwards exposure and click
 * callbacks to the base class through exposeAsync and notifyClickedAsync. onViewExposed may route
 * a single view through onBindViews. A Context must be supplied through the constructor or
 * setContext before getAdView can return a video view.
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

public class BaiduNativeAd3 extends AdNativeBase<NativeResponse> {

    /**
     * Video view created lazily by getAdView and returned on every later call; it stays null for
     * non-video ads and while context is null.
     */
    public XNativeView nativeView;

    /**
     * Only getAdView reads this, to construct the XNativeView; setContext replaces it.
     */
    private Context context;

    /**
     * The response and listener go to the base constructor first, then the context is stored
     * through setContext.
     */
    public BaiduNativeAd3(Context context, NativeResponse data, AdListener listener) {
        super(data, listener);
        setContext(context);
    }

    /**
     * Returns the response's icon URL, not its title text, read from the SDK on each call.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }


    /**
     * Builds the list once into the inherited labels field and returns that same list on later
     * calls. The single main image URL wins; only when it is null or empty are the multi-picture
     * URLs added instead. With neither, the cached list stays empty rather than null, and because
     * labels is then non-null it is never rebuilt.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        List<String> result = labels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Registers the given views with the SDK so it can track exposure and clicks; nothing happens
     * when data is null or the list is null or empty.
     */
    @Override
    public void onBindViews(@NonNull ViewGroup rootView, @NonNull List<View> nonClickAbleViews) {
        long startTime = System.currentTimeMillis();
        if (data != null && null != nonClickAbleViews && nonClickAbleViews.size() > 0) {//data和view合法
            ViewGroup container = rootView;
            // With no root, this falls back to the first view itself if it is a ViewGroup, else to
            // its parent; if it has no parent, container stays null and is registered as null.
            if (rootView == null) {
                View view = nonClickAbleViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                }
            }
            // Final copy so the anonymous listener can capture the container, which is reassigned
            // above and so cannot be captured directly.
            final ViewGroup expose = container;//曝光触发点
            // The same list is passed for both view arguments, so each view in it is given to the
            // SDK in both roles.
            data.registerViewForInteraction(container, nonClickAbleViews, nonClickAbleViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Records the impression on the chosen container before notifying the base
                    // class through exposeAsync.
                    data.recordImpression(expose);
                    exposeAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444586971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444586971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Of these callbacks only this one notifies the base class of a click; union
                    // clicks and status changes are only logged.
                    notifyClickedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444586971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444586971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failure is ignored: the reason code is neither logged nor forwarded.
                @Override
                public void onADExposureFailed(int reason) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444586971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Looks up a method on AdNativeBase by a decoded name taking (ViewGroup, List); only when that
     * lookup fails is the exposed view bound alone through onBindViews.
     */
    @Override
    public void onViewExposed(@NonNull ViewGroup rootView, @NonNull View exposeView) {
        long startTime = System.currentTimeMillis();
        boolean methodOverridden = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // getDeclaredMethod sees only methods declared in AdNativeBase itself, not inherited
            // ones, and throws NoSuchMethodException when none match; the returned Method is
            // discarded, since only success matters.
            AdNativeBase.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodOverridden = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Without the looked-up base method, bind the exposed view directly
        if (!methodOverridden) {
            AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view goes into a new list because onBindViews ignores a null or empty
            // list and uses the first element when rootView is null.
            List<View> views = new ArrayList<>();
            views.add(exposeView);
            onBindViews(rootView, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the bundled Baidu logo mipmap, whatever the response holds.
     */
    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        int resId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }


    /**
     * Logs and returns the response's Baidu logo URL; getBaiduLogoUrl is called twice, once for
     * the log line and once for the result.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        String logoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    /**
     * Picks one of two bundled strings from the application resources: the download text when
     * isAppAd is true, else the detail text. It needs AppBootstrap's application to be available.
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String text;
        if (isAppAd()) {
            text = AppBootstrap.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download);
        } else {
            text = AppBootstrap.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }


    /**
     * Returns the brand name reported by the response.
     */
    @Override
    public String getAppName3() {
        long startTime = System.currentTimeMillis();
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }


    /**
     * May be called after construction to swap the context; a view already held in nativeView
     * keeps the context it was built with.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a video view only when the response has a non-empty video URL and a duration above
     * zero; every other ad gets null after an info log.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getDuration() > 0) {
            // Without a context no XNativeView can be constructed, so a video ad also yields null
            // here.
            if (context == null) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // Built only on the first successful call: a 1 dp grey progress bar on black is
            // configured, the response is bound, then the view is rendered. Later calls return
            // this same instance.
            if (nativeView == null) {
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                nativeView.setNativeItem(data);
                nativeView.render();
            }
            XNativeView view = nativeView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586974L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586974L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * True only when the response's action type equals 2; getDescription uses this to choose
     * between the download and detail text.
     */
    @Override
    public boolean isAppAd() {
        long startTime = System.currentTimeMillis();
        boolean appAd = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }

    /**
     * Returns the ad's title text, not an image URL.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns the response's description text.
     */
    @Override
    public String getBrand() {
        long startTime = System.currentTimeMillis();
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Returns a constant source name, decoded again on each call.
     */
    @Override
    public String getAdSourceName() {
        long startTime = System.currentTimeMillis();
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }


    /**
     * Releases nothing: neither nativeView nor the response is cleared here.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
