/*
 * Decides whether an ad may show. A shared flag that is true approves every request; otherwise the
 * response's own enabled value decides. The flag is read from a cached preference, or awaited
 * briefly when no key is stored yet.
 */
package unnamed;

public class AdSwitchChecker implements AdSwitch {

    /**
     * Null means the flag is still unresolved; it is shared across all instances.
     */
    public static Boolean enabled;

    public void resolveEnabled() {
        boolean hasCachedKey = SettingsStore.getInstance().hasStoredKey();
        if (!hasCachedKey) {
            // Wait briefly for the flag to be set elsewhere.
            for (int i = 0; enabled == null && i < 20; i++) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    // There are at most 20 polls of 50 ms, so about one second. An interrupt is
                    // printed and polling continues.
                    Thread.sleep(50);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            if (enabled == null) {
                String keyFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The preference is read only while the flag is null, and a missing value defaults
                // to false.
                enabled = SpStore.openCache(AppHelper.getApplication()).getBoolean(keyFlag, false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled;
        }

    }

    @Override
    public void onAdRequest(AdResponse response, AdSwitch.AdVisibilityCallback callback) {
        resolveEnabled();
        // A null or false flag falls back to response.enabled.
        if (enabled != null && enabled) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + response.enabled;

        callback.onResult(response.enabled);
    }
}
