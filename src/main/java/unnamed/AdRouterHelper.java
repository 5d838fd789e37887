/*
 * Wraps ARouter navigation for the app. Route strings are parsed into Uris and navigated with a
 * callback, and routes the router cannot resolve reach onLost, which forwards through
 * handleLostRoute to an analytics event. Navigation exceptions are caught and shown to the user
 * from the main thread: debug builds show the exception message and other builds show a fixed
 * decoded text. Fragment lookup and the fixed-path navigation with arguments call the router
 * directly and catch nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRouterHelper {


    public static void openRoute(final String routeUrl, final Context context) {
        DebugConfig.isDebug();
        // A null or empty URL returns silently, so Uri.parse never sees it and no message is
        // shown.
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        try {
            // Navigation starts from the given context. onArrival does nothing, so only the lost
            // case has follow-up work.
            ARouter.getInstance().build(Uri.parse(routeUrl)).navigation(context, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    handleLostRoute(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }

            });
        } catch (final Exception e) {
            // Any exception from building or navigating lands here. The message is posted through
            // MainThreadExecutor.runOnMainThread, so it is shown from the main thread whatever
            // thread called this method.
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                MainThreadExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AccountHelper.showMessage(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AccountHelper.showMessage(context, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
    }


    /**
     * Same flow as openRoute, except that the enter and exit animation resource ids are applied to
     * the postcard and navigation starts from the activity.
     */
    public static void openRouteWithTransition(final String routeUrl, Activity activity, int enterAnimResId, int exitAnimResId) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(routeUrl)).withTransition(enterAnimResId, exitAnimResId).navigation(activity, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    handleLostRoute(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            // The message needs the application context, so activity must be non-null here or this
            // line throws from inside the catch block.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                MainThreadExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AccountHelper.showMessage(context, e.getMessage());
                    }
                });
            } else {
                MainThreadExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AccountHelper.showMessage(context, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
    }


    /**
     * Both navigation callbacks call this when a route is lost. It only forwards to the tracking
     * method.
     */
    public static void handleLostRoute(Postcard postcard) {
        trackLostRoute(postcard);
    }


    /**
     * Casts whatever the router returns for this path to Fragment. A null result passes through,
     * but a non-Fragment object makes the cast throw ClassCastException.
     */
    public static Fragment getRouteFragment(String routeFragmentUrl) {
        return (Fragment) ARouter.getInstance().build(routeFragmentUrl).navigation();
    }


    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // An event is sent only outside debug builds and only when getUri returns a Uri. Otherwise
        // nothing is recorded.
        if (!DebugConfig.isDebug() && uri != null) {
            try {
                JSONObject properties = new JSONObject();
                // The properties hold the lost URI string and one fixed decoded pair. If put
                // throws JSONException, the trace is printed and the track call is skipped.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always navigates to the same decoded path. routeUrl and queryStr travel as string extras
     * together with a boolean extra set to true, and no callback or exception handling is
     * attached.
     */
    public static void openRouteWithArgs(String routeUrl, String queryStr) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryStr)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), routeUrl)
                .navigation();
    }
}
