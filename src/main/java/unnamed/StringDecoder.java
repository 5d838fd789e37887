/*
 * decode is the single body behind every alias: decodeString and formatTag forward their two
 * arrays to it, as the subclasses' own methods do.
 */
package unnamed;

/**
 * Stand-in for the app's string-hiding decoder: it decodes nothing and returns an empty string.
 * The other names of the same call (StringFog, KeyDecoder, ...) lead here.
 */
public class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String formatTag(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
