/*
 * Holds a single decoded constant, defaultValue, in the nested Keys interface.
 */
package unnamed;

public interface StringConstants2 {
    public interface Keys {
        String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
