package com.syvetor.basis.componentprovider.push;

import unnamed.RegistryModule;

/**
 * The push module as ComponentManager hands it out (AdConfigManager holds it).
 */
public interface IPushService extends RegistryModule {
}
