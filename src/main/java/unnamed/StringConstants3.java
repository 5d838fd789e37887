/*
 * Holds one tag string, decoded once when the nested Strings interface is initialized.
 */
package unnamed;

public interface StringConstants3 {

    interface Strings {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
