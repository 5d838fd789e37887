/*
 * Drives two login failure paths and records, as strings in a list, which callbacks fire and in
 * what order. The first test registers WxApiManager in the static ModuleRegistry under WxModule's
 * canonical name, initialises modules with the test Application, attaches a WxLoginCallback, then
 * starts WXEntryActivity with a built user-cancel answer. The second calls LoginManager.login
 * directly and expects only an error. After each test, both static registry maps are cleared by
 * reflection, so no module outlives its test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.almetor.qmzhb.wxapi.WXEntryActivity;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /** WeChat's login answer as WeChat sends it to the app's wxapi.WXEntryActivity. */
    private static Intent answer(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // The first test expects the failure's Profile username to equal this text, so editing it
        // means editing the expected "failure cancelled" too.
        resp.errStr = "cancelled";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, WXEntryActivity.class.getName()).putExtras(extras);
        // These four extras imitate the header WeChat's SDK puts on its messages; the SDK helper
        // computes the checksum from the same version number and package, so those three values
        // must change together.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", 638058496);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", a.a(null, 638058496, "com.tencent.mm"));
        return intent;
    }

    /** The registry is static: leave it empty for the other tests, as the start finds it. */
    @After
    public void emptyTheRegistry() throws Exception {
        for (String name : new String[]{"classMap", "instanceMap"}) {
            // Fields are found by name, so renaming either in ModuleRegistry makes this throw and
            // fails every test here; get(null) works because both are static.
            Field field = ModuleRegistry.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
    }

    @Test
    public void aCancelledLoginAnswerReachesTheLoginListenerAsAFailure() throws Exception {
        // the registry keeps the modules an earlier test made: empty it, so that WxApiManager gets this test's Application
        emptyTheRegistry();
        ModuleRegistry.register(WxModule.class.getCanonicalName(), WxApiManager.class);
        ModuleRegistry.initModules(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        ModuleRegistry.getModule(WxModule.class).registerCallback(new WxLoginCallback() {
            @Override
            public void onFailure(Profile cause) {
                heard.add("failure " + cause.getUsername());
            }

            @Override
            public void onUserInfo(UserInfo user) {
                heard.add("user");
            }

            @Override
            public void onResp(BaseResp rsp) {
                heard.add("answer " + rsp.errCode);
            }
        });
        // create() runs onCreate at once, and the assertion right after relies on the answer being
        // delivered during it.
        Robolectric.buildActivity(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_USER_CANCEL)).create();
        // onResp must come before onFailure, and onUserInfo must not fire at all.
        assertEquals(List.of("answer " + BaseResp.ErrCode.ERR_USER_CANCEL, "failure cancelled"), heard);
    }

    @Test
    public void aLoginWithoutWeChatReachesTheLoginCallbackAsAFailure() {
        List<String> heard = new ArrayList<>();
        LoginManager.getInstance().login("scene", RuntimeEnvironment.getApplication(), new LoginCallback() {
            @Override
            public void onLoginStart(LOGIN_STYLE style) {
                heard.add("start");
            }

            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onError() {
                heard.add("error");
            }
        });
        // Exactly one onError is expected, with no onLoginStart before it.
        assertEquals(List.of("error"), heard);
    }
}
