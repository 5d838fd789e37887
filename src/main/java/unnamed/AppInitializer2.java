/*
 * Runs application start-up in two phases on one shared instance. init prepares storage, Umeng
 * pre-init, logging and the foreground tracker. startApp takes the launch config, opens
 * statistics, screen info, Sensors, async cleanup and component routing, then starts services. The
 * heavier launch report (Sensors tracking, full ad and Umeng init, profile upload, install report)
 * runs either at the end of startApp, when SettingsStore.isOptOutFlag() is true, or later through
 * enableDataCollection. The static initialized flag lets enableDataCollection skip that report
 * once startApp or an earlier call has run it.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用初始化类
 */
public class AppInitializer2 {

    /**
     * Taken from the holder, so both getInstance methods return the same object. Construction
     * captures AppHelper.getApplication() once, so the first access must come after AppHelper can
     * supply the Application.
     */
    private static final AppInitializer2 instance = SingletonHolder.getInstance();
    /**
     * Held for the life of the singleton and passed to the SDK set-up calls below.
     */
    private final Application application = AppHelper.getApplication();
    //标记启动上报是否已执行
    private static boolean initialized = false;
    //启动配置
    private LaunchConfig launchConfig;

    private AppInitializer2() {

    }

    /**
     * The holder's static field is created during class initialization, which the first read of
     * AppInitializer2.instance triggers.
     */
    public static class SingletonHolder {

        private static final AppInitializer2 instance = new AppInitializer2();

        private SingletonHolder() {
        }

        public static AppInitializer2 getInstance() {
            return instance;
        }
    }

    public static AppInitializer2 getInstance() {
        return instance;
    }

    /**
     * Reads the Umeng app key from the manifest meta-data and the channel from ChannelUtils.
     * String.valueOf turns a null channel into the text "null" instead of passing null to preInit,
     * and SDK logging follows the debug flag.
     */
    private void initUmengPreInit() {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());

        String umAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        String curChannel = String.valueOf(ChannelUtils.getChannel(application));
        // 友盟预初始化
        UMConfigure.preInit(application, umAppKey, curChannel);

        // 页面采集模式 自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * Expected to run before startApp. The Umeng pre-init here comes ahead of the full
     * UMConfigure.init that initUmengAnalytics may run later, and the foreground tracker is
     * registered on the Application.
     */
    public void init() {
        //初始化mmkv
        MmkvProvider.getInstance().init();

        // 友盟SDK预初始化
        initUmengPreInit();

        //配置日志
        initAdConfig();

        //前后台切换记录器初始化
        AppForegroundTracker.getInstance().registerLifecycleCallbacks(application);
    }

