/*
 * ComponentManager.getAssetService finds this in ModuleRegistry; refresh returns no result, so
 * callers cannot tell whether it worked.
 */
package com.syvetor.basis.componentprovider.asset;

import unnamed.RegistryModule;

/**
 * The user's asset module as ComponentManager hands it out: AdConfigManager has it reload the assets
 * after the account state changes.
 */
public interface IAssetService extends RegistryModule {

    void refresh();
}
