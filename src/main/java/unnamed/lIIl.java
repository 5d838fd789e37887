package unnamed;

/** Another name of the string-hiding call: see StringDecoder. */
public class lIIl extends StringDecoder {

    public static String iIiil1(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
