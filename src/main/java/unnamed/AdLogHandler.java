package unnamed;

/** Another name of the string-hiding call: see StringDecoder. */
public class AdLogHandler extends StringDecoder {
}
