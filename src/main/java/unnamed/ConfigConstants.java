/*
 * Defaults are built from decoded strings when Defaults is first loaded: a key name, and a port
 * parsed from text plus 100000.
 */
package unnamed;

public interface ConfigConstants {

    interface Defaults {
        String keyName = StringDecoder.decode(new byte[]{},
            new byte[]{});
        int serverPort = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
