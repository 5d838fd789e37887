/*
 * Static wrappers over the default greenrobot EventBus that register and unregister subscribers
 * and post integer codes wrapped in DataEvent. DataEvent is the same event type that CoreManager
 * posts with codes 1, 2 and 3. Each wrapper times its call and prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线工具类
 */
public class EventBusHelper {

    /**
     * 注册监听器
     * @param subscriber 订阅者
     */
    public static void registerListener(Object subscriber) {
        long startTime = System.currentTimeMillis();
        // Each register should be matched by unregisterListener when the subscriber goes away;
        // otherwise the default bus keeps a reference to it.
        EventBus.getDefault().register(subscriber);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587627L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消注册监听器
     * @param subscriber 订阅者
     */
    public static void unregisterListener(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587627L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postEvent(int event) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new DataEvent(event));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587627L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