    /**
     * launchConfig is stored first because initComponentRouting and trackAppStart both write its
     * activityClass; a null config fails there with a NullPointerException.
     */
    public void startApp(LaunchConfig config) {
        launchConfig = config;
        // 打开应用统计
        ComponentManager.Companion.getInstance().getStatProvider().openApp();
        // 初始化 屏幕信息
        DisplayUtils.initOnce(application);

        // 初始化神策
        SensorsReporter2.initSensors(application);

        // 启动异步任务
        MainThreadExecutor.execute(() -> {
            // Inside the executed task, the provider refresh is posted separately, while
            // SpStore.clearDefaults runs directly in the task.
            MainThreadExecutor.post(() -> {
                ComponentManager.Companion.getInstance().getAppInfoProvider().refresh();
            });

            //清空一些旧数据
            SpStore.clearDefaults();
        });

        // 初始化组件路由
        initComponentRouting();

        // 注册神策全局属性
        try {
            // Registers the ad SDK version code and name as Sensors super properties so they
            // accompany later events. A JSONException is swallowed, and then no properties are
            // registered.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    ComponentManager.Companion.getInstance().getAdProvider().getSDKVersionCode());
            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    ComponentManager.Companion.getInstance().getAdProvider().getSdkVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (JSONException e) {
        }

        // When this flag is set, the launch report runs now. initialized is set before the call,
        // so a later enableDataCollection returns immediately instead of reporting again.
        if (SettingsStore.getInstance().isOptOutFlag()) {
            // 先赋值标记 防止重复上报
            initialized = true;

            reportLaunchEvent();//平台侦测+打点
        }

        // Services start last, after routing and any launch report, on both branches.
        initService();

    }

    //初始化服务
    private void initService() {
        ComponentManager.Companion.getInstance().getServiceProvider().start();
    }

    /**
     * Pre-initialises the ad provider with setup(application, true) and preInit. The full
     * setup(application, false) and init happen only in trackAppStart, that is, when the launch
     * report runs. MainActivity is set as the home activity before preInit reads the config.
     */
    private void initComponentRouting() {
        ComponentManager.Companion.getInstance().getAdProvider().setup(application, true);

        new ViewState().activateAll();

        // 设置首页
        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().preInit(application, launchConfig);


        // Debug builds register this device as a test device with the ad provider.
        if (DebugConfig.isDebug()) {
            ComponentManager.Companion.getInstance().getAdProvider().setTestDeviceId(DeviceInfoUtils.getDeviceId(application));
        }

        ComponentManager.Companion.getInstance().getStartupProvider().init(application);

    }


    //发送打点
    private void reportLaunchEvent() {
        //1 记录启动数据
        trackAppStart();
        //2 初始化友盟
        initUmengAnalytics();
        // Active reporting needs both a non-empty open id and isStaleDate() returning false;
        // otherwise only the openApp call below is reported.
        String openId = ComponentManager.Companion.getInstance().getAppInfoProvider().getOpenId();

        if (!TextUtils.isEmpty(openId) && !SettingsStore.getInstance().isStaleDate()) {
            ComponentManager.Companion.getInstance().getStatProvider().reportActive();
        }

        //3 业务统计
        ComponentManager.Companion.getInstance().getStatProvider().openApp();


        //4 预加载
        ComponentManager.Companion.getInstance().getPreloadProvider().preload();

        //5 神策注册用户标识
        String deviceId = DeviceInfoUtils.getDeviceId(AppHelper.getApplication());
        // The Sensors identity is the AdConfigKeys.cacheKeyAc prefix plus the StringDecoder part,
        // followed by the device id. enableDataCollection builds the same identity.
        String acKeyRaw = AdConfigKeys.cacheKeyAc + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        SensorsDataAPI.sharedInstance().identify(acKeyRaw + deviceId);

        try {
            JSONObject jsonObject = new JSONObject();
            // The device-id fields are added only for a non-empty id, which also keeps
            // charAt(length - 1) in range. For an id ending in 'F', the stored character is 'f',
            // and that lowercase character is what KeywordMatcher.classify receives, while
            // keywordScore gets the whole id.
            if (!TextUtils.isEmpty(deviceId)) {
                char lastChar = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int group = KeywordMatcher.classify(lastChar);
                int score = KeywordMatcher.keywordScore(deviceId);
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), lastChar);
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), group);
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), score);
            }
            // The manufacturer is added whether or not a device id exists.
            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    Build.MANUFACTURER);
            // Any exception from the JSON puts or the KeywordMatcher calls skips the upload
            // silently, and the install report below still runs.
            SensorsReporter2.uploadProfile(jsonObject, true);
        } catch (Exception e) {

        }
        ComponentManager.Companion.getInstance().getInstallProvider().report(application);

    }

    /**
     * The filter given to Logger.init ignores priority and tag and allows a message only when
     * DebugConfig.isDebug() is true.
     */
    private void initAdConfig() {
        LogConfig logConfig = LogConfig.builder()
                .setEnabled(false)
                .setLevel(0)
                .setDepth(7)
                .setTag(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .build();

        Logger.init(new LogFilter(logConfig) {
            @Override
            public boolean shouldLog(int priority, @Nullable String tag) {
                return DebugConfig.isDebug();
            }
        });
    }

    //启动神策跟踪记录
    private void trackAppStart() {
        //设置渠道
        String channel = ComponentManager.Companion.getInstance().getAppInfoProvider().getChannel();
        // Falls back to ChannelUtils when the provider has no channel, so the start event carries
        // a channel whenever either source has one.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtils.getChannel(AppHelper.getApplication());
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                    channel);
            // Exceptions here are printed and skipped, so a failed track still lets the ad and
            // analytics set-up below proceed.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Full ad provider set-up: setup with false, MainActivity again as the home activity, then
        // init. runAfterLaunch afterwards notifies the startup provider through onLaunched.
        ComponentManager.Companion.getInstance().getAdProvider().setup(application, false);
        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdProvider().init(application, launchConfig);

        ComponentManager.Companion.getInstance().getAnalyticsProvider().init(AppHelper.getApplication());

        runAfterLaunch();
    }

    public void runAfterLaunch() {
        ComponentManager.Companion.getInstance().getStartupProvider().onLaunched();
    }

    /**
     * 注册友盟统计
     */
    private void initUmengAnalytics() {
        String channel = String.valueOf(ChannelUtils.getChannel(AppHelper.getApplication()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // Debug builds report the version from SettingsStore's parsed config, release builds the
        // AdConfigKeys.sdkVersionCode constant. The string goes to UMCrash and is captured by the
        // crash callback.
        String sdkVersionCode = Integer.toString(DebugConfig.isDebug() ? SettingsStore.getInstance().getParsedConfigInt() : AdConfigKeys.sdkVersionCode);
        String umAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        UMConfigure.init(AppHelper.getApplication(), umAppKey, channel, 1, AdConfigKeys.cacheKeyAv);
        UMCrash.setAppVersion(versionName, sdkVersionCode, versionCode);
        // The callback returns the value captured at registration, so a later change to the
        // setting does not affect crash reports in this process.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + sdkVersionCode;
            }
        });
        FileLogger.getInstance().log(channel,versionName,sdkVersionCode);
    }


    /**
     * The static flag is checked and set before any work, so repeated calls, and calls after a
     * report from startApp, return early. The method then stores the flag through setFlagTrue,
     * runs the launch report, enables Sensors data collection and sets the user identity again
     * with the same prefix-plus-device-id scheme.
     */
    public void enableDataCollection() {
        //只能启动一次
        if (initialized) return;
        initialized = true;

        SettingsStore.getInstance().setFlagTrue();

        // 发送启动上报
        reportLaunchEvent();

        //开启神策数据采集
        SensorsDataAPI.sharedInstance().enableDataCollect();
        //确保有用户标识
        String rawKeyTest = AdConfigKeys.cacheKeyAc + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String testDeviceId = DeviceInfoUtils.getDeviceId(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(rawKeyTest + testDeviceId);
    }
}
