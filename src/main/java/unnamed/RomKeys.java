/*
 * Holds eight string constants, each produced by StringDecoder.decode when the interface is
 * initialized; as interface fields they are implicitly public, static and final, so every user
 * sees the same values.
 */
package unnamed;

public interface RomKeys {

    String vendorKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String vendorKeyAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    String propertyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String romKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    String modelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    String modelKeywordAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    String boardList = StringDecoder.decode(new byte[]{}, new byte[]{});

}
