/*
 * Holds two string constants, each decoded once when the class initializes.
 */
package unnamed;

/**
 * 解码后的字符串常量
 */
public class TagConstants
{
    public static final String PRIMARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
