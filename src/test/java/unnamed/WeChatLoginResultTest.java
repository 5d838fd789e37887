/*
 * Checks that CallbackHub routes a user-info result to the primary DelegatingLoginListener, which
 * passes it on to its delegate. It runs as a plain JUnit test, without Robolectric.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WeChatLoginResultTest {

    /** The user info of a login of an origin other than 1 reaches the listener registered as the primary one. */
    @Test
    public void aLoggedInUserReachesThePrimaryListener() {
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
        // With both lists empty, the primary listener is the only listener given to the hub.
        CallbackHub hub = new CallbackHub(new ArrayList<>(), new ArrayList<>(), primary);
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        // Origin 0 is not 1, so this is the case routed to the primary listener.
        hub.getListener(0).onUserInfo(user);
        assertEquals(List.of("user u1"), heard);
    }
}
