/*
 * Supplies an empty onPaused; every other method of the interface is left to subclasses.
 */
package com.syvetor.basis.componentprovider.main;

/** Base of a main-business service; a service that follows the main page's pause extends onPaused. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onPaused() {
    }
}
