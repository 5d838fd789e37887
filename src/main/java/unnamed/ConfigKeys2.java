/*
 * Holds one shared constant, keyName, decoded once when the interface initializes.
 */
package unnamed;

public interface ConfigKeys2 {

    String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
