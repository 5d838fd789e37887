/*
 * A holder-based singleton backed by an MMKV store. It derives a rule interval in milliseconds
 * from a JSON list of AdLoadManager.AdConfig and also keeps a separately stored integer.
 * updateRules applies new JSON at once and saves the raw text on TaskExecutor2. getRuleInterval
 * re-reads the saved JSON while no interval is set, and falls back to 12000 ms when no rule
 * matches.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RemoteConfig {
   /**
    * The store keys are assigned once in the static block below.
    */
   private static final String KEY_RULES;
   private static final String KEY_LAST_VERSION;
   private static final String KEY_INTERVAL;
   private static final int DEFAULT_INTERVAL = 12000;
   private final MMKV kv;
   public final String label;
   /**
    * In milliseconds. -1 means no matching rule has been applied yet.
    */
   private int ruleInterval = -1;
   private Integer storedInterval;

   private RemoteConfig() {
      this.label = StringDecoder.decode(new byte[]{}, new byte[]{});
      this.ruleInterval = -1;
      // Loaded lazily from the store on first read
      this.storedInterval = null;
      // The store is obtained from MmkvProvider under a decoded name.
      this.kv = MmkvProvider.getInstance().getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public static RemoteConfig getInstance() {
      return RemoteConfig.InstanceHolder.getInstance();
   }

   private void applyRules(List<AdLoadManager.AdConfig> rules) {

      // For each rule, the first group that KeywordMatcher accepts sets the interval to timeout ×
      // 1000, so a timeout of 15 gives 15000. The break only leaves the group loop, so a later
      // matching rule overwrites an earlier one. If nothing matches, the previous value stays.
      for (AdLoadManager.AdConfig r : rules) {
         String[] groups = r.getUserGroups();

         for (String group : groups) {
            if (KeywordMatcher.matches(group)) {
               this.ruleInterval = r.timeout * 1000;
               break;
            }
         }
      }

   }

   private void saveRules(String data) {

      try {
         // Write failures are swallowed, and the in-memory interval is unaffected.
         this.kv.encode(KEY_RULES, data);
      } catch (Exception e) {
      }

   }

   public int getStoredInterval() {

      if (this.storedInterval == null) {
         // Cached after the first read. It returns -1 when the key was never stored.
         this.storedInterval = this.kv.decodeInt(KEY_INTERVAL, -1);
      }

      return this.storedInterval;
   }

   public void setStoredInterval(int x) {

      this.storedInterval = x;
      // Updates the cache and the store together so that the two stay consistent.
      this.kv.encode(KEY_INTERVAL, x);

   }

   public void updateRules(String data) {

      // Null or empty data is ignored completely, and nothing is saved.
      if (!TextUtils.isEmpty(data)) {
         try {
            // Parse failures are swallowed, but the raw data is still saved below.
            List<AdLoadManager.AdConfig> rules = JSON.parseArray(data, AdLoadManager.AdConfig.class);
            if (rules != null) {
               this.applyRules(rules);
            }
         } catch (Exception e) {
         }

         // The save runs on the executor, so the store write happens after this method returns.
         TaskExecutor2.getInstance().execute(() -> {
            this.saveRules(data);
         });
      }

   }

   public int getRuleInterval() {

      // Only consults the store while no rule has matched. Saved JSON with no matching group is
      // parsed again on every call.
      if (this.ruleInterval == -1) {
         String data = this.kv.decodeString(KEY_RULES, "");
         if (!TextUtils.isEmpty(data)) {
            try {
               List<AdLoadManager.AdConfig> rules = JSON.parseArray(data, AdLoadManager.AdConfig.class);
               if (rules != null) {
                  this.applyRules(rules);
               }
            } catch (Exception e) {
            }
         }
      }

      int res;
      if (this.ruleInterval == -1) {
         res = 12000;
         String ss = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else {
         res = this.ruleInterval;
         String ss = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.ruleInterval + StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      return res;
   }

   static {
      KEY_LAST_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
      KEY_RULES = StringDecoder.decode(new byte[]{}, new byte[]{});
      KEY_INTERVAL = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   public static final class InstanceHolder {
      /**
       * Created on the first getInstance call, and the JVM's class initialization makes creation
       * happen only once across threads.
       */
      private static final RemoteConfig INSTANCE = new RemoteConfig();

      private InstanceHolder() {
      }

      public static RemoteConfig getInstance() {
         return INSTANCE;
      }
   }
}
