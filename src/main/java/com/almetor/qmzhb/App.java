/*
 * Runs the app's start-up in Application.onCreate, once per process and before any activity, in a
 * fixed order. The global context comes first, then the image loader and the MMKV stores. Next
 * come the class warm-up and pair registration that precede the module registry filling, then
 * crash-report settings and ARouter. Last come the activity-lifecycle trackers, the ad-cache
 * events and the ad counter refresh.
 */
package com.almetor.qmzhb;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AppContext;
import unnamed.ClassPreloader;
import unnamed.MmkvProvider;
import unnamed.ModuleRegistry;

/**
 * The app's start: runs the tree's own start-up code in the order it implies.
 */
public class App extends Application {

    /** Kept for the app's life: the preferences hold its change listener only weakly. */
    private unnamed.CrashReportSettings crashReportSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // the image loader the ad templates show through keeps its disk cache in the documents folder set just above
        unnamed.ImageLoaderHelper.initialize(this);
        // the first step of AppInitializer2.init(), which does not build yet; the modules (UserManager) open MMKV stores
        MmkvProvider.getInstance().init();
        ClassPreloader.warmUpAll();
        unnamed.ClassPairRegistrar.registerAll();
        // Comes after the warm-up and registration above, so the modules that ComponentManager
        // looks up are registered from this point on.
        ModuleRegistry.initModules(this);
        crashReportSettings = new unnamed.CrashReportSettings();
        crashReportSettings.initialize(this);
        ARouter.init(this);
        registerActivityLifecycleCallbacks(unnamed.AdActivityManager.getInstance());
        // the activity in front, which the Baidu splash shows in (its callers' ActivityHolder)
        registerActivityLifecycleCallbacks(new unnamed.ForegroundTracker(unnamed.AppBootstrap.getConfig()));
        // the global ad config (GlobalAdConfigManager) posts BidInfoChecker; its bid-cache switch starts the cache monitor
        new unnamed.AdCacheSwitcher().registerEvents();
        unnamed.AdCounter.getInstance().refreshCounters();
    }
}
