/*
 * ComponentManager.getForegroundComponent looks this up in ModuleRegistry under this interface;
 * isRouteBlocked answers true to stop the hot-start route.
 */
package com.syvetor.basis.componentprovider;

import unnamed.RegistryModule;

/**
 * The module that AppForegroundTracker tells of the app's foreground and background switches, and that may
 * block its route to the hot-start page. No class of this tree implements it.
 */
public interface ForegroundComponent extends RegistryModule {

    boolean isRouteBlocked();

    void onAppForeground();

    void onAppBackground();
}
