/*
 * Connects the app to the WeChat open SDK for login and payment. login adds the caller's callback
 * to one of two lists chosen by fromType. It answers at once with the stored user when already
 * logged in, reports a failure when the package check fails, and otherwise sends an auth request.
 * reportOrder turns a pay JSON into a PayReq and keeps the callback in payCallback until
 * handleWxResponse gets a type 5 response, maps its error code to a state and clears it. Other
 * responses, login results and failures go to the listener that CallbackHub returns for a
 * fromType.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxApiManager extends AppContextHolder implements WxModule {
    
    /**
     * Callbacks for every fromType other than 1.
     */
    private final List<WxLoginCallback> defaultCallbacks = new ArrayList<>();
    /**
     * Callbacks for fromType 1.
     */
    private final List<WxLoginCallback> loginCallbacks = new ArrayList<>();
    /**
     * Set only between a sent pay request and its response or send failure, and null otherwise. A
     * type 5 response that arrives while this is null is passed to a login listener instead.
     */
    private PayResultCallback payCallback;
    
    private DelegatingLoginListener requestHelper = new DelegatingLoginListener();
    /**
     * Built over the same list instances that login appends to, so callbacks added later reach it
     * without any re-registration.
     */
    private final CallbackHub dispatcher = new CallbackHub(defaultCallbacks, loginCallbacks, requestHelper);

    private void sendLoginResult(int tempFrom, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        Profile profile = new Profile();
        profile.setAge(0);
        Profile.Address location = new Profile.Address();
        location.setNumber(userInfo.getSex());
        location.setNote(userInfo.getHeadImgUrl());
        location.setUnit(userInfo.getWeixinName());
        profile.setAddress(location);
        profile.setEmail(userInfo.getAccessToken());
        profile.setPhone(userInfo.getWeixinUnionId());
        profile.setCountry(userInfo.getWeixinOpenId());
        profile.setActive(true);

        AppLogger.warn(null, KeyDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored user is delivered through onUserInfo on the listener that CallbackHub picks
        // for tempFrom.
        dispatcher.getListener(tempFrom).onUserInfo(userInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Maps 1 to 1 and any other value, such as 0 or 3, to 2.
     */
    public static int mapFromType(int type) {
        long startTime = System.currentTimeMillis();
        int result = type == 1 ? 1 : 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportOrder(Context context, String payJson, PayResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // Parsing runs before any check, so if it throws, no callback is called.
        AppWXPayBean payBean = JSON.parseObject(payJson, AppWXPayBean.class);
        //构建订单
        if (!AppUtils2.isPackageInstalled(context, KeyDecoder.decode(new byte[]{}, new byte[]{}))) {
            // State 2 is reported both when the package check fails and when the SDK API level is
            // too low for payment.
            callback.onError(2, KeyDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586849L) {
                System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.appid, false);
        // Payment goes ahead only when the reported API level is at least 570425345; any lower
        // level falls to state 2.
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sending so that the asynchronous response can find it.
            payCallback = callback;
            PayReq request = new PayReq();
            request.appId = payBean.appid;
            request.partnerId = payBean.partnerId;
            request.prepayId = payBean.prepayId;
            request.packageValue = payBean.replacePackage;
            request.nonceStr = payBean.nonceStr;
            request.timeStamp = payBean.timestamp;
            request.sign = payBean.sign;
            // When sendReq returns false, the callback gets state 3 here and is cleared.
            if (!api.sendReq(request)) {
                payCallback.onError(3, KeyDecoder.decode(new byte[]{}, new byte[]{}));
                payCallback = null;
            }
        } else {
            callback.onError(2, KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void handleWxResponse(int tempFrom, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // type 5 is a WeChat pay response
        if (resp.getType() == 5 && payCallback != null) {
            int state;
            String hint = KeyDecoder.decode(new byte[]{}, new byte[]{});
            // The state becomes 0 for success (onSuccess), 1 for a user cancel, 2 for a common
            // error, and 3 for any other code, with errStr as the hint when it is non-empty. For
            // example, ERR_USER_CANCEL leads to onError(1, hint).
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    state = 0;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    hint = KeyDecoder.decode(new byte[]{}, new byte[]{});
                    state = 2;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    hint = KeyDecoder.decode(new byte[]{}, new byte[]{});
                    state = 1;
                    break;
                default:
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        hint = KeyDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        hint = resp.errStr;
                    }
                    state = 3;
                    break;
            }
            if (state == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onError(state, hint);
            }
            // Cleared after one delivery, so a repeated pay response goes to the login listener
            // instead.
            payCallback = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586849L) {
                System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Non-pay responses, and pay responses with no pending payment, go to the listener for
        // tempFrom.
        dispatcher.getListener(tempFrom).onResp(resp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void registerCallback(WxLoginCallback wxLoginListener) {
        long startTime = System.currentTimeMillis();
        // Replaces the delegate of the listener shared with CallbackHub and adds nothing to either
        // callback list.
        requestHelper.setDelegate(wxLoginListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(Context context, int fromType, WxLoginCallback loginCallback) {
        long startTime = System.currentTimeMillis();
        // Callbacks are appended on every call with no duplicate check, and no shown code removes
        // them.
        if (fromType == 1) {
            loginCallbacks.add(loginCallback);
        } else {
            defaultCallbacks.add(loginCallback);
        }
        // 先检查是否已经登录
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            // When the user is logged in but the stored user info is null, the flow goes on to
            // WeChat authorization.
            if (userInfo != null) {
                sendLoginResult(fromType, userInfo);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444586849L) {
                    System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 未登录则继续微信授权流程
        if (!AppUtils2.isPackageInstalled(context, KeyDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A failure profile uses age -1, the same as the default that sendResult builds for a
            // null profile.
            Profile profile = new Profile();
            profile.setAge(-1);
            profile.setUsername(KeyDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.warn(null,profile.getUsername());
            sendResult(fromType, profile);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586849L) {
                System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The app id comes from the config's clearAdCache method; the true argument is the SDK's
        // signature-check flag.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, AppBootstrap.getConfig().clearAdCache(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = KeyDecoder.decode(new byte[]{}, new byte[]{});
        req.state = KeyDecoder.decode(new byte[]{}, new byte[]{});
        wxApi.sendReq(req);
        // Stored in a static field after sending, so a later login overwrites the fromType that
        // its response will be matched to.
        WXEntryActivity.tempFrom = fromType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendResult(int fromType, Profile profile) {
        long startTime = System.currentTimeMillis();
        // A null profile is replaced by a failure profile with age -1 and a fixed username, so a
        // listener never receives null.
        if (profile == null) {
            profile = new Profile();
            profile.setAge(-1);
            profile.setUsername(KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        WxLoginCallback callback = dispatcher.getListener(fromType);
        // Every result passed through this method is reported as onFailure, whatever the profile
        // holds.
        callback.onFailure(profile);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
