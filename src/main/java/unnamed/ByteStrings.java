package unnamed;

/** Another name of the string-hiding call: see StringDecoder. */
public class ByteStrings extends StringDecoder {
}
