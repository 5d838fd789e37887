/*
 * Wraps one native unified ad from the ad SDK so the app's generic ad interface (AdNativeBase) can
 * read its text, images and video view, and can bind the ad to on-screen views. Most getters read
 * straight from the wrapped data, some with fallbacks, while getImageUrls and getAdView cache
 * their results in fields. onBindViews, reached directly or through onViewExposed, attaches the ad
 * to a NativeAdContainer. That container is either found among the view's ancestors or newly added
 * inside the view. It then hands exposure and click events to the base class and reports errors
 * with the stored app, placement and request ids. A video MediaView is bound only if getAdView
 * created one earlier, so getAdView must be called before binding for video to play.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class holds the SDK ad object in data and supplies exposeAsync and notifyClickedAsync,
 * which the event listener in onBindViews calls.
 */
public class NativeUnifiedAdItem extends AdNativeBase<NativeUnifiedADData> {
    /**
     * Side length, in pixels, of the square blank view that onBindViews creates when no ad
     * container exists among the ancestors; computed once at class load from 15 dp.
     */
    private static final int clickAreaSize;
    /**
     * These three ids are set once at construction and read only through the static accessors
     * below, for error reports from onBindViews.
     */
    private final String appId;
    private final String placementId;
    private final String requestId;
    /**
     * Created lazily by getAdView, and only for pattern type 2 ads; while it is null, onBindViews
     * skips video binding entirely.
     */
    private MediaView mediaView;
    /**
     * May be null when the shorter constructor is used; onBindViews fills in a default-built
     * option just before binding a MediaView.
     */
    private VideoOption videoOption;
    /**
     * Cached result of getImageUrls, built on the first call and then returned as the same mutable
     * list each time.
     */
    private List<String> imageUrls;

    static {
        clickAreaSize = DisplayUtils.dpToPx(15.0f);
    }

    /**
     * Same as the full constructor but with no video option.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData nativeAd, String appId, String placementId, String requestId, AdListener adListener) {
        this(nativeAd, null, appId, placementId, requestId, adListener);
    }

    public NativeUnifiedAdItem(NativeUnifiedADData nativeAd, VideoOption videoOption, String appId, String placementId, String requestId, AdListener adListener) {
        // The ad object and listener go to the base class; only the ids and the video option are
        // kept here.
        super(nativeAd, adListener);
        this.appId = appId;
        this.placementId = placementId;
        this.requestId = requestId;
        this.videoOption = videoOption;
    }

    /**
     * Static reads of the stored ids; the anonymous event listener in onBindViews uses these three
     * accessors to build its error report.
     */
    public static String requestIdOf(NativeUnifiedAdItem nativeAdItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestId = nativeAdItem.requestId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return requestId;
    }

    public static String placementIdOf(NativeUnifiedAdItem nativeAdItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = nativeAdItem.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return placementId;
    }

    public static String appIdOf(NativeUnifiedAdItem nativeAdItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = nativeAdItem.appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return appId;
    }

