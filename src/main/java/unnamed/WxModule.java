/*
 * login and sendResult both carry a fromType int, and handleWxResponse takes an int with the SDK's
 * BaseResp. Paying goes through reportOrder with a JSON string and a PayResultCallback.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The WeChat module: login, pay, and WeChat's answers.
 */
public interface WxModule extends RegistryModule {

    void reportOrder(Context context, String payJson, PayResultCallback callback);

    void handleWxResponse(int tempFrom, BaseResp resp);

    void registerCallback(WxLoginCallback wxLoginListener);

    void login(Context context, int fromType, WxLoginCallback loginCallback);

    void sendResult(int fromType, Profile profile);
}
