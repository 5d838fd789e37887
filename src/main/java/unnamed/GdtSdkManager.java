/*
 * Wraps GDTAdSdk setup behind the AdRequestBase contract. startLoad resolves an app id from the
 * passed config or its cache, initializes the SDK with install-status collection off and
 * multi-process use on, then calls markReady. logStatus passes a privacy-consent flag to
 * GlobalSetting, and onActivityResume asks for runtime permissions only while the inherited
 * enabled flag is set, then clears it. The appId field is written by startLoad and read by
 * fetchAppId, so fetchAppId returns null until startLoad has run. Every method times its own body
 * and prints the duration only when it exceeds a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通 SDK 资源封装
 */
public class GdtSdkManager extends AdRequestBase {
    /**
     * Set by every startLoad call before any check, so after a failed load it holds the empty or
     * null id that the config supplied.
     */
    private String appId;

    @Override
    public void logStatus(boolean opened) {
        // Starting from the negated clock and adding a later reading leaves the elapsed
        // milliseconds, e.g. -1000 + 1003 = 3; the print fires only above the constant.
        long elapsed = -System.currentTimeMillis();

        // The consent flag goes straight to the SDK's global setting and is not stored on this
        // object.
        GlobalSetting.setAgreePrivacyStrategy(opened);
        AppLogger.warn(null, getCacheKey() + StringDecoder.decode(new byte[] {}, new byte[] {}) + opened);

        long now = System.currentTimeMillis();
        elapsed += now;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getCacheKey() {
        long elapsed = -System.currentTimeMillis();
        String cacheKey =StringDecoder.decode(new byte[] {}, new byte[] {});
        long now = System.currentTimeMillis();
        elapsed += now;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cacheKey;
    }

    @Override
    public boolean checkCode(int code) {
        long elapsed = -System.currentTimeMillis();
        // Accepts exactly two codes, 6 and 12, while checkStatus accepts only 6, so a value of 12
        // passes here but fails there.
        boolean result = (code == 6 || code == 12);
        long now = System.currentTimeMillis();
        elapsed += now;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public boolean checkStatus(int status) {
        long elapsed = -System.currentTimeMillis();
        boolean result = (status == 6);
        long now = System.currentTimeMillis();
        elapsed += now;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public String getAdSource() {
        long elapsed = -System.currentTimeMillis();

        java.lang.String adSource = StringDecoder.decode(new byte[] {}, new byte[] {});
        long now = System.currentTimeMillis();
        elapsed += now;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adSource;
    }

    /**
     * 根据配置初始化SDK
     * @param info
     */
    @Override
    public void startLoad(Context context, AdSourceConfig info) {
        long elapsed = -System.currentTimeMillis();

        // Key passed to info.hasCache to look up cached app ids for this source.
        final String adSource = StringDecoder.decode(new byte[] {}, new byte[] {});

        //获取SDK初始化需要用的字符串参数
        appId =info.getAppId();
        // The cache is consulted only when the config has no id; an empty config id with cached
        // ids [a, b] yields a.
        if (TextUtils.isEmpty(appId)) {
            List<String> cache = info.hasCache(adSource);
            if (cache != null && cache.size() > 0) {
                //如果有多条数据，选择第一条数据
                appId = cache.get(0);
            }
        }

        // With no id the SDK is not initialized and markReady is not called, so the instance is
        // never marked ready; the elapsed time is still reported before returning.
        if(TextUtils.isEmpty(appId)){
            AppLogger.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long now = System.currentTimeMillis();
            elapsed += now;
            if (elapsed > 1702444586755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Install-status collection is switched off before init, and markReady runs last, so
        // readiness is signalled only once GDTAdSdk.init has returned without throwing.
        com.qq.e.comm.managers.setting.GlobalSetting.setEnableCollectAppInstallStatus(false);
        com.qq.e.comm.managers.GDTAdSdk.init(context, appId);
        //是否允许多进程使用gdt_sdk，
        MultiProcessFlag.setMultiProcess(true);
        markReady();

        long now = System.currentTimeMillis();
        elapsed += now;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取appId值
     * @return
     */
    public String fetchAppId(){
        long elapsed = -System.currentTimeMillis();

        // The logged id is null before any startLoad, and empty or null after a load that found
        // none.
        AppLogger.info(null, getCacheKey() + StringDecoder.decode(new byte[] {}, new byte[] {}) + appId);
        String va = appId;
        long now = System.currentTimeMillis();
        elapsed += now;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return va;
    }

    /**
     * @param activity
     */
    @Override
    public void onActivityResume(Activity activity) {
        // This form takes the start time and later subtracts it from now, which gives the same
        // duration as the negated-clock form above.
        long elapsed = System.currentTimeMillis();

        // The base-class resume handling runs before any permission request.
        super.onActivityResume(activity);

        //获取权限
        if (enabled && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        enabled = false;

        long now = System.currentTimeMillis();
        elapsed = now - elapsed;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getPriority() {
        long elapsed = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        elapsed = now - elapsed;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 30002;
    }

    /**
     * checkSelfPermission and requestPermissions on Activity need API 23; the only caller guards
     * this with an SDK_INT check.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long elapsed = System.currentTimeMillis();

        List<String> requestList = new ArrayList<String>();

        // Each of the three permissions is checked separately and only the ungranted ones are
        // collected, so when all are granted no request is made.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            requestList.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (requestList.size() > 0) {
            String[] permission = new String[requestList.size()];
            requestList.toArray(permission);
            // The array is sized to the list, e.g. two missing permissions give a two-element
            // array; request code 1024 identifies the answer in the activity's
            // onRequestPermissionsResult.
            activity.requestPermissions(permission, 1024);
        }

        long now = System.currentTimeMillis();
        elapsed = now - elapsed;
        if (elapsed > 1702444586755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
