/*
 * Static settings: a disabled debug flag and two strings built by StringDecoder when the class
 * loads.
 */
package unnamed;

public final class AppSettings {

   public static final boolean DEBUG = false;
   public static final String SECRET_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
