/*
 * Shows a modal dialog rather than a menu section; it reads the registered config module at call
 * time and prints one field per line.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.AppConfigModule;
import unnamed.ModuleRegistry;

/**
 * Debug menu: the SDK's information (its version, product, channel, app id and device id) as the config module gives it.
 */
public class SdkInformationDisplay {

    public static void show(Activity activity) {
        // A null module is handled: the dialog then shows only the notice and calls none of the
        // getters.
        AppConfigModule config = ModuleRegistry.getModule(AppConfigModule.class);
        String text = config == null ? "No SDK config module" : "SDK version: " + config.getSdkVersionName()
                + " (" + config.getSDKVersionCode() + ")\nProduct: " + config.getProductId()
                + "\nChannel: " + config.getChannel() + "\nApp id: " + config.getAppId()
                + "\nDevice id: " + config.getDeviceId();
        // The OK button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle("SDK information").setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
