/*
 * Registers a config that pairs PangleAdapter with PangleLoaderFactory under platform id 30001
 * when androidx.startup calls create. create delegates to initSdk, which builds and registers the
 * config inline rather than through a helper. The dependency list is empty, so no other
 * initializer has to run first.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.PangleLoaderFactory;
import unnamed.AdPlatformConfig;
import unnamed.AdPlatformManager;
import unnamed.PangleAdapter;
import unnamed.StringDecoder;

public class C implements Initializer {

    /**
     * Takes no Context, so create's Context is not passed on. Returns TRUE once registerConfig
     * returns; any exception propagates.
     */
    @NonNull
    public Boolean initSdk() {
        long startTime = System.currentTimeMillis();
        AdPlatformConfig config = new AdPlatformConfig();
        // Name and appKey are both produced by StringDecoder at registration time.
        config.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        config.sdkClass = PangleAdapter.class;
        config.loaderFactoryClass = PangleLoaderFactory.class;
        config.platformId = 30001;
        config.appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Called only after every field is assigned, so the manager receives a fully populated
        // config.
        AdPlatformManager.registerConfig(config);
        Boolean result = Boolean.TRUE;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1702444586868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * androidx.startup entry point; its return value is the Boolean from initSdk.
     */
    @Override  // androidx.startup.Initializer
    @NonNull
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean result = this.initSdk();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if(elapsed > 1702444586868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * An empty list means startup imposes no ordering on this initializer.
     */
    @Override  // androidx.startup.Initializer
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1702444586868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }
}
