/*
 * Receives WeChat's callback intent, on creation or when reused, and passes it to the WeChat SDK,
 * which calls onReq or onResp. Every response goes to WxModule, tagged with the static tempFrom. A
 * login response is also packed into a Profile and sent as that origin's result. The activity
 * always finishes afterwards, so it never stays on screen.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.ModuleRegistry;
import unnamed.Profile;
import unnamed.WxModule;

/**
 * The activity WeChat opens with its answer (login or pay): hands the answer to the WeChat module,
 * and a login answer also as the login result of the origin that started it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The origin of the running WeChat login (set by WxApiManager.login). */
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that created
        // the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent returns false when the intent is not one the SDK can handle, and the
        // activity closes at once.
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // If no WxModule is registered, the response is dropped and the activity still finishes.
        WxModule wx = ModuleRegistry.getModule(WxModule.class);
        if (wx != null) {
            wx.handleWxResponse(tempFrom, resp);
            if (resp instanceof SendAuth.Resp) {
                // The login result travels in Profile fields: age holds errCode, username holds
                // errStr, and email holds the authorization code.
                Profile profile = new Profile();
                profile.setAge(resp.errCode);
                profile.setUsername(resp.errStr);
                profile.setEmail(((SendAuth.Resp) resp).code);
                wx.sendResult(tempFrom, profile);
            }
        }
        finish();
    }
}
