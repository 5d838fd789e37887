/*
 * A callback pair for loading user info: one method for success and one for failure with a
 * message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Told once the user info is in, or that loading it failed.
 */
public interface LoginListener {

    void onUserInfo(UserInfo userInfo);

    void onFailure(String message);
}
