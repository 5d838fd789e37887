/*
 * Wraps Convert.aEn1 and Convert.aDe1 so that null or empty input never reaches them and comes
 * back as an empty string. Both methods time themselves and print the elapsed milliseconds only
 * above a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class CipherUtil {
    /**
     * 加密
     */
    public static String encode(String content) throws Exception {
        long start = System.currentTimeMillis();
        // Null or empty content returns an empty string at once. Any exception from Convert.aEn1
        // passes to the caller through the throws clause.
        if(TextUtils.isEmpty(content)){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1702444587682L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String ret = Convert.aEn1(content);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444587682L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 解密
     */
    public static String decode(String content) throws Exception {
        long start = System.currentTimeMillis();
        // Same empty-input rule as encode; non-empty content goes to Convert.aDe1, whose
        // exceptions propagate.
        if(TextUtils.isEmpty(content)){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1702444587682L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String ret = Convert.aDe1(content);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1702444587682L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
