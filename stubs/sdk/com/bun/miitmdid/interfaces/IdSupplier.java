// Stand-in for MSA's IdSupplier: gives the OAID.
package com.bun.miitmdid.interfaces;

/**
 * Offers only getOAID, whereas MSA's IdSupplier also has isSupported, getVAID and getAAID.
 */
public interface IdSupplier {
    String getOAID();
}
