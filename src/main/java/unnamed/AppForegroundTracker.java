/*
 * Tracks whether the app is in the foreground by counting started activities, and reacts to each
 * switch between foreground and background. The first activity to start marks a return to the
 * foreground: it starts the usage timer, and if the app was in the background longer than a
 * configured timeout it may route to another page, then starts a task that re-posts itself every
 * 10 seconds. The last activity to stop records the background time, stops the timer and may
 * schedule delayed work. Created activities can be pushed onto ActivityStackManager and are
 * removed from it when destroyed. Everything hangs off one instance whose callbacks are registered
 * with registerLifecycleCallbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：监听应用前后台状态切换
 */
public class AppForegroundTracker {

    /**
     * 启动的活动数量
     */
    private int startedCount;
    /**
     * 前台时间
     */
    private long foregroundTime = System.currentTimeMillis();
    /**
     * 后台时间
     */
    private long backgroundTime = -1L;

    /**
     * 轮询次数，每次增加 10 秒
     */
    private int pollCount = 0;

    /**
     * 空闲任务
     */
    private Runnable idleTask = () -> {
    };

    /**
     * 轮询任务
     */
    private Runnable pollTask = () -> runPollTask();

    /**
     * Adds 10 to pollCount and posts itself again after 10 seconds, so once posted it keeps
     * running in a chain. pollCount is only increased here, so it holds the total seconds counted
     * across every chain.
     */
    private void runPollTask() {

        // 每次 + 10S
        pollCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + pollCount;
        MainThreadExecutor.postDelayed(pollTask, 10 * 1000L);
    }

    /**
     * Returns true when the activity's local class name is in ignoredActivities. Otherwise, when
     * the full class name contains AdConfigKeys.cacheKeyBa, it asks a class loaded by name from
     * AdConfigKeys.cacheKeyAx.
     */
    private boolean isExcludedActivity(Activity activity) {
        String localClassName = activity.getLocalClassName();
        if (ignoredActivities.contains(localClassName)) {
            return true;
        }

        String className = activity.getClass().getName();
        if (className.contains(AdConfigKeys.cacheKeyBa)) {
            try {
                Class<?> aClass = Class.forName(AdConfigKeys.cacheKeyAx);
                Method isExcludedMethod = aClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Activity.class);
                // The method is invoked with a null target, so it must be static. Its Boolean
                // result is the answer.
                return (Boolean) isExcludedMethod.invoke(null, activity);
            } catch (Exception e) {
                // Any reflection failure is printed and falls through to false, so the activity is
                // then treated as not excluded.
                e.printStackTrace();
            }
        }

