/*
 * Callbacks for a WeChat login: a failure cause, the user info, or the raw response.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WxLoginCallback {

    void onFailure(Profile cause);

    void onUserInfo(UserInfo user);

    void onResp(BaseResp rsp);

}
