/*
 * Holds one string constant, Keys.KEY, produced by StringDecoder when the interface is
 * initialised.
 */
package unnamed;

public interface AdStrings {

    interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
