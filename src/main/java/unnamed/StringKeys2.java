/*
 * Holds three string constants, each decoded once when the interface is initialized.
 */
package unnamed;

public interface StringKeys2 {
    String PRIMARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
