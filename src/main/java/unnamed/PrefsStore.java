/*
 * Exposes a boolean toggle and string lookups backed by SpStore settings for the application from
 * AppHelper, through one lazily created instance. Each call reopens the settings. The toggle key
 * is a decoded string, and the toggle defaults to false.
 */
package unnamed;

public class PrefsStore implements ToggleStore {

   public static PrefsStore getInstance() {
      return PrefsStore.InstanceHolder.getInstance();
   }

   @Override
   public boolean isEnabled() {
      return SpStore.openSettings(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
   }

   @Override
   public boolean setEnabled(boolean enabled) {
      SpStore store = SpStore.openSettings(AppHelper.getApplication());
      store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
      // Returns commit2's result as the success value of the write.
      return store.commit2();
   }

   public String getString(String key, String defaultValue) {
      return SpStore.openSettings(AppHelper.getApplication()).getString(key, defaultValue);
   }

   /**
    * JVM class initialization creates the instance once, on first access to the holder, without
    * explicit locking.
    */
   public static class InstanceHolder {

      private static final PrefsStore instance = new PrefsStore();

      private InstanceHolder() {
      }

      public static PrefsStore getInstance() {
         return instance;
      }
   }
}
