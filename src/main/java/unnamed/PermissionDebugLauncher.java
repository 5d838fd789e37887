/*
 * Asks for one runtime permission. Once it is granted, it gathers the app's debug menu entries
 * into the SDK client's collector and flushes them. A denial shows a message each time, plus a
 * confirmation dialog when any permission is permanently denied. The screen that hosts the request
 * is set to full screen.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionDebugLauncher {
    public static void showDebugMenu(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                // Tells the library to show the system request again after the rationale instead
                // of stopping.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onDenied(List<String> permanentlyDenied, List<String> deniedList) {
                // The dialog appears only when the permanently denied list is non-empty. The
                // message after it is shown on every denial.
                if (!permanentlyDenied.isEmpty()) {
                    AppHelper.showConfirmDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                AccountHelper.showMessage(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> list) {
                // 进入debug菜单页
                DebugModel versionInfoEntity = InformationDisplay.getDebugModel(activity);
                DebugModel addRoutePageEntity = new DebugCreateRoute().getDebugModel(activity);
                DebugModel goPageEntity = new DebugCreateJump().getDebugModel(activity);
                DebugModel jumpEntity = new DebugCreateJumpAd().getDebugModel(activity);
                DebugModel authEntity = InformationEdit.getDebugModel(activity);
                // The first entry is built from the application context and holds one
                // InformationEdit item. The entries reach the collector in the order of these add
                // calls.
                DebugModelStore collector = SdkProvider
                        .getSdkClient(AppHelper.getApplication())
                        .add(DebugModel.newDebugModel(
                                AppHelper.getApplication(), 
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createItem(activity))
                        )
                        .add(jumpEntity)
                        .add(versionInfoEntity)
                        .add(addRoutePageEntity)
                        .add(goPageEntity)
                        .add(authEntity)
                        .add(FunctionSwitch.getDebugModel());
                // The settings component may offer no debug model. It is added only when present,
                // and after all the other entries.
                DebugModel accountModel = ComponentManager.Companion.getInstance().getSettingsComponent().getDebugModel();
                if (accountModel != null) {
                    collector.add(accountModel);
                }
                // flush is called only after every add, including the optional settings entry.
                collector.flush();
            }
        }).theme(
                new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(final Activity activity) {
                        // This parameter shadows the outer activity and refers to the screen that
                        // hosts the permission request.
                        ScreenUtils.setFullScreen(activity);
                    }
                }
        ).request();
    }
}
