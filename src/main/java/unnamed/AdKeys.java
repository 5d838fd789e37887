/*
 * Holds a single default key string, decoded once when Defaults initializes.
 */
package unnamed;

/**
 * 广告key常量定义。
 */
public interface AdKeys {

    interface Defaults {
        static String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
