/*
 * Static helpers that answer calls from web pages through dsbridge. Each method reads its
 * parameters from a JSONObject under keys produced by StringDecoder.decode, then does device,
 * network, download, UI or account work. Results come back either as a returned JSON string or
 * through a CompletionHandler, which may be called later from another thread. The class keeps no
 * state of its own: the loading dialog is owned by the caller and passed back in. Slow work runs
 * elsewhere: file checks on BackgroundExecutor, downloads on DownloadScheduler, and toasts posted
 * to MainThreadExecutor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsApiBridge {
    /**
     * Checks which described files are already cached and returns the matching items under a
     * single key. If the array key is missing, the method returns and the callback is never
     * called. If any step throws, the exception is only printed and the callback is also never
     * called.
     */
    public static void filterExistingFiles(JSONObject jsonObject, final CompletionHandler callback) {
        final JSONArray arr = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (arr != null) {
            final int size = arr.length();
            // The directory listing runs off the calling thread. The array and its size are
            // captured here, so the caller should not change the array while the task runs.
            BackgroundExecutor.getInstance().execute(() -> {
                try {
                    JSONArray existingPkgs = new JSONArray();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = arr.getJSONObject(i);
                        String dirName = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The file name falls back to the directory name when absent, so an item
                        // that gives only a directory name is looked up under that name.
                        String fileName = item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), dirName);
                        File[] files = FileCache2.getCacheDir2(item.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).listFiles();
                        if (files != null) {
                            for (File file : files) {
                                // Compares against FileCache2.toDirName(fileName) rather than the
                                // raw name, because entries are stored under that converted name.
                                // A directory with the same name does not count as a match.
                                if (file.getName().equals(FileCache2.toDirName(fileName)) && !file.isDirectory()) {
                                    if (AppInfo.isSafeFile(AppHelper.getApplication(), file.getAbsolutePath())) {
                                        existingPkgs.put(item);
                                    }
                                    // Stops at the first entry whose name matches, whether or not
                                    // it passed isSafeFile, so an item is added at most once.
                                    // Items keep their input order.
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), existingPkgs);
                    callback.complete(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Returns null when the connectivity service is unavailable, or when the manager reports no
     * active network.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager con = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (con == null) {
            return null;
        }
        return con.getActiveNetworkInfo();
    }

    /**
     * True only while the queried network type is connected or connecting. A missing service,
     * network info or state gives false.
     */
    public static boolean isEthernetConnected() {
        NetworkInfo info;
        ConnectivityManager con = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (con == null || (info = con.getNetworkInfo(9)) == null) {
            return false;
        }
        NetworkInfo.State state = info.getState();
        if (state == null) {
            return false;
        }
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    public static double getDensity(Activity currentActivity) {
        // Converts the status-bar height of the given activity from pixels to dp with
        // DisplayUtils.pxToDp.
        return DisplayUtils.pxToDp(WindowHelper.getStatusBarHeight(currentActivity));
    }

    public static String getNetworkType() {
        // Starts with a default label. This default survives when the device is connected but the
        // active network is null or unavailable.
        String netType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            // The wired check comes first, so a device with both a wired and a wireless link
            // reports the wired label.
            if (isEthernetConnected()) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Mobile subtypes are sorted into four fixed groups, each with its own
                        // label. Any subtype not listed falls through to the name test below.
                        switch (info.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 13:
                            case 18:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 20:
                                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                String subtypeName = info.getSubtypeName();
                                // Unknown subtypes are matched by name, ignoring case, against
                                // three decoded names. getSubtypeName is called without a null
                                // check.
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    break;
                                } else {
                                    netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    break;
                                }
                        }
                    } else {
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // A disconnected device reports an empty type, which still comes back wrapped in the
            // JSON object below.
            netType = "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always returns a one-key JSON object. If the put fails, the object is empty.
        return jsonObject.toString();
    }

    /**
     * Answers true only when IntentUtils2.openUrl succeeds for the given url. The callback is
     * always completed, even if building the result failed.
     */
    public static void isAppInstalled(Context ctx, JSONObject jsonObject, CompletionHandler callback) {
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject resultObj = new JSONObject();
        try {
            if (IntentUtils2.openUrl(ctx, url)) {
                resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                resultObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.complete(resultObj.toString());
    }

    /**
     * Starts a non-APK download into a FileCache2 root and reports each stage through the callback
     * as a numeric status: 0 at start, 1 for every progress update, 2 on success and -1 on error.
     * Start and progress go through setProgressData; success and error end the call with complete.
     */
    public static void downloadFile(JSONObject jsonObject, final CompletionHandler callback) {
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The stored file name defaults to the url itself. The root directory name defaults to a
        // decoded value.
        String dirName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String rootDirName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(url)) {
            // An empty url returns before anything is queued, and the callback is never answered.
            return;
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setApk(false);
        downloadTask.setUrl(url);
        downloadTask.setFileName(dirName);
        DownloadRequestBuilder builder = DownloadRequestBuilder.create();
        builder.setFileProvider(new FileCache2(rootDirName));
        builder.setVerifier(new DefaultDownloadVerifier());
        builder.setListener(new ProgressListenerWrapper(new DownloadCallback() {
            @Override
            public void onStart() {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.setProgressData(data.toString());
            }

            @Override
            public void onProgress(long downloaded, long total) {
                JSONObject progress = new JSONObject();
                // A ratio above 1.0 takes the fixed label instead of a formatted percentage. For
                // example, 120 of 100 bytes gives 1.2. With total 0 and some bytes downloaded, the
                // division gives Infinity, which also takes the fixed label.
                double realProgress = (double)downloaded / total;
                String curPrg = null;
                if (realProgress > 1.0) {
                    curPrg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // Scales the ratio to a percentage before formatting and appends a decoded
                    // suffix. For example, 250 of 1000 bytes gives 0.25, which is formatted as 25.
                    curPrg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), realProgress * 100);
                    curPrg += StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                try {
                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (long)downloaded);
                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (long)total);
                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), curPrg);
                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callback.setProgressData(progress.toString());
            }

            @Override
            public void onSuccess(File file) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(data.toString());
            }

            @Override
            public void onError(Throwable e) {
                JSONObject data = new JSONObject();
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                callback.complete(data.toString());
            }
        }));
        DownloadScheduler.getInstance().enqueue(downloadTask,builder);
    }

    /**
     * Does nothing for a null param or an empty message. Otherwise the toast is posted to the main
     * thread, so this may be called from any thread.
     */
    public static void showToast(JSONObject param) {
        if(param == null){
            return;
        }
        String msg = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        MainThreadExecutor.post(() -> ToastUtils2.makeToast(AppHelper.getApplication(), msg, 0).show());
    }

    /**
     * Reuses the passed dialog if there is one. Otherwise it builds one from the context's
     * activity, falling back to the top activity of ActivityStackManager. It returns null when
     * neither activity exists. Callers should keep the returned dialog, pass it back on later
     * calls and give it to dismissLoading.
     */
    public static LoadingV2Dialog showLoading(Context ctx, LoadingV2Dialog loadingHelper, JSONObject param) {
        if (loadingHelper == null) {
            Activity activity = ActivityUtils.getActivityByContext(ctx);
            if (activity == null) {
                activity = ActivityStackManager.getInstance().getTopActivity();
            }
            if (activity != null) {
                loadingHelper = new LoadingV2Dialog(activity);
            }
        }
        if (loadingHelper != null) {
            if (param != null) {
                // Image url and cancelable flag are applied only when param is present. A missing
                // image key sets an empty url, and a missing flag makes the dialog non-cancelable.
                String gifUrl = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancelable = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingHelper.setImageUrl(gifUrl);
                loadingHelper.setCancelable(cancelable);
            }
            loadingHelper.show();
        }
        return loadingHelper;
    }

    public static void dismissLoading(LoadingV2Dialog loadingHelper) {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    /**
     * Routes a url through ARouter. Null param or an empty url returns without navigating or
     * calling the callback.
     */
    public static void navigate(JSONObject param, NavCallback callback) {
        String url = null;
        boolean openSelf = false;
        if(param == null){
            return;
        }
        url = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        openSelf = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Postcard postcard = ARouter.getInstance().build(uri);
            // Only this branch passes the NavCallback, so the caller hears about the navigation
            // only when the flag is set. Errors from parsing or routing are printed and swallowed.
            if (openSelf) {
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void vibrate(JSONObject param) {
        // Vibrates for the requested time, or 500 milliseconds when the key is absent, and only on
        // devices that report a vibrator. param must not be null.
        int time = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(time);
        }
    }

    public static String getUserInfoJson() {
        // Serializes the user provider's current user info object with fastjson.
        String json = JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
        return json;
    }

    public static void logout(Context context, CompletionHandler callback) {
        // Completes with an empty JSON object only once the account provider runs its logout
        // callback.
        ComponentManager.Companion.getInstance().getAccountProvider().logout(context, ()-> {
            callback.complete(new JSONObject().toString());
        });
    }

    /**
     * Returns false for null params or an empty permission name. Otherwise the answer comes from
     * AppHelper.checkPermissionState.
     */
    public static boolean hasPermission(JSONObject params) {
       if (params == null) {
           return false;
       }
        String permission = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(permission)) {
            return false;
        }

        return AppHelper.checkPermissionState(AppHelper.getApplication(), permission);
    }

    /**
     * Queues a download into CacheFileProvider. The file name defaults to the current time in
     * milliseconds, so two calls without a name within the same millisecond would share a name.
     */
    public static void downloadWithNotification(JSONObject param) {
        boolean apk = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fname = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setApk(apk);
        downloadTask.setUrl(url);
        downloadTask.setFileName(fname);
        DownloadRequestBuilder dbuilder = DownloadRequestBuilder.create();
        dbuilder.setFileProvider(new CacheFileProvider());
        // The DownloadNotifier progress listener is attached only for non-APK files. The install
        // creator and verifier are set for both kinds.
        if (!apk) {
            dbuilder.setListener(new DownloadNotifier());
        }
        dbuilder.setInstallCreator(new NotificationInstallCreator());
        dbuilder.setVerifier(new DefaultDownloadVerifier());
        DownloadScheduler.getInstance().enqueue(downloadTask,dbuilder);
    }

    public static boolean checkFlag(JSONObject data) {
        // Passes the data to JsonCacheStore.putCachedValue and returns its boolean result
        // unchanged.
        return JsonCacheStore.putCachedValue(data);
    }

    public static void storeData(JSONObject data) {
        // Passes the data to JsonCacheStore.removeCachedValue.
        JsonCacheStore.removeCachedValue(data);
    }

    public static String getSdkInfo(JSONObject data) {
        // Returns whatever JsonCacheStore.getCachedValue gives for this data.
        String content = JsonCacheStore.getCachedValue(data);
        return content;
    }

    // Adds a timestamp, compresses and Base64-encodes the JSON; falls back to the plain JSON on failure.
    public static String encryptPayload(JSONObject obj) {
        try {
            // Writes the timestamp into the caller's own object. If compression or encoding later
            // fails, the fallback string includes the timestamp too.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] bytes = obj.toString().getBytes();
            // Compresses the JSON bytes with QuickLz at level 3, then Base64-encodes the result
            // with NO_WRAP, so the output is a single line with no line breaks.
            byte[] outbuf = QuickLz.compress(bytes, 3);
            return new String(Base64.encode(outbuf, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
