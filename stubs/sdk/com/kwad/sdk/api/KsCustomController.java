// Stand-in for the Kuaishou ad SDK's KsCustomController (privacy answers the app gives the SDK).
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public abstract boolean canUsePhoneState();

    public abstract boolean canUseOaid();

    public abstract boolean canReadInstalledPackages();

    public abstract String getImei();

    public abstract String getOaid();

    public abstract String getAndroidId();
}
