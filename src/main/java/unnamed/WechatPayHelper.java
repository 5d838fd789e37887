/*
 * Starts a WeChat Pay request from an order bean and turns the SDK's response into a code and
 * message pair. startPay stores the caller's callback in PayManager before sending the request, so
 * the response handler can deliver the result there. parsePayResponse maps a response to result
 * codes 0 to 3, and postPayResult broadcasts a result through the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.talratra.guang.pack.bean.AppWXPayBean;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：微信支付管理器
 */
public class WechatPayHelper {

    /**
     * 发送回调事件
     *
     * @param code    结果码
     * @param message 结果信息
     */
    public static void postPayResult(int code, String message) {
        // Subscribers on the default EventBus receive this event. No callback is used here.
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    /**
     * 解析支付结果
     *
     * @param baseResp 支付响应
     * @return 支付结果
     */
    public static Pair<Integer, String> parsePayResponse(BaseResp baseResp) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // 3 is the result for anything not mapped below. It stays 3 when the response type is not
        // 5 or when the error code is unrecognised.
        int result = 3;
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case 0:
                    /**
                     * 支付成功
                     *
                     */
                    result = 0;
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -2:
                    /**
                     * 支付取消
                     */
                    result = 1;
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -1:
                    /**
                     * 支付失败
                     */
                    result = 2;
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                default:
                    // An unrecognised error code keeps result 3 and uses the SDK's errStr when it
                    // is not empty, or a decoded default otherwise. For example, errCode -2 gives
                    // the pair (1, cancel message), while errCode -3 with errStr "x" gives (3,
                    // "x").
                    message = baseResp.errStr != null && !"".equals(baseResp.errStr) ? baseResp.errStr
                            : StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
            }
        }

        return Pair.create(result, message);
    }

    /**
     * 开始调起微信支付
     *
     * @param activity 上下文
     * @param payOrder 订单信息
     * @param callback 支付结果回调
     */
    public static void startPay(Activity activity, AppWXPayBean payOrder, WechatPayCallback callback) {
        // false disables signature checking in the SDK factory. The order's appid is used both
        // here and in the request.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payOrder.appid, false);
        // Compares the installed WeChat's API level with the SDK's minimum level for payment.
        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (isPaySupported) {

            // 设置回调
            PayManager.getInstance().setCallback(callback);

            // 调起微信支付
            PayReq req = new PayReq();
            req.appId = payOrder.appid;
            req.partnerId = payOrder.partnerId;
            req.prepayId = payOrder.prepayId;
            req.packageValue = payOrder.replacePackage;
            req.nonceStr = payOrder.nonceStr;
            req.timeStamp = payOrder.timestamp;
            req.sign = payOrder.sign;
            // When the request cannot be sent, the stored callback gets result 3 right away and is
            // then cleared, so a later response cannot reach it.
            if (!api.sendReq(req))
            {
                PayManager.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[]{},
                        new byte[]{})));
                PayManager.getInstance().setCallback(null);
            }

        } else {
            // 提示微信版本不支持
            callback.onResult(Pair.create(3, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            PayManager.getInstance().setCallback(null);
            AccountHelper.showMessage(activity, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
