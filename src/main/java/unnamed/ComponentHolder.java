/*
 * Keeps one ad wrapper per placement id taken from a JSON request, loads it through
 * ComponentManager's ad service, and reports each lifecycle callback to a ComponentStateReporter
 * as a JSON string holding the id and a numeric state code. obtainComponent creates and caches the
 * wrapper on the first request and calls load on every request. It resets the id's ready flag to
 * false, and onLoaded sets it back to true; tryShow shows a wrapper only while that flag is true.
 * destroyComponent removes a wrapper from the cache, while closeComponent leaves it cached. The
 * static reloadPending and lastLoadTime are shared by all holders: onReloadNeeded sets the flag,
 * onDisplayed clears it and stamps the time, and onError clears it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentHolder {
    /**
     * Holds the wall-clock time at which a pending reload was displayed. It is written only by
     * onDisplayed, and being static, every holder sees the same value.
     */
    private static long lastLoadTime = 0L;
    /**
     * Static flag shared across holders. onReloadNeeded sets it to true, and onDisplayed or
     * onError set it back to false.
     */
    private static boolean reloadPending = false;
    private static final String componentId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cache of wrappers keyed by placement id. An entry stays until destroyComponent removes it,
     * so repeat requests for the same id reuse the same wrapper.
     */
    public HashMap<String, AdWrapperBase> components = new HashMap<>();
    /**
     * Set by release. After that, showComponent returns without showing anything, although load,
     * close and destroy still work.
     */
    private boolean released = false;
    /**
     * Per-id readiness flag read by tryShow. obtainComponent writes false before loading and
     * onLoaded writes true, so a true left over from an earlier load cannot let a wrapper show
     * while it reloads.
     */
    public HashMap<String, Boolean> loadedStates = new HashMap();
    /**
     * Serves as the context given to newly created wrappers, and as the host for show when
     * ActivityUtils reports no top activity.
     */
    private Activity activity;

    public ComponentHolder(Activity activity2) {
        this.activity = activity2;
    }


    //load/destroy/show/close
    public AdWrapperBase obtainComponent(JSONObject cp, final ComponentStateReporter eventReporter) throws JSONException {
        // Returns null when cp or the map is null. An id missing from cp comes back from optString
        // as an empty string, which is still used as a cache key.
        if (cp == null || components == null) {
            return null;
        }
        final String id = cp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Every callback below captures and reuses this one object, overwriting the state key
        // before reporting it whole. All reports for one wrapper therefore come from the same JSON
        // instance.
        final JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        AdWrapperBase c = components.get(id);
        // Marking the id false before any load call keeps tryShow from showing the wrapper while
        // this load is in flight.
        loadedStates.put(id, false);
        if (c == null) {
            AdPlacementConfig wrapperConfig = new AdPlacementConfig();
            wrapperConfig.setContext(activity);
            wrapperConfig.setPositionId(id);
            // The callback is bound only when the wrapper is first created. Later requests for the
            // same id reuse the wrapper, so its events keep going to the first eventReporter
            // rather than the one passed in later.
            AdWrapperBase wrapper = ComponentManager.Companion.getInstance().getAdService().loadAd(wrapperConfig, new AdCallback() {
                @Override
                public void onLoaded() {
                    // No other callback sets readiness to true. The state code reported here is 1.
                    loadedStates.put(id, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        // State codes per callback: onLoaded 1, onMessage 2, onStarted 3,
                        // onReloadNeeded 4, onError 5, onDisplayed 6, onClosed 7, onCancelled 8,
                        // onDismissed 9, onPaused 10. If put throws a JSONException, the trace is
                        // printed and that report is skipped.
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDisplayed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //处理重入加载广告行为
                    if (ComponentHolder.isReloadPending()) {
                        ComponentHolder.setReloadPending(false);
                        ComponentHolder.setLastLoadTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onError(CacheInfo cacheInfo) {
                    // super.onError runs first, so AdCallback's own handling completes before code
                    // 5 is reported.
                    super.onError(cacheInfo);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An error also drops any pending reload, but it leaves lastLoadTime
                    // unchanged.
                    ComponentHolder.setReloadPending(false);
                }

                @Override
                public void onCancelled() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStarted() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDismissed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReloadNeeded() {
                    // Reports code 4, then marks a reload as pending; onDisplayed or onError later
                    // resolve that flag.
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //重入加载广告
                    ComponentHolder.setReloadPending(true);
                }

                @Override
                public void onPaused() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessage(String str) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing. The concatenated text is not sent; only code 2 is reported.
                    String concat = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(str));
                    try {
                        obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        eventReporter.report(obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            String simpleName = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(id));
            // The wrapper is cached only after loadAd returns, so an exception thrown from loadAd
            // leaves no entry behind.
            components.put(id, wrapper);
            c = wrapper;
        }
        // load runs on both cached and new wrappers, so every request triggers another load.
        c.load();
        return c;
    }

    public boolean destroyComponent(JSONObject cp) {
        // Returns true only when a cached wrapper with a non-empty id was destroyed and removed. A
        // null cp, an empty id or an unknown id returns false. The id's loadedStates entry is not
        // cleared here and stays until the next obtainComponent resets it.
        if (cp == null) {
            return false;
        }
        String id = cp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AdWrapperBase lastW = components.get(id);
            if (lastW != null) {
                lastW.destroy();
                components.remove(id);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    private void showComponent(AdWrapperBase w) {
        // Prefers the current top activity from ActivityUtils, so the ad appears over whichever
        // screen is in front; otherwise it falls back to the constructor's activity.
        if (released) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            w.show(activity);
        } else {
            w.show(topActivity);
        }
    }

    public void tryShow(JSONObject cp) throws JSONException {
        // Shows nothing unless the id is cached and its loadedStates entry is true. A missing
        // entry counts as not ready, because Boolean.TRUE.equals(null) is false.
        if (components == null) {
            return;
        }
        String id = cp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdWrapperBase lastW = components.get(id);
        if (lastW != null && Boolean.TRUE.equals(loadedStates.get(id))) {
            final AdWrapperBase w = lastW;
            // The show is handed to MainThreadExecutor.postIfNeeded. The released check runs
            // inside showComponent when the task executes, so a release between posting and
            // running still stops the show.
            MainThreadExecutor.postIfNeeded(() -> {
                showComponent(w);
            }, false);
        }
    }

    public boolean closeComponent(JSONObject cp) {
        // Uses the same lookup rules as destroyComponent, but the wrapper stays cached and its
        // ready flag is left as it was, so tryShow can show it again without a new load.
        if (cp == null) {
            return false;
        }
        String id = cp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AdWrapperBase lastW = components.get(id);
            if (lastW != null) {
                lastW.close();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    public void release() {
        // This is a one-way switch; nothing here sets released back to false.
        released = true;
    }

    public static long setLastLoadTime(long lastLoadTime) {
        // Both static setters return the value they stored, so a caller can assign and use it in
        // one expression.
        ComponentHolder.lastLoadTime = lastLoadTime;
        return lastLoadTime;
    }

    public static boolean setReloadPending(boolean reloadPending) {
        ComponentHolder.reloadPending = reloadPending;
        return reloadPending;
    }

    public static boolean isReloadPending() {
        return reloadPending;
    }

    public static long getLastLoadTime() {
        return lastLoadTime;
    }
}