    // Looks a few levels up the parent chain for an existing NativeAdContainer.
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        // Checks the direct parent and then up to five more ancestors, six in all, stopping at the
        // first NativeAdContainer. Running out of parents or levels yields null. Example: a
        // container that is the grandparent is found with i = 1.
        long currentTimeMillis = System.currentTimeMillis();
        ViewParent parent = viewGroup.getParent();
        int i = 0;
        while (true) {
            if (i > 5) {
                parent = null;
                break;
            } else if (parent instanceof NativeAdContainer) {
                break;
            } else if (parent == null) {
                parent = null;
                break;
            } else {
                parent = parent.getParent();
                i++;
            }
        }
        // After the loop, parent is either null or a NativeAdContainer, so this cast cannot fail.
        NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeAdContainer;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad's icon URL, not its title text; the title comes out of getAppName3 and is
        // the fallback of getImageUrl.
        String iconUrl = this.data.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built only once, so later changes to the ad's image list are not picked up.
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
            List<String> imgList = ((NativeUnifiedADData) this.data).getImgList();
            // With no image list, the single main image URL is used instead, so the cached list
            // always holds at least one entry, even if that URL is null.
            if (imgList == null || imgList.isEmpty()) {
                this.imageUrls.add(this.data.getImgUrl());
            } else {
                this.imageUrls.addAll(imgList);
            }
        }
        List<String> list = this.imageUrls;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return list;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing can be bound without a parent and at least one caller view, so it returns
        // without touching the ad.
        if (viewGroup == null || list == null || list.isEmpty()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444586740L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        Context context = viewGroup.getContext();
        // Reuses a container already among the ancestors; otherwise a new one is added inside
        // viewGroup below.
        NativeAdContainer container = findAdContainer(viewGroup);
        List<View> boundViews;
        if (container == null) {
            // The new container fills viewGroup (-1 is MATCH_PARENT for width and height) and
            // holds a blank square of clickAreaSize. That blank square becomes the only view
            // registered with the ad, so the caller's views are not bound directly in this branch.
            container = new NativeAdContainer(context);
            viewGroup.addView(container, -1, -1);
            View view = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(view);
            int size = clickAreaSize;
            container.addView(view, size, size);
            // Clicks on the caller's first view are forwarded to the view bound to the ad.
            list.get(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // performClick on the blank view passes the tap to whatever handling
                    // bindAdToView attached to it; only the caller's first view forwards clicks
                    // this way. The click is then recorded by the analytics auto-track helper.
                    long currentTimeMillis = System.currentTimeMillis();
                    view.performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586741L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        } else {
            // With an existing container, the caller's views are bound exactly as given.
            boundViews = list;
        }
        // Logs the count of caller views, not of bound views, which is 1 in the new-container
        // branch.
        AppLogger.info(null, StringDecoder.decode(new byte[0], new byte[0]) + list.size());
        ((NativeUnifiedADData) this.data).bindAdToView(context, container, null, boundViews);
        // The listener is registered after bindAdToView. Exposures and clicks go to the base
        // class's async notifiers, while status changes are ignored.
        this.data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADStatusChanged() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586736L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Error text is the code, a fixed decoded separator and the message; it is
                // reported together with the constant 1 and the three stored ids.
                String errorCode = adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg();
                EventTracker2.getInstance(AppBootstrap.getApplication()).reportAdSlot(1, NativeUnifiedAdItem.appIdOf(NativeUnifiedAdItem.this), NativeUnifiedAdItem.placementIdOf(NativeUnifiedAdItem.this), NativeUnifiedAdItem.requestIdOf(NativeUnifiedAdItem.this), errorCode);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                NativeUnifiedAdItem.this.exposeAsync();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                NativeUnifiedAdItem.this.notifyClickedAsync();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1702444586735L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        // Video is bound only when getAdView has already created the MediaView, so callers must
        // ask for the ad view before binding to get playback.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }
            // None of the media callbacks below acts on its event; video state changes are not
            // passed on to the base class or the listener.
            this.data.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoCompleted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586737L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoReady() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586736L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586736L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586737L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoPause() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586736L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoStop() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586737L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586736L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586736L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoInit() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586736L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586739L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onVideoResume() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1702444586737L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onViewExposed(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only bind here when the base class lacks the list-based binding method.
        boolean hasBindMethod = false;
        try {
            // getDeclaredMethod sees only methods declared directly on AdNativeBase, not inherited
            // ones. The name to look for comes from StringDecoder, and the parameter types are
            // ViewGroup and List.
            AdNativeBase.class.getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]), new Class[]{ViewGroup.class, List.class});
            hasBindMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method lands here: the stack trace is printed and hasBindMethod stays
            // false, which triggers the fallback binding.
            e.printStackTrace();
        }
        if (!hasBindMethod) {
            AppLogger.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
            // Falls back to binding with just the exposed view, which onBindViews then treats as
            // the first view for click forwarding.
            List<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            onBindViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // There is no local icon resource; 0 is returned for every ad.
        return 0;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed decoded string, the same for every ad, rather than the ad's own description
        // text, which getBrand returns.
        String description = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return description;
    }

    @Override
    public String getAdSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed decoded string, independent of the ad data.
        String sourceName = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sourceName;
    }

    @Override
    public String getAppName3() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad's title text.
        String title = this.data.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return title;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only pattern type 2 gets a view. Its MediaView is made once on the application context
        // and then reused, and every other pattern type returns null.
        if (this.data.getAdPatternType() == 2) {
            if (this.mediaView == null) {
                this.mediaView = new MediaView(AppBootstrap.getApplication());
            }
            MediaView view = this.mediaView;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444586741L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return view;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public boolean isAppAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAppAd = this.data.isAppAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return isAppAd;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Any exception from destroy is swallowed. data is not cleared, so a second release calls
        // destroy again.
        Object adData = this.data;
        if (adData != null) {
            try {
                ((NativeUnifiedADData) adData).destroy();
            } catch (Exception unused) {
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Prefers the app name from the ad's app info and falls back to the title when that info
        // is missing or its name is empty, so this returns a name, not an image URL.
        if (this.data.getAppMiitInfo() == null || TextUtils.isEmpty(this.data.getAppMiitInfo().getAppName())) {
            String title = this.data.getTitle();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444586740L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return title;
        }
        String appName = this.data.getAppMiitInfo().getAppName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return appName;
    }

    @Override
    public String getBrand() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad's description text.
        String desc = this.data.getDesc();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444586740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return desc;
    }
}
