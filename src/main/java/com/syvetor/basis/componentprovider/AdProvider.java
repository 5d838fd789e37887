/*
 * Steps of the ad SDK start, for the app's start-up to call in order. setup records whether the
 * position fetch waits. preInit builds the SDK config from the launch settings and makes the
 * platform manager with it, and init starts the platform adapters. The version getters read the
 * application provider's config.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.AdPlatformManager;
import unnamed.AdSdkConfigFactory;
import unnamed.LaunchConfig;
import unnamed.AppBootstrap;
import unnamed.ApplicationProvider;

/**
 * The ad SDK as the start sets it up (AppInitializer2): before consent the platforms' position fetch is deferred
 * and the platform manager is made; after consent the platform adapters start.
 */
public class AdProvider {

    public int getSDKVersionCode() {
        return ApplicationProvider.getInstance().getConfig().getSDKVersionCode();
    }

    public String getSdkVersionName() {
        return ApplicationProvider.getInstance().getConfig().getSdkVersionName();
    }

    /** A start before consent defers the position fetch until GlobalAdConfigManager.scheduleInit. */
    public void setup(Application application, boolean deferred) {
        AppBootstrap.getConfig().fetchDeferred = deferred;
    }

    /** The launch settings build the app's ad SDK config (AdSdkConfigFactory fills AppBootstrap.getConfig). */
    public void preInit(Application application, LaunchConfig config) {
        // The manager is made here from the built config; init and setTestDeviceId reach it later
        // through AppBootstrap's config.
        AdPlatformManager.getInstance(AdSdkConfigFactory.getInstance().buildConfig(config));
    }

    public void init(Application application, LaunchConfig config) {
        AdPlatformManager.getInstance(AppBootstrap.getConfig()).initAdapters();
    }

    /** A debug build runs the platforms in their debug mode. */
    public void setTestDeviceId(String deviceId) {
        AdPlatformManager.getInstance(AppBootstrap.getConfig()).setDebugMode(true);
    }
}