        return false;
    }

    public static class SingletonHolder {
        // 单例实例
        private static final AppForegroundTracker instance = new AppForegroundTracker();

        // 防止外部直接实例化
        private SingletonHolder() {
        }

        // 获取单例实例的公共方法
        public static AppForegroundTracker getInstance() {
            return instance;
        }
    }

    /**
     * Built through SingletonHolder while this class initializes, before ignoredActivities is
     * filled. That works because the constructor does not read the list.
     */
    private static final AppForegroundTracker instance = AppForegroundTracker.SingletonHolder.getInstance();
    private static final List<String> ignoredActivities = new ArrayList<>();

    static {
        // 忽略的活动名称
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AppForegroundTracker() {
    }

    public static AppForegroundTracker getInstance() {
        return instance;
    }

    /**
     * Should be called once with the Application. Each call registers another callback set, which
     * would count every activity start and stop again.
     */
    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                String localClassName = activity.getLocalClassName();
                // Only activities whose local name contains one of the two decoded fragments are
                // pushed. The one named by the main component's getIgnoredActivityName is skipped.
                if (localClassName.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        || localClassName.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{})))
                {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getMainComponent().getIgnoredActivityName(), localClassName)) {
                        return;
                    }
                    ActivityStackManager.getInstance().push(activity);
                }

                // A newly created MainActivity clears backgroundTime to the -1 sentinel, so the
                // next first start is not handled as a return from the background.
                if (activity instanceof MainActivity) {
                    // 重置后台时间
                    backgroundTime = -1L;
                    // 启动用户行为数据收集
                    if (!SettingsStore.getInstance().isOptOutFlag()) {
                        AppInitializer2.getInstance().enableDataCollection();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // When one activity opens another, the new one starts before the old one stops, so
                // the count goes 1, 2, 1 and never reaches 0 in between. Only a real move to the
                // foreground makes it reach 1 here.
                startedCount++;
                if (startedCount == 1) {
                    // 启动用户停留计时器
                    UsageTimer.getInstance().start();
                    // 从后台切回前台
                    foregroundTime = System.currentTimeMillis();
                    // backgroundTime is -1 on a cold start or after a reset, so the timeout check
                    // runs only after an earlier background switch.
                    if (backgroundTime != -1L) {
                        String excludedMessage = StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + isExcludedActivity(activity);
                        if (!isExcludedActivity(activity)) {
                            // The stored value is in seconds and is widened to long before
                            // multiplying. A negative value falls back to
                            // AdConfigKeys.timeoutMillis. For example, a value of 30 gives 30000
                            // ms, and returning 45000 ms after going to the background passes the
                            // check.
                            long cacheTimeout = SettingsStore.getInstance().getCachedIntValue() * 1000L;
                            if (cacheTimeout < 0) {
                                cacheTimeout = AdConfigKeys.timeoutMillis;
                            }
                            // 判断是否已经超时
                            if (foregroundTime - backgroundTime > cacheTimeout
                                    && SettingsStore.getInstance().isSwitchOn()) {
                                // The route is opened only when the opt-out flag is set and the
                                // foreground component does not block routing. withTransition(0,
                                // 0) passes zero for both transition animations.
                                if (SettingsStore.getInstance().isOptOutFlag()) {
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    // 超时后跳转页面
                                    if (!ComponentManager.Companion.getInstance().getForegroundComponent().isRouteBlocked()) {
                                        ARouter.getInstance()
                                                .build(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}))
                                                .withTransition(0, 0)
                                                .navigation(activity);
                                    }
                                }
                            }
                        }

                        // 重置后台时间
                        backgroundTime = -1L;
                    }

                    // Cancels the work queued on the last background switch, if it has not run
                    // yet.
                    MainThreadExecutor.removeCallbacks(idleTask);

                    // Runs the poll at once; from then on it re-posts itself every 10 seconds.
                    MainThreadExecutor.post(pollTask);
                    if (!isExcludedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getForegroundComponent().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStackManager.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String titleText = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Reaching 0 means no activity is visible, so the app has gone to the background.
                startedCount--;
                if (startedCount == 0) {
                    // 停止用户停留计时器
                    UsageTimer.getInstance().stop();
                    // 从前台切到后台，记录后台时间
                    backgroundTime = System.currentTimeMillis();

                    SpStore spCache = SpStore.openCache(AppHelper.getApplication());
                    String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                    boolean everShutdown = spCache.getBoolean(key, false);
                    String interval = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    int intervalSeconds = spCache.getInt(interval, 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tipMessage = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + everShutdown + intervalSeconds;
                    // The delayed work is queued only when the stored shutdown flag is false, the
                    // remote or local enable check is false, and the stored interval is positive.
                    // The interval is converted from seconds to milliseconds before scheduling.
                    if (!everShutdown && !SettingsStore.getInstance().isEnabledByRemoteOrLocal()) {
                        if (intervalSeconds > 0) {
                            MainThreadExecutor.scheduleDelayed(idleTask, intervalSeconds * 1000);
                            MainThreadExecutor.postDelayed(pollTask, 10 * 1000L);
                        }
                    }
                    // Called on every switch to the background, whatever the stored values are.
                    ComponentManager.Companion.getInstance().getForegroundComponent().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // 从栈中移除
                ActivityStackManager.getInstance().remove(activity);
            }
        });

    }

}
