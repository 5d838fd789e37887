/*
 * Reads the app's version name once from the PackageManager and keeps it in static fields. Each of
 * major, minor and patch is then parsed from that name, split on a decoded separator, and cached
 * after its first successful parse. getVersionKey joins major and minor with another decoded
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
   /**
    * A value of -1 means "not parsed yet". A field that could not be parsed stays -1 and is parsed
    * again on the next call.
    */
   private static int major = -1;
   private static int minor = -1;
   private static int patch = -1;
   private static String versionName;
   private static String cachedVersionKey;

   public static String getVersionKey(Context context) {

      // The key is built again whenever it is null or empty, so a failed first build is retried.
      if (cachedVersionKey == null || cachedVersionKey.equals("")) {
         cachedVersionKey = getMajor(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinor(context);
      }

      return cachedVersionKey;
   }

   public static int getPatch(Context context) {

      if (patch == -1) {
         String varName = getVersionName(context);
         String[] nn = varName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Patch is only read when the split gives at least three parts. For example, parts
         // ["2","5","1"] give patch 1, while two parts leave it at -1.
         if (nn.length >= 3) {
            patch = Integer.parseInt(nn[2]);
         }
      }

      return patch;
   }

   private static int getMinor(Context context) {

      if (minor == -1) {
         String varName = getVersionName(context);
         String[] nn = varName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (nn.length >= 2) {
            minor = Integer.parseInt(nn[1]);
         }
      }

      return minor;
   }

   private static int getMajor(Context context) {

      if (major == -1) {
         String varName = getVersionName(context);
         String[] nn = varName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (nn.length != 0) {
            major = Integer.parseInt(nn[0]);
         }
      }

      return major;
   }

   public static String getVersionName(Context context) {

      // Null means not loaded. If the lookup throws, it stays null and the lookup is tried again
      // on the next call.
      if (versionName == null) {
         PackageManager packageManager = context.getPackageManager();

         try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Returns an empty string instead of null so that the split calls above always have a string
      // to work on.
      return versionName == null ? "" : versionName;
   }
}
