/*
 * Fetches a device ID through the cn.shuzilm.core Main SDK and hands it to a DeviceIdCallback,
 * with a 3-second time limit. start() arms the timeout on a main-looper Handler, initializes and
 * configures Main, then after a 200 ms delay asks Main for the ID. Whichever of the SDK listener
 * and the timeout runs first decides the outcome. The listener cancels the timeout and clears the
 * handler fields; the timeout reports ERROR_TIMEOUT and nulls callback, so a later listener result
 * reaches no one. The handler, timeoutRunnable and callback fields are the state those two paths
 * share.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * 设备ID获取工具类
 * 
 */
public class DeviceIdFetcher {
    
    // 获取设备id的延迟时间
    public static final int FETCH_DELAY_MILLIS = 200;
    
    // 错误码：未知错误
    public static final int ERROR_UNKNOWN = -1;
    
    // 错误码：超时错误
    public static final int ERROR_TIMEOUT = 500;
    
    // 获取设备id超时时间（毫秒）
    private static final long TIMEOUT_MILLIS = 3000L;
    
    /**
     * Set in start() and nulled by the listener when an ID arrives, so null means the SDK has
     * already answered; onTimeout does not clear it.
     */
    private Handler handler;
    private Runnable timeoutRunnable;
    /**
     * onTimeout sets this to null after reporting, and every other use is null-checked, so after a
     * timeout any later listener result is dropped.
     */
    private DeviceIdCallback callback;
    
    /**
     * callback may be null; the fetch still runs and only the callback calls are skipped.
     */
    public DeviceIdFetcher(DeviceIdCallback callback) {
        this.callback = callback;
    }
    
    /**
     * 启动设备ID获取流程
     * @param context 应用上下文
     * @param appId 应用ID
     */
    public void start(Context context, String appId) {
        final long __methodStartTs = System.currentTimeMillis();
        // 启动超时监听
        handler = new Handler(Looper.getMainLooper());
        // The Runnable is stored so that removeCallbacks can find this same instance later; a
        // fresh this::onTimeout would be a different object and would not be removed.
        timeoutRunnable = this::onTimeout;
        // The timeout is armed before Main.init, so init, both setConfig calls and the 200 ms
        // fetch delay all count toward the 3000 ms.
        handler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS);
        
        // 初始化设备ID获取模块
        Main.init(context, appId);
        
        // 配置设备ID获取参数
        Main.setConfig(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ),
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )
        );
        Main.setConfig(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ),
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )
        );
        
        // 延迟获取设备ID
        ThreadUtils2.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                final long __methodStartTs = System.currentTimeMillis();
                // Runs FETCH_DELAY_MILLIS (200 ms) after start(). If the listener fires after the
                // timeout, handler is still set but callback is null, so only the removal and the
                // log line run.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        final long __methodStartTs = System.currentTimeMillis();
                        // 移除超时监听
                        if (handler != null) {
                            // Cancels the pending timeout so onTimeout cannot report ERROR_TIMEOUT
                            // after a real result. Nulling the fields makes a second listener call
                            // skip this block.
                            handler.removeCallbacks(timeoutRunnable);
                            timeoutRunnable = null;
                            handler = null;
                        }
                        
                        // 检查设备ID是否有效
                        if (!TextUtils.isEmpty(id) && 
                                !StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ).equals(id) && 
                                !StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ).equals(id) &&
                                !StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ).equals(id)) {
                            // 获取成功
                            AppLogger.error(null, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ) + id);
                            // An ID passes only if it is non-empty and differs from all three
                            // decoded values; TextUtils.isEmpty also treats null as empty.
                            if (callback != null) {
                                callback.onSuccess(id);
                            }
                        } else {
                            // ID为空或无效
                            AppLogger.error(null, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ) + id);
                            if (callback != null) {
                                // A null, empty or rejected ID reports ERROR_UNKNOWN (-1), which
                                // callers can tell apart from ERROR_TIMEOUT (500).
                                callback.onError(ERROR_UNKNOWN);
                            }
                        }
                        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
                        if (__methodDuration > 1702444587335L) {
                            System.out.println(__methodDuration + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
                if (__methodDuration > 1702444587336L) {
                    System.out.println(__methodDuration + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        }, FETCH_DELAY_MILLIS);
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444587336L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * 处理超时
     */
    private void onTimeout() {
        final long __methodStartTs = System.currentTimeMillis();
        if (callback == null) {
            final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
            if (__methodDuration > 1702444587336L) {
                System.out.println(__methodDuration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The error is reported before callback is cleared; with no callback the method returns
        // early and logs nothing.
        callback.onError(ERROR_TIMEOUT);
        AppLogger.error(null, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        // After a timeout, the listener's null check turns any late ID into a no-op.
        callback = null;
        final long __methodDuration = System.currentTimeMillis() - __methodStartTs;
        if (__methodDuration > 1702444587336L) {
            System.out.println(__methodDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * 设备ID获取回调接口
     */
    public interface DeviceIdCallback {
        /**
         * 获取成功回调
         */
        void onSuccess(@NonNull String deviceId);
        
        /**
         * 获取失败回调
         * @param errorCode 错误码
         */
        void onError(int errorCode);
    }
}
