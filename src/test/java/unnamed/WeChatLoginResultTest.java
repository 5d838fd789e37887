package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WeChatLoginResultTest {

    /** A failed login of an origin other than 1 reaches the listener registered as the primary one, with its code. */
    @Test
    public void aFailedLoginReachesThePrimaryListener() {
        List<String> heard = new ArrayList<>();
        DelegatingLoginListener primary = new DelegatingLoginListener();
        primary.setDelegate(new WxLoginCallback() {
            @Override
            public void onFailure(Profile cause) {
                heard.add("failure " + cause.getUsername());
            }

            @Override
            public void onUserInfo(UserInfo user) {
                heard.add("user " + user.getUserId());
            }

            @Override
            public void onResp(BaseResp rsp) {
            }
        });
        CallbackHub hub = new CallbackHub(new ArrayList<>(), new ArrayList<>(), primary);
        Profile cancelled = new Profile();
        cancelled.setAge(BaseResp.ErrCode.ERR_USER_CANCEL);
        cancelled.setUsername("cancelled");
        hub.getListener(2).onFailure(cancelled);
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        hub.getListener(0).onUserInfo(user);
        assertEquals(List.of("failure cancelled", "user u1"), heard);
    }
}
