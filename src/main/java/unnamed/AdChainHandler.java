/*
 * Handlers link to the next one through the getter and setter, forming a singly linked chain;
 * handle returns a boolean for the slot.
 */
package unnamed;

import android.content.Context;

/**
 * One link of the ad-payload policy chain (AdPolicyGate): handles the payload or hands it on.
 */
public interface AdChainHandler {

    AdChainHandler getNextHandler();

    void setNextHandler(AdChainHandler nextHandler);

    boolean handle(Context context, String slotId);
}
