/*
 * Asks for one runtime permission through PermissionUtils and, once granted, registers a debug
 * model with an item built from the stored activity in the SDK client and flushes it. On denial it
 * shows a message each time, plus a confirm dialog when some permission was denied for good.
 * resolveStatus separately maps the device's source name to a status string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {
    private Activity activity;

    public DebugPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestDebugPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> {
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        SdkProvider.getSdkClient(AppHelper.getApplication())
                                .add(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createItem(getActivity(DebugPermissionHelper.this)))
                                )
                                .flush();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // The dialog appears only for permanent denials, while the message below
                        // shows on every denial.
                        if (!deniedForever.isEmpty()) {
                            AppHelper.showConfirmDialog(DebugPermissionHelper.this.activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        AccountHelper.showMessage(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(activity -> {
                    ScreenUtils.setFullScreen(activity);
                })
                .request();
    }

    /**
     * Candidates are checked in order and the first match wins; a source name matching none yields
     * an empty string.
     */
    public static String resolveStatus() {
        String SourceName = DeviceInfoUtils.getSourceName(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SourceName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (AdConfigKeys.cacheKeyAf.equals(SourceName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SourceName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(SourceName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    /**
     * Static accessor used by the anonymous callback to reach the stored activity.
     */
    public static Activity getActivity(DebugPermissionHelper debugPermissionHelper) {
        return debugPermissionHelper.activity;
    }
}
