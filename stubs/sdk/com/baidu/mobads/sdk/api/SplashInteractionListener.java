// Stand-in for the Baidu ad SDK's splash ad listener.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdPresent();

    void onAdClick();

    void onLpClosed();

    void onAdDismissed();

    void onAdFailed(String reason);
}
