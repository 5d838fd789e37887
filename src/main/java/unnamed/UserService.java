package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * The user module, found through ModuleRegistry.getModule(UserService.class); LoginServiceImpl implements it.
 */
public interface UserService extends AppModule2 {

    UserInfo getUserInfo();
}
