/*
 * Groups two decoded string constants under the nested Keys interface.
 */
package unnamed;

/**
 * 字符串工具类
 */
public class StringConstants {

    public interface Keys {

        String firstText = StringDecoder.decode(new byte[]{}, new byte[]{});

        String secondText = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
