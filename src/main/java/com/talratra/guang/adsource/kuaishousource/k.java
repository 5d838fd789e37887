/*
 * Registers a config that pairs KsAdSdkAdapter with KsLoaderFactory under platform id 30002 during
 * androidx.startup. Startup calls create, create calls initSdk, and initSdk takes the config from
 * newAdSourceInfo and passes it to AdPlatformManager.registerConfig. The dependency list is empty,
 * so this initializer has no prerequisites. Each method measures its own duration with
 * System.currentTimeMillis and compares it against a constant shared within the class.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.KsLoaderFactory;
import unnamed.AdPlatformConfig;
import unnamed.AdPlatformManager;
import unnamed.KsAdSdkAdapter;
import unnamed.StringDecoder;

public class k implements Initializer {

    /**
     * Creates a new config on every call, so repeated initSdk calls register separate objects.
     * Name and appKey are decoded through StringDecoder.
     */
    private AdPlatformConfig newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdPlatformConfig config = new AdPlatformConfig();
        config.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        config.sdkClass = KsAdSdkAdapter.class;
        config.loaderFactoryClass = KsLoaderFactory.class;
        config.platformId = 30002;
        config.appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1702444587547L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * Called by androidx.startup. The Boolean from initSdk becomes the result object for this
     * initializer.
     */
    @Override  // androidx.startup.Initializer
    @NonNull
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean result = this.initSdk(context);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1702444587547L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * An empty list means this initializer waits on no other initializer.
     */
    @Override  // androidx.startup.Initializer
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1702444587547L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Returns TRUE once registration returns. A failure in newAdSourceInfo or registerConfig
     * propagates rather than producing FALSE.
     */
    @NonNull
    public Boolean initSdk(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdPlatformConfig config = this.newAdSourceInfo();
        // The config is fully populated before this call, so the manager never receives it
        // half-filled.
        AdPlatformManager.registerConfig(config);
        Boolean result = Boolean.TRUE;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1702444587547L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
