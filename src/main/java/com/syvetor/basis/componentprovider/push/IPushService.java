package com.syvetor.basis.componentprovider.push;

import unnamed.AppModule2;

/**
 * The push module as ComponentManager hands it out (AdConfigManager holds it).
 */
public interface IPushService extends AppModule2 {
}
