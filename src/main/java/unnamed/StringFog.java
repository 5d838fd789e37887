/*
 * decrypt forwards both byte arrays unchanged to the inherited decode.
 */
package unnamed;

/** Another name of the string-hiding call: see StringDecoder. */
public class StringFog extends StringDecoder {

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
