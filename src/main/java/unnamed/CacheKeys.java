/*
 * Two key strings, each built by StringDecoder at interface initialization.
 */
package unnamed;

public interface CacheKeys {
    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
