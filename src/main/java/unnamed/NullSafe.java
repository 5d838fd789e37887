/*
 * Maps a null string to an empty string and returns any non-null string as given, timing the call
 * and printing the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

/**
 * 避免空指针辅助类
 */
public class NullSafe {

    public static String orEmpty(String value) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = value == null ? "" : value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587669L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
