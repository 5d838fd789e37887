/*
 * Serves as the single entry point for third-party sign-in. Each method resolves an Activity from
 * the given Context, falling back to the top of ActivityStackManager's stack, and hands off to
 * AlipayAuthHelper or WxAuthHelper. login picks WeChat when it is installed and maps its
 * ResultCallback outcomes onto LoginCallback; otherwise it reports an error at once. One instance
 * is shared through InstanceHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 三方登录管理类
 */
public class LoginManager implements AuthProvider, WxAuthProvider, LoginProvider {

    public static LoginManager getInstance() {
        return LoginManager.InstanceHolder.get();
    }

    /**
     * 单例，私有构造
     */
    private LoginManager() {
    }

    @Override
    public void loginWithAlipay(Context context, AlipayAuthCallback callback) {
        // A null context returns without calling the callback, so the caller receives no result in
        // that case.
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);

        // getActivityByContext can give null when the context is not tied to an activity; the top
        // of the activity stack is used instead, and if the stack is empty the call ends silently.
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Checked only after an activity was found, so onError is sent only when an activity
        // exists.
        if (!AppHelper.isAlipayInstalled()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.startAlipayAuth(activity, callback);
    }

    @Override
    public void loginWithWeChat(Context context, ResultCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        if (!AppHelper.isWeChatInstalled(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WxAuthHelper.getUserInfo(activity, callback);
    }

    @Override
    public void login(String scene, Context activity, @Nullable LoginCallback loginCallback) {
        //先验证微信登陆
        if (AppHelper.isWeChatInstalled(activity)) {
            if (loginCallback != null) {
                // onLoginStart is sent before the WeChat flow begins, so it precedes any success
                // or error.
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            loginWithWeChat(activity, new DefaultResultCallback() {
                @Override
                public void onSuccess(CallbackResult data) {
                    super.onSuccess(data);
                    if (loginCallback != null) {
                        loginCallback.onSuccess();
                    }
                }

                @Override
                public void onCancel() {
                    // A user cancel reaches loginCallback as onError, the same as a failure; the
                    // superclass handler runs first in each case.
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });

        } else if (loginCallback != null) {
            loginCallback.onError();
        }
    }


    @Override
    public void openLoginPage(Context context, ResultCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Resolves the activity the same way as the login methods, then passes it and the callback
        // to WxAuthHelper.revokeAuth.
        WxAuthHelper.revokeAuth(activity, callback);
    }

    @Override
    public void prefetchLogin(Context context, AlipayAuthCallback callback) {
    }

    /**
     * 单例构造
     */
    public static class InstanceHolder {

        /**
         * Built when InstanceHolder is initialized on the first get() call; JVM class
         * initialization yields one instance per class loader without explicit locking.
         */
        private final static LoginManager INSTANCE =
                new LoginManager();

        private InstanceHolder() {
        }

        public static LoginManager get() {
            return INSTANCE;
        }

    }
}
