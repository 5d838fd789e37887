package com.syvetor.basis.componentprovider;

import unnamed.AppModule2;

/**
 * The main module as ComponentManager hands it out: AppForegroundTracker keeps the activity it names out of
 * the activity stack. No class of this tree implements it.
 */
public interface MainComponent extends AppModule2 {

    String getIgnoredActivityName();
}
