/*
 * Holds a compile-time false debug flag and two strings decoded once when the class initializes.
 */
package unnamed;

public final class Constants2 {

	public static final boolean DEBUG = false;

	public static final String PREFIX_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String SUFFIX_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
}
