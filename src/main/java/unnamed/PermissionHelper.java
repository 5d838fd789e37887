/*
 * Gates a runtime permission request behind a one-day cooldown after a denial and shows a tip
 * overlay while the request is open. requestPermission first checks the current grant and then the
 * in-memory lastDeniedTime. Only after both checks does it record the request time, show a tip
 * through PermissionTipController and hand off to PermissionUtils. Both result callbacks cancel
 * the tip through reset before they call the caller's runnable. The two timestamps are loaded once
 * from PreferenceStore2 when the singleton is built, and recordRequestTime and the denial callback
 * update them later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionHelper {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 24 hours in milliseconds (86,400,000), which fits in an int; it is the cooldown window after
     * a denial.
     */
    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;

    private long lastRequestTime;
    private long lastDeniedTime;

    /**
     * Loads both timestamps from persisted preferences; a stored 0 for lastDeniedTime makes the
     * cooldown check in requestPermission pass straight through.
     */
    private PermissionHelper() {
        PreferenceStore2 store = new PreferenceStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.store = new PermissionTipController();
    }

    private static PermissionHelper instance;
    private PermissionTipController store;

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    public void reset() {
        store.cancelTip();
    }

    /**
     * Opens a new preference store on each call and returns the long saved under key.
     */
    public long getTime(String key) {

        PreferenceStore2 store = new PreferenceStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store.getLong(key);
    }

    /**
     * 提示授权
     */
    public void recordPermission(String scene) {
        // Shows the tip overlay for the scene; it stays up until reset cancels it from a
        // permission callback.
        store.showTip(scene);
    }

    /**
     * Runs onGranted or onDenied on every path: at once when the permission is already granted or
     * the cooldown applies, otherwise from the PermissionUtils callback.
     */
    public void requestPermission(final Activity activity, String scene, final Runnable onGranted, final Runnable onDenied) {
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        // If the last denial was less than a day ago, the system dialog is skipped and the user is
        // sent to the app's settings page. Example: denied at 09:00 and called again at 12:00
        // gives 10,800,000 ms, which is below 86,400,000, so this branch runs.
        if (lastDeniedTime != 0 && (System.currentTimeMillis() - lastDeniedTime) < DAY_MILLIS) {
            AppLogger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //带上包名，直接跳转
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return;
        }
        // Persists the request time before asking; depending on the key, it also updates the
        // matching in-memory timestamp.
        recordRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty scene falls back to a default scene, so the tip always gets one.
        recordPermission(TextUtils.isEmpty(scene) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : scene);
        // Captured for the 500 ms timing check in onDenied.
        final long requestTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // Always goes ahead with the request again when a rationale is due,
                        // without showing any extra UI.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Cancels the tip shown by recordPermission before reporting success.
                        reset();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        reset();
                        // Only the field is updated here, not the preference store, so this denial
                        // drives the cooldown for the rest of the process.
                        lastDeniedTime = System.currentTimeMillis();
                        boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        //授权弹窗禁用了，这个时候再请求授权直接拒绝
                        if (hasDeniedForever && hasDenied && (System.currentTimeMillis() - requestTime < 500)) {
                            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            //带上包名，直接跳转
                            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                            intent.setData(uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        // Runs after the optional jump to settings, on every denial.
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Always writes the current time to the preference store under key. The in-memory fields
     * change only when key equals one of the two compared keys; any other key is only persisted.
     */
    public void recordRequestTime(String key) {
        PreferenceStore2 preferenceStore = new PreferenceStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long time = System.currentTimeMillis();
        preferenceStore.putLong(key, time);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRequestTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = time;
        }
    }

    /**
     * Chooses the scheduleLoad argument by platform level: 2 on API 23 (Android 6.0) and above,
     * otherwise it logs and passes 1.
     */
    public void requestSpecialPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            UserConfigManager.getInstance().scheduleLoad(2);
        } else {
            AppLogger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            UserConfigManager.getInstance().scheduleLoad(1);
        }
    }
}
