/*
 * Holds one string constant, computed by StringDecoder when the nested Strings interface is first
 * initialized.
 */
package unnamed;

public interface StringConstants4 {
    interface Strings {
        String value = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    }
}
