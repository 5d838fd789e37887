/*
 * Asks whether an ad response may be shown, and hears the answer through a boolean callback.
 */
package unnamed;

public interface AdSwitch {
    void onAdRequest(AdResponse adResponse, AdVisibilityCallback adVisibilityCallback);

    public interface AdVisibilityCallback {
        void onResult(boolean bool);
    }
}
