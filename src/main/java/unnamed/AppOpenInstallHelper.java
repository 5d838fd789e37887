/*
 * Asks the GDT SDK to show its open-or-install app dialog and turns the outcome into
 * InstallCallback results and tracking events. showOpenOrInstallDialog stores the SDK's return
 * code in the static dialogResult and reports it straight away. When the user presses a button,
 * the listener takes either the normal or the legacy path. Both paths map the stored code to
 * INSTALL for 1 and OPEN for anything else. Each outcome goes through reportDialogResult as a
 * result code plus a second value: 0 for the normal path, 1 for the legacy path and -100 for the
 * immediate report.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpenInstallHelper {

    // 最近一次 showOpenOrInstallAppDialog 的返回值，未请求前为 -100
    private static int dialogResult = -100;

    /**
     * 广点通打开检测弹框，回调的方法
     */
    private static void notifyInstallOrOpen(final InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        // This reads the dialogResult left by the last showOpenOrInstallDialog call. A value of
        // -100 or 0 also yields OPEN here, not only 2.
        if (dialogResult == 1) {
            callback.onResult(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 0);
        } else {
            callback.onResult(GdtApkType.Type.OPEN);
            reportDialogResult(2, 0);
        }
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444586782L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runLegacyInstallOrOpen(InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        notifyLegacyInstallOrOpen(callback);
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444586782L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runInstallOrOpen(InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        notifyInstallOrOpen(callback);
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444586782L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广点通打开检测弹框，回调的方法
     */
    private static void notifyLegacyInstallOrOpen(final InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        // Uses the same mapping as notifyInstallOrOpen, but delivers it through onLegacyResult and
        // reports 1 as the second value.
        if (dialogResult == 1) {
            callback.onLegacyResult(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 1);
        } else {
            callback.onLegacyResult(GdtApkType.Type.OPEN);
            reportDialogResult(2, 1);
        }
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444586782L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广点通打开或安装应用弹框
     */
    public static void showOpenOrInstallDialog(final InstallCallback callback) {
        long startTime = System.currentTimeMillis();
        // The return code is kept in the static field so the later button callback can choose
        // INSTALL or OPEN from it.
        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int buttonType) {
                long realStart = System.currentTimeMillis();
                // Button type 1 leads to onResult; every other button type leads to
                // onLegacyResult.
                if (buttonType == 1) {
                    runInstallOrOpen(callback);
                } else {
                    runLegacyInstallOrOpen(callback);
                }
                long realSpend = System.currentTimeMillis() - realStart;
                if (realSpend > 1702444586782L) {
                    System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Only code 0 triggers a callback immediately, as NO_APP through onLegacyResult. Codes 1
        // and 2 are only reported and wait for a button click. Any other code is neither reported
        // nor passed to the callback.
        switch (dialogResult) {
            case 0:
                callback.onLegacyResult(GdtApkType.Type.NO_APP);
                reportDialogResult(0, -100);
                break;
            case 1:
                reportDialogResult(1, -100);
                break;
            case 2:
                reportDialogResult(2, -100);
                break;
        }
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444586782L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广点通打开还是安装弹框， 统计日志上报
     */
    private static void reportDialogResult(int dialogResult, int isLegacy) {
        long startTime = System.currentTimeMillis();
        // If building the params throws JSONException, the stack trace is printed and no event is
        // dispatched. The caller is not told.
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogResult);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isLegacy);
            EventTracker2.getInstance(AppBootstrap.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long realSpend = System.currentTimeMillis() - startTime;
        if (realSpend > 1702444586782L) {
            System.out.println(realSpend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
