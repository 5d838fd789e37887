/*
 * Fans out WeChat SDK responses (BaseResp), failure profiles and user info from one callback
 * object to groups of WxLoginCallback listeners. The constructor builds two dispatchers and
 * getListener hands one out by type. Both route onFailure the same way: a null profile or one
 * whose isAgeZero is false is forwarded as a failure at once, and so is an active zero-age
 * profile, while an inactive zero-age profile first triggers an asynchronous UserService request
 * whose user info or error is forwarded later. Failure and user-info dispatches empty the listener
 * list afterwards, but onResp does not. LoginAwareDispatcher also notifies a primary listener that
 * is never removed.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class CallbackHub {
    /**
     * Built once and shared by every getListener(1) call, so all those callers feed the same
     * listener list.
     */
    private final WxLoginCallback listenerGroup;
    /**
     * Shared by every call with a type other than 1; it also reaches the primary listener passed
     * to the constructor.
     */
    private final WxLoginCallback primaryGroup;

    /**
     * Only the list references are stored, so listeners added to these lists later are still
     * reached, and the dispatchers' clear() calls empty the caller's own lists.
     */
    public CallbackHub(List<WxLoginCallback> loginListeners, List<WxLoginCallback> listeners, WxLoginCallback primary) {
        listenerGroup = new PlainDispatcher(listeners);
        primaryGroup = new LoginAwareDispatcher(primary, loginListeners);
    }

    /** Type 1 selects the plain dispatcher; any other type the one with a primary listener (as WxApiManager groups them). */
    public WxLoginCallback getListener(int type) {
        long startTime = System.currentTimeMillis();
        // Type 2 and the final else return the same primaryGroup, so any value other than 1, such
        // as 0 or -5, gives the primary dispatcher.
        if (type == 1) {
            WxLoginCallback group = listenerGroup;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return group;
        } else if (type == 2) {
            WxLoginCallback group = primaryGroup;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return group;
        } else {
            WxLoginCallback group = primaryGroup;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return group;
        }
    }

    /**
     * Stateless apart from the shared list; it holds no primary listener, so a dispatch with an
     * empty list reaches nobody.
     */
    public static final class PlainDispatcher implements WxLoginCallback {
        private final List<WxLoginCallback> listeners;

        public PlainDispatcher(List<WxLoginCallback> callbacks) {
            this.listeners = callbacks;
        }

        // Forwards the result to every listener once, then forgets them.
        private void dispatchResult(Profile profile) {
            long startTime = System.currentTimeMillis();
            // Null entries are skipped rather than removed; the clear() below drops them anyway.
            for (WxLoginCallback li : listeners) {
                if (li != null) {
                    li.onFailure(profile);
                }
            }
            // Emptying the list after a failure means listeners that were already told are not
            // told again by a later failure or user-info dispatch.
            listeners.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns a failed user-info request into a failure profile: a YGServerError with error code
         * 401 gives age 401, and any other VolleyError, such as a timeout, gives age -1. Either
         * way the profile is sent through dispatchResult, which notifies and then clears the
         * listeners.
         */
        private void handleError(VolleyError volleyError) {
            long startTime = System.currentTimeMillis();
            Profile fakeProfile = new Profile();
            if (volleyError instanceof YGServerError) {
                fakeProfile.setAge(((YGServerError) volleyError).getErrorCode());
            } else {
                fakeProfile.setAge(-1);
            }
            // The error message becomes the username, so listeners can read the failure text from
            // the profile.
            fakeProfile.setUsername(volleyError.getMessage());
            dispatchResult(fakeProfile);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Success path of the asynchronous request. It logs the info and passes it to onUserInfo,
         * which notifies and then clears the listeners.
         */
        private void handleUserInfo(Profile primaryProfile, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            onUserInfo(userInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Routes a login result three ways. A null or non-zero-age profile fails at once. An
         * active zero-age profile is also forwarded through onFailure at once. An inactive
         * zero-age profile waits for user info, and this call returns before the listeners hear
         * anything.
         */
        @Override
        public void onFailure(Profile profile) {
            long startTime = System.currentTimeMillis();
            // Null is checked first, so isAgeZero is never called on a null profile.
            if (profile == null || !profile.isAgeZero()) {
                if (profile == null) {
                    // A null result is replaced by a profile with age -1, matching what
                    // handleError uses for non-server errors, so listeners never receive null.
                    profile = new Profile();
                    profile.setAge(-1);
                    profile.setUsername(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(profile);
            } else if (!profile.isActive()) {
                // Load the user info first and dispatch once it arrives or fails.
                final Profile primaryProfile = profile;
                // The lambdas keep this dispatcher alive until the request answers. The listener
                // list is left intact until then, so listeners added in the meantime will also get
                // the result.
                ModuleRegistry.getModule(UserService.class).requestUserInfo(profile,
                        info -> handleUserInfo(primaryProfile, info), e -> handleError(e));
            } else {
                // An already active profile needs no lookup and goes straight to the listeners'
                // onFailure.
                dispatchResult(profile);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586852L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Delivers the user info to each non-null listener and then empties the list, like a
         * failure dispatch, so this also ends the listeners' registration.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            for (WxLoginCallback li : listeners) {
                if (li != null) {
                    li.onUserInfo(userInfo);
                }
            }
            listeners.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Unlike the other two dispatches, this one keeps the list, so the same listeners go on to
         * receive the later failure or user-info result.
         */
        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            for (WxLoginCallback li : listeners) {
                if (li != null) {
                    li.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Behaves like PlainDispatcher except that a primary listener is notified before the list on
     * every dispatch and survives every clear().
     */
    public static final class LoginAwareDispatcher implements WxLoginCallback {
        private final List<WxLoginCallback> listeners;
        /**
         * May be null; every use checks it first. It is never reassigned after construction.
         */
        private WxLoginCallback primaryListener;

        public LoginAwareDispatcher(WxLoginCallback primaryListener, List<WxLoginCallback> listeners) {
            this.listeners = listeners;
            this.primaryListener = primaryListener;
        }

        // Forwards the result to the primary listener and every other listener, then forgets the others.
        private void dispatchResult(Profile profile) {
            long startTime = System.currentTimeMillis();
            // The primary listener goes first, so it sees each failure before any listener in the
            // list.
            WxLoginCallback wxLoginCallback = primaryListener;
            if (wxLoginCallback != null) {
                wxLoginCallback.onFailure(profile);
            }
            for (WxLoginCallback li : listeners) {
                if (li != null) {
                    li.onFailure(profile);
                }
            }
            // Only the list is cleared; the primary listener stays and also receives every later
            // failure.
            listeners.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same mapping as in PlainDispatcher: a YGServerError code becomes the age, any other
         * error gives -1 and the message becomes the username. Here the result also reaches the
         * primary listener.
         */
        private void handleError(VolleyError volleyError) {
            long startTime = System.currentTimeMillis();
            Profile fakeProfile = new Profile();
            if (volleyError instanceof YGServerError) {
                fakeProfile.setAge(((YGServerError) volleyError).getErrorCode());
            } else {
                fakeProfile.setAge(-1);
            }
            fakeProfile.setUsername(volleyError.getMessage());
            dispatchResult(fakeProfile);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards to this dispatcher's onUserInfo, so the primary listener and the list both
         * receive the info.
         */
        private void handleUserInfo(Profile primaryProfile, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            onUserInfo(userInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same three-way routing as PlainDispatcher.onFailure. The only difference is that
         * dispatchResult and onUserInfo here also reach the primary listener.
         */
        @Override
        public void onFailure(Profile profile) {
            long startTime = System.currentTimeMillis();
            // A zero-age profile that is not active skips both branches that dispatch at once and
            // falls through to the asynchronous request below.
            if (profile == null || !profile.isAgeZero()) {
                if (profile == null) {
                    profile = new Profile();
                    profile.setAge(-1);
                    profile.setUsername(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(profile);
            } else if (!profile.isActive()) {
                // Load the user info first and dispatch once it arrives or fails.
                final Profile primaryProfile = profile;
                // The request's success and error lambdas keep this dispatcher, and so the primary
                // listener, reachable until UserService calls one of them.
                ModuleRegistry.getModule(UserService.class).requestUserInfo(profile,
                        info -> handleUserInfo(primaryProfile, info), e -> handleError(e));
            } else {
                // An active zero-age profile is dispatched as it is, so the primary listener and
                // the list receive it through onFailure.
                dispatchResult(profile);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586853L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            // The primary listener is told first and is kept afterwards, so it can receive user
            // info more than once across logins.
            if (primaryListener != null) {
                primaryListener.onUserInfo(userInfo);
            }
            for (WxLoginCallback li : listeners) {
                if (li != null) {
                    li.onUserInfo(userInfo);
                }
            }
            // Clears only the secondary listeners, as in dispatchResult.
            listeners.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            // Read into a local before the null check, as in dispatchResult. The primary listener
            // hears the SDK response before the list.
            WxLoginCallback wxLoginCallback = primaryListener;
            if (wxLoginCallback != null) {
                wxLoginCallback.onResp(baseResp);
            }
            // The list is not cleared here, so these listeners stay registered for the failure or
            // user-info result that may follow.
            for (WxLoginCallback li : listeners) {
                if (li != null) {
                    li.onResp(baseResp);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586853L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
