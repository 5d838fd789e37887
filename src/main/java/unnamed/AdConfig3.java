/*
 * Holds fixed constants: a compile-time debug flag set to false, a numeric slot id, and three
 * strings produced by StringDecoder when the class initializes.
 */
package unnamed;

public final class AdConfig3 {

  /** DEBUG 模式，默认关闭 */
  public static final boolean DEBUG = false;

  public static final int SLOT_ID = 5000001;

  public static final String SETTINGS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String SETTINGS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String SETTINGS_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
