/*
 * s is one more alias that forwards its two byte arrays straight to decode.
 */
package unnamed;

/** Another name of the string-hiding call: see StringDecoder. */
public class SecretKeys extends StringDecoder {

    public static String s(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
