// Stand-in for the listener MSA's MdidSdkHelper.InitSdk answers to.
package com.bun.miitmdid.interfaces;

public interface IdSupplierListener {
    void onSupport(boolean supported, IdSupplier supplier);
}
