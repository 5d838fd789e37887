/*
 * Manages feed ads keyed by a string taken from incoming JSON messages. createAd builds or reuses
 * an ad wrapper with its own FrameLayout, attaches a callback and starts a load. Each callback
 * event puts a numeric code into a per-call JSON object and submits its text to the given
 * RequestQueue2. On load, the container is handed to the FeedAdContainerView, sized to the
 * expected width and shown, and its measured size is reported. updateAdPosition records visibility
 * and moves loaded containers, and release sets a flag that onLoaded, onError, refreshAd and
 * updateAdPosition check.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    /**
     * One wrapper per key; createAd reuses an existing entry instead of loading a second ad for
     * the same key, and release clears the map.
     */
    private HashMap<String, AdWrapperBase> adItems = new HashMap<>();
    /**
     * Despite its name, this is true only once onLoaded has run since the last createAd for that
     * key: createAd resets it to false and onLoaded sets it to true.
     */
    private HashMap<String, Boolean> clickedMap = new HashMap<>();
    private FeedAdContainerView containerView;
    private Activity activity;

    /**
     * Holds the last visibility passed to updateAdPosition per key; rebinding in refreshAd and
     * onRefreshed treats a missing entry as false.
     */
    private HashMap<String, Boolean> visibleMap = new HashMap<>();

    /**
     * The container view's window offset, taken once in the constructor and never refreshed, then
     * added to every position in updateAdPosition.
     */
    private final int[] windowLocation;

    private static final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FeedAdManager(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        // getLocationInWindow fills index 0 with x and index 1 with y.
        containerView.getLocationInWindow(windowLocation);
    }

    /**
     * Returns true only when the message carries a non-empty key with a stored ad; a null object,
     * an empty key or an unknown key all give false.
     */
    public boolean handleClick(JSONObject obj) {
        if (obj == null) {
            return false;
        }
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        AdWrapperBase ad = adItems.get(key);
        if (ad != null) {
            ad.onClick();
            return true;
        }
        return false;
    }

    /**
     * The flag is set before anything is torn down, so onLoaded and onError arriving afterwards
     * return early.
     */
    public void release() {
        released = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        // 释放容器
        containerView = null;
        // 清空列表
        if (adItems != null) {
            adItems.clear();
        }
    }
    /**
     * Set only by release and never cleared, so a released manager stays inert for refresh and
     * move calls.
     */
    private boolean released;
    /**
     * Same lookup as handleClick, but forwards an exposure instead of a click.
     */
    public boolean handleExposure(JSONObject obj) {
        if (obj == null) {
            return false;
        }
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        AdWrapperBase ad = adItems.get(key);
        if (ad != null) {
            ad.onExpose();
            return true;
        }
        return false;
    }

    /**
     * Returns null when the message or activity is null; otherwise returns the wrapper after
     * starting a load, so a reused ad is loaded again under a new callback.
     */
    public AdWrapperBase createAd(JSONObject obj, RequestQueue2 queue) throws JSONException {
        if (obj == null || activity == null) {
            return null;
        }

        final String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A width of 0 or less later makes the container match its parent's width instead of a
        // fixed pixel width.
        final int expectWidth = DisplayUtils.dpToPxRounded((float) obj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // One object per createAd call, shared by every callback below; each event puts values and
        // resubmits the whole object, so fields put by earlier events stay in later submissions.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);

        AdWrapperBase ad = adItems.get(key);

        // Reset so updateAdPosition ignores this key until the coming load finishes.
        clickedMap.put(key, false);

        if (ad == null) {
            FrameLayout container = new FrameLayout(activity);
            // Gives the new container a width before it has been laid out.
            if (expectWidth > 0) {
                container.setLeft(0);
                container.setRight(expectWidth);
            }
            AdPlacementConfig config = new AdPlacementConfig();
            config.setContext(activity);
            config.setPositionId(key);
            config.setContainer(container);
            ad = ComponentManager.Companion.getInstance().getAdService().loadAd(config, null);

            adItems.put(key, ad);

            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        }

        // The callback is set on every call, including for reused ads, and captures this call's
        // key, expectWidth, json and queue.
        ad.getConfig().setCallback(new RequestCallback() {
            @Override
            public void onLoaded() {
                // Late load events after release are dropped so no views are added to a torn-down
                // container.
                if (released) {
                    return;
                }
                clickedMap.put(key, true);

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException ignore) {

                }
                if (queue != null) {
                    queue.submit(json.toString());
                }

                // Looked up again from the map rather than using the outer variable, so a cleared
                // map stops the work here.
                AdWrapperBase ad = adItems.get(key);
                if (ad == null) {
                    return;
                }
                final AdPlacementConfig config = ad.getConfig();
                if (containerView == null) {
                    return;
                }
                if (config != null) {
                    ViewGroup container = config.getContainer();
                    if (container != null) {
                        containerView.submit(expectWidth, container);

                        // 填充物料
                        container.removeAllViews();
                        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                        // For example, expectWidth 0 gives MATCH_PARENT, while 300 gives a fixed
                        // 300 px.
                        layoutParams.width = expectWidth <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : expectWidth;
                        container.setLayoutParams(layoutParams);

                        ad.show(activity);

                        // 布局后再截一次尺寸
                        container.post(() -> {
                            try {
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(expectWidth));
                                // A height of 0 or less means the container has not been measured
                                // yet, so the listener branch waits for the next layout pass.
                                int realHeight = container.getHeight();
                                if (realHeight <= 0) {
                                    // 高度尚未确定，等下一次布局回调再取
                                    ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                        int h = container.getHeight();
                                        try {
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(h));

                                            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
                                            if (queue != null) {
                                                queue.submit(json.toString());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // The listener removes itself through the tag, so it
                                        // reports the height once per registration.
                                        Object tag = container.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                            container.setTag(null);
                                        }
                                    };

                                    // Any earlier pending listener stored in the tag is removed
                                    // first, keeping at most one pending listener per container.
                                    Object tag = container.getTag();
                                    if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        container.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                    }
                                    container.setTag(listener);

                                    container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                } else {
                                    // Already measured, so the height is converted to dp and
                                    // reported at once alongside the width put above.
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils.pxToDp(realHeight));

                                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + expectWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight;
                                    if (queue != null) {
                                        queue.submit(json.toString());
                                    }
                                }

                            } catch (JSONException ignore) {
                            }
                        });
                    }
                }
            }

            // Unlike onLoaded, a click is reported even after release.
            @Override
            public void onClick() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (queue != null) {
                    queue.submit(json.toString());
                }
            }

            // After reporting, the container is bound again with the last recorded visibility, or
            // false if none was recorded.
            @Override
            public void onRefreshed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }

                if (queue != null) {
                    queue.submit(json.toString());
                }

                // 重新绑定
                AdWrapperBase ad = adItems.get(key);
                if (ad != null) {
                    ViewGroup v = ad.getConfig().getContainer();
                    Boolean visible = visibleMap.get(key);
                    containerView.bind(v, visible != null ? visible : false);
                }
            }

            // Only reports the close; the ad and its container stay in the map.
            @Override
            public void onClosed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (queue != null) {
                    queue.submit(json.toString());
                }
            }

            // Errors after release are not reported.
            @Override
            public void onError(String reason) {
                if (released) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (queue != null) {
                    queue.submit(json.toString());
                }

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
            }
        });
        // Loading starts only after the callback is attached, so every event from this load
        // reaches the callback set above.
        ad.load();

        return ad;
    }

    /**
     * Rebinds the container with the stored visibility before reloading; an unknown key does
     * nothing.
     */
    public void refreshAd(JSONObject obj) {
        if (released || adItems == null) {
            return;
        }
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdWrapperBase ad = adItems.get(key);
        if (ad != null) {
            ViewGroup v = ad.getConfig().getContainer();
            Boolean visible = visibleMap.get(key);
            containerView.bind(v, visible != null ? visible : false);
            ad.load();
        }
    }

    /**
     * Left and top arrive in dp and are offset by windowLocation; for example, at density 2 with
     * windowLocation {0, 150}, top 40 becomes 80 + 150 = 230 px.
     */
    public void updateAdPosition(JSONObject obj) {
        if (obj == null) {
            return;
        }
        int left = DisplayUtils.dpToPxRounded((float) obj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = DisplayUtils.dpToPxRounded((float) obj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean disableClick = obj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Visibility is recorded even before the ad has loaded, so a later rebind in refreshAd or
        // onRefreshed uses it.
        visibleMap.put(key, visible);

        AdWrapperBase ad = adItems.get(key);
        // Moves happen only after onLoaded, because the container reaches containerView only in
        // that callback.
        if (ad != null && Boolean.TRUE.equals(clickedMap.get(key))) {
            if (released) {
                return;
            }
            final AdPlacementConfig config = ad.getConfig();
            if (config != null) {
                ViewGroup v = config.getContainer();
                if (v != null) {
                    containerView.move(v, left + windowLocation[0], top + windowLocation[1], visible, disableClick);
                }
            }
        }
    }
}
