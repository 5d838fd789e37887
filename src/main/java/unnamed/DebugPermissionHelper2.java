package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * Helper class for requesting the permission needed by the debug tools.
 */
public class DebugPermissionHelper2 {

    /**
     * Requests the debug permission from the user.
     * <p>
     * Asks again on rationale, shows a dialog and a message on denial, and on grant
     * adds the debug models and shows the debug tools.
     * </p>
     *
     * @param activity the activity context for permission request and dialog display
     */
    public static void requestDebugPermission(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onDenied(List<String> list, List<String> list2) {
                if (!list.isEmpty()) {
                    AppHelper.showConfirmDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                AccountHelper.showMessage(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> list) {
                DebugModel informationModel = InformationDisplay.getDebugModel(activity);
                DebugModel newDebugModel = DebugModel.newDebugModel(activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        () -> SdkInformationDisplay.show(activity));
                SdkProvider.getSdkClient(AppHelper.getApplication()).add(informationModel).add(newDebugModel).flush();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
