/*
 * ComponentManager.getMainComponent finds this in ModuleRegistry; its one method gives an
 * activity's name as a string.
 */
package com.syvetor.basis.componentprovider;

import unnamed.RegistryModule;

/**
 * The main module as ComponentManager hands it out: AppForegroundTracker keeps the activity it names out of
 * the activity stack. No class of this tree implements it.
 */
public interface MainComponent extends RegistryModule {

    String getIgnoredActivityName();
}
