/*
 * Wraps another Handler and passes each message straight to its handleMessage, printing and
 * swallowing any Exception so that message handling goes on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 安全Handler代理类
 * <p>
 * 异常安全的Handler包装器，消息处理时自动捕获异常，防止应用崩溃
 */
public class SafeHandlerDelegate extends Handler
{
    /**
     * 委托的Handler实例
     */
    private Handler delegate;

    /**
     * 构造方法
     *
     * @param handler 要委托的Handler实例
     */
    public SafeHandlerDelegate(Handler handler)
    {
        this.delegate = handler;
    }

    @Override
    public void handleMessage(Message msg)
    {
        try
        {
            delegate.handleMessage(msg);
        } catch (Exception e)
        {
            // Errors such as OutOfMemoryError are not Exceptions and still propagate.
            e.printStackTrace();
        }
    }
}
