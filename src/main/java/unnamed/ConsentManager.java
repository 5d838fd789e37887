/*
 * A lazily created singleton that holds a fixed list of three consent items, each with an item id,
 * a level, a decoded title and content, and an agreed flag. Callers query or mark items by level.
 * showConsentDialog only acts in debug mode. It starts a timer on its first call, and on a later
 * call more than 20 s afterwards it checks a stored flag so that the dialog is offered only once.
 * Every method times itself with the wall clock and prints the elapsed time with a decoded suffix
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class ConsentManager {
   /**
    * volatile lets the double-checked locking in getInstance publish a fully constructed object to
    * other threads.
    */
   private static volatile ConsentManager instance;
   private List<ConsentItem> items;
   /**
    * Holds -1 until the first showConsentDialog call, then holds an elapsedRealtime reading that
    * is never reset.
    */
   private long lastCheckTime;
   /**
    * In-memory guard for the dialog; it is also loaded from the persisted flag.
    */
   private boolean dialogShown;

   private ConsentManager() {
      this.lastCheckTime = -1L;
      this.dialogShown = false;
      this.items = new ArrayList<>();

      String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      // Item ids 1 to 3 map to levels 0 to 2, and every item starts out not agreed.
      this.items.add(new ConsentItem(1, 0, key2, key1, false));
      key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      this.items.add(new ConsentItem(2, 1, key2, key1, false));
      key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
      key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      this.items.add(new ConsentItem(3, 2, key2, key1, false));
   }


   public static ConsentManager getInstance() {

      long start = System.currentTimeMillis();
      if (instance == null) {
         synchronized(ConsentManager.class) {
            try {
               // The second null check inside the lock stops two threads that both passed the
               // first check from each building an instance.
               if (instance == null) {
                  instance = new ConsentManager();
               }
            } catch (Throwable e) {
               long time = System.currentTimeMillis() - start;
               if (time > 1702444587433L) {
                  System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               // Rethrowing leaves instance null, so a later call tries construction again.
               throw e;
            }
         }
      }

      ConsentManager result = instance;
      long time = System.currentTimeMillis() - start;
      if (time > 1702444587433L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Joins the toString of each item with a newline before every item except the first, so three
    * items give "a\nb\nc" with no trailing newline.
    */
   public static String describeItems() {

      long start = System.currentTimeMillis();
      ConsentManager cm = getInstance();
      StringBuffer sb = new StringBuffer();
      int count = 0;

      for (ConsentItem item : cm.items) {
         if (count != 0) {
            sb.append("\n");
         }

         ++count;
         sb.append(item.toString());
      }

      String ss = sb.toString();
      long time = System.currentTimeMillis() - start;
      if (time > 1702444587433L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return ss;
   }

   public static void showConsentDialog(Activity context) {

      long start = System.currentTimeMillis();
      // Outside debug mode the method only does its timing and returns.
      if (!AppBootstrap.isDebugMode()) {
         long time = System.currentTimeMillis() - start;
         if (time > 1702444587433L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         ConsentManager cm = getInstance();
         // Once the dialog has been handled in this process, further calls return at once.
         if (cm.dialogShown) {
            long time = System.currentTimeMillis() - start;
            if (time > 1702444587433L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         } else {
            // The first call only records the time; the check runs on a later call at least 20 s after it
            if (cm.lastCheckTime <= 0L) {
               cm.lastCheckTime = SystemClock.elapsedRealtime();
            } else {
               long now = SystemClock.elapsedRealtime();
               // Example: a first call at 5,000 ms and a call at 26,000 ms give a gap of 21,000,
               // which is over 20,000, so the check runs. A call at exactly 25,000 gives 20,000
               // and does not.
               if (now - cm.lastCheckTime > 20000L) {
                  PreferenceStore2 ps = new PreferenceStore2(context.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // A stored true sets dialogShown, so this and every later call skips the dialog.
                  cm.dialogShown = ps.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (!cm.dialogShown) {
                     // Set before showing, so a repeat call while the dialog is open does not show
                     // it a second time.
                     cm.dialogShown = true;
                     // The dialog is only shown when some item is not yet agreed.
                     if (!cm.allAgreed()) {
                        (new CheckStandardDialog(context)).show(describeItems());
                     }

                     // The flag is stored even when the dialog was skipped, so the check is not
                     // repeated on later launches.
                     ps.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                  }
               }
            }

            long time = System.currentTimeMillis() - start;
            if (time > 1702444587433L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      }
   }

   /**
    * Returns the agreed flag of the first item with this level. A level that no item has, such as
    * 5, returns true.
    */
   public static boolean isItemAgreed(int level) {

      long start = System.currentTimeMillis();
      ConsentManager cm = getInstance();

      for (ConsentItem item : cm.items) {
         if (ConsentItem.getLevel(item) == level) {
            boolean v = ConsentItem.isAgreed(item);
            long time = System.currentTimeMillis() - start;
            if (time > 1702444587433L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return v;
         }
      }

      long time = System.currentTimeMillis() - start;
      if (time > 1702444587433L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   /**
    * Marks only the first item with this level, in memory only. An unknown level is ignored.
    */
   public static void agreeItem(int level) {

      long start = System.currentTimeMillis();
      ConsentManager cm = getInstance();

      for (ConsentItem item : cm.items) {
         if (ConsentItem.getLevel(item) == level) {
            item.markAgreed();
            break;
         }
      }

      long time = System.currentTimeMillis() - start;
      if (time > 1702444587433L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Reads the static instance instead of this and returns false at the first item that is not
    * agreed.
    */
   public boolean allAgreed() {

      long start = System.currentTimeMillis();

      for (ConsentItem item : instance.items) {
         if (!ConsentItem.isAgreed(item)) {
            long time = System.currentTimeMillis() - start;
            if (time > 1702444587433L) {
               System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         }
      }

      long time = System.currentTimeMillis() - start;
      if (time > 1702444587433L) {
         System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   public interface ConsentState {
      int STATE_NONE = 0;
      int STATE_SHOWN = 1;
      int STATE_AGREED = 2;
   }

   /**
    * One consent entry. Only agreed changes after construction, through markAgreed.
    */
   public static class ConsentItem {
      private int itemId;
      private int level;
      private String title;
      private String content;
      private boolean agreed;

      public ConsentItem(int itemId, int level, String title, String content, boolean agreed) {
         this.itemId = itemId;
         this.level = level;
         this.title = title;
         this.content = content;
         this.agreed = agreed;
      }

      /**
       * Static accessor that takes the item as an argument; a null item throws
       * NullPointerException.
       */
      public static boolean isAgreed(ConsentItem item) {

         long start = System.currentTimeMillis();
         boolean res = item.agreed;
         long time = System.currentTimeMillis() - start;
         if (time > 1702444587432L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return res;
      }

      public static int getLevel(ConsentItem item) {

         long start = System.currentTimeMillis();
         int res = item.level;
         long time = System.currentTimeMillis() - start;
         if (time > 1702444587432L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return res;
      }

      public void markAgreed() {

         long start = System.currentTimeMillis();
         this.agreed = true;
         long time = System.currentTimeMillis() - start;
         if (time > 1702444587432L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }

      @Override
      public String toString() {

         // Builds the id, a decoded separator, the title, a second decoded piece, and one of two
         // decoded labels chosen by agreed. Items that are not agreed also get their content on a
         // new line indented by one space.
         long start = System.currentTimeMillis();
         StringBuffer sb = new StringBuffer();
         sb.append(this.itemId);
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(this.title);
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(this.agreed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (!this.agreed) {
            sb.append("\n ");
            sb.append(this.content);
         }

         String res = sb.toString();
         long time = System.currentTimeMillis() - start;
         if (time > 1702444587432L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return res;
      }
   }
}
