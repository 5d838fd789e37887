/*
 * Wraps two WeChat operations of the Umeng share SDK: removing the stored authorization and
 * fetching the user's profile. Each one turns the SDK's listener events into calls on a
 * ResultCallback. Both methods get the UMShareAPI instance for the given Activity and pass it an
 * anonymous UMAuthListener, so results arrive later through that listener rather than as return
 * values. A null callback is allowed, because every reporting branch checks it first and then does
 * nothing. The onStart event is ignored in both flows.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WxAuthHelper {
    /**
     * Removes the WeChat authorization held by the SDK. The outcome is reported asynchronously,
     * and success carries no data.
     */
    public static void revokeAuth(
            final Activity activity,
            final ResultCallback callback
    ) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                if (callback != null) {
                    // A null result signals success, since revoking returns nothing the caller
                    // needs.
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (callback != null) {
                    // Neither the action code nor the throwable is forwarded, so the caller
                    // receives only the decoded text.
                    callback.onError(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Requests the WeChat profile and copies eleven entries of the map the SDK returns into a
     * single CallbackResult.
     */
    public static void getUserInfo(
            final Activity activity,
            final ResultCallback callback
    ) {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                if (callback != null) {
                    CallbackResult cb = new CallbackResult();
                    // Each field is looked up under a decoded key, and map.get yields null for any
                    // key the SDK did not supply, so any field of the result may be null.
                    cb.firstInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.secondInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.thirdInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.fourthInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.fifthInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.sixthInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.seventhInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.eighthInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.ninthInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.tenthInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    cb.eleventhInfo = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    callback.onResult(cb);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                if (callback != null) {
                    // The message is built in this order: decoded text, action code, decoded text,
                    // then the throwable's message, or an empty string when throwable is null.
                    callback.onError(new StringBuilder().append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(action).append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(throwable != null ? throwable.getMessage() : "").toString());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    // Cancellation is passed on without any data.
                    callback.onCancel();
                }
            }
        });
    }
}
