package unnamed;

/** Another name of the string-hiding call: see StringDecoder. */
public class StringCodec extends StringDecoder {
}
