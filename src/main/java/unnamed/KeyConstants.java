/*
 * Holds four string constants that StringDecoder produces once, when the interface is first
 * initialized.
 */
package unnamed;

public interface KeyConstants {

    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

}
