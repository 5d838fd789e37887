/*
 * Static helpers that format and check numbers: pattern formatting, byte counts scaled by 1024,
 * rounding to one decimal, the maximum of an int array and a digit-only test. Each method times
 * its own body and, in a finally block, prints the elapsed milliseconds with a suffix from
 * StringDecoder only when that exceeds a very large fixed threshold. The return value or exception
 * passes through unchanged. The methods share no state.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数字格式化工具类
 */
public class NumberFormatter {
    /**
     * 将double值格式化为字符串
     * @param value 要格式化的double值
     * @return 格式化后的字符串
     */
    public static String formatValue(double value) {
        long start = System.currentTimeMillis();
        try {
            // The pattern comes from StringDecoder, and String.format uses the default locale, so
            // separators follow the device setting.
            return String.format(StringDecoder.decode(new byte[] {},new byte[] {}), value);
        } finally {
            // 耗时超过阈值时输出日志
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587338L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
    
    /**
     * 将字节数按1024进位转换为易读的格式
     * @param bytes 字节数
     * @param precision 保留小数位数
     * @return 格式化后的字符串
     */
    public static String formatBytes(double bytes, int precision) {
        long start = System.currentTimeMillis();
        try {
                // 转换为KB
                double kb = bytes / 1024;
                if (kb < 1) {
                    // Below 1024 the raw double is concatenated unrounded, so 512 prints as 512.0
                    // and precision is ignored.
                    return bytes + StringDecoder.decode(new byte[] {},new byte[] {});
                }
        
                // 转换为MB
                double mb = kb / 1024;
                if (mb < 1) {
                    // Double.toString gives BigDecimal the short decimal form and not the exact
                    // binary value; mode 4 is ROUND_HALF_UP. Example: 1536 bytes gives kb 1.5,
                    // which with precision 2 returns 1.50 and the suffix.
                    BigDecimal bd = new BigDecimal(Double.toString(kb));
                    bd = bd.setScale(precision, 4);
                    return bd.toPlainString() + StringDecoder.decode(new byte[] {},new byte[] {});
                }
        
                // 转换为GB
                double gb = mb / 1024;
                if (gb < 1) {
                    BigDecimal bd = new BigDecimal(Double.toString(mb));
                    bd = bd.setScale(precision, 4);
                    return bd.toPlainString() + StringDecoder.decode(new byte[] {},new byte[] {});
                }
        
                // 转换为TB
                double tb = gb / 1024;
                if (tb < 1) {
                    BigDecimal bd = new BigDecimal(Double.toString(gb));
                    bd = bd.setScale(precision, 4);
                    return bd.toPlainString() + StringDecoder.decode(new byte[] {},new byte[] {});
                }
        
                // Sizes of 1024 TB or more stay in terabytes, e.g. tb 2048.0 with precision 0
                // gives 2048.
                BigDecimal bd = new BigDecimal(Double.toString(tb));
                bd = bd.setScale(precision, 4);
                return bd.toPlainString() + StringDecoder.decode(new byte[] {},new byte[] {});
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587338L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
    
    /**
     * 将数字四舍五入保留一位小数
     * @param value 要四舍五入的double值
     * @return 四舍五入后的double值
     */
    public static double roundToOneDecimal(double value) {
        long start = System.currentTimeMillis();
        try {
                BigDecimal bd = new BigDecimal(Double.toString(value));
                // The string route matters: 0.15 as a double lies slightly below 0.15, yet
                // Double.toString gives "0.15", so half-up returns 0.2; negatives round away from
                // zero, so -1.25 gives -1.3.
                return bd.setScale(1, 4).doubleValue();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587338L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
    
    /**
     * 获取整数数组中的最大值
     * @param array 整数数组
     * @return 数组中的最大值
     */
    public static int maxValue(int[] array) {
        long start = System.currentTimeMillis();
        try {
                // Reading index 0 throws ArrayIndexOutOfBoundsException for an empty array and
                // NullPointerException for null; the loop revisits index 0 without changing the
                // result.
                int max = array[0];
                for (int value : array) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587338L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public static String formatFloat(double avg) {
        long start = System.currentTimeMillis();
        try {
                return String.format(StringDecoder.decode(new byte[] {},new byte[] {}), avg);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587338L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
    
    /**
     * 判断字符串是否全部由数字组成
     * @param str 要判断的字符串
     * @return 如果字符串全部由数字组成则返回true，否则返回false
     */
    public static boolean  isNumeric(String str) {
        long start = System.currentTimeMillis();
        try {
                if (str == null) {
                    return false;
                }
                // An empty string skips the loop and returns true; Character.isDigit also accepts
                // non-ASCII Unicode digits.
                for (int index = 0; index < str.length(); index++) {
                    if (!Character.isDigit(str.charAt(index))) {
                        return false;
                    }
                }
                return true;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587338L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public static String formatNumber(double value) {
        long start = System.currentTimeMillis();
        try {
                return String.format(StringDecoder.decode(new byte[] {},new byte[] {}), value);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587338L)
                System.out.println(elapsed + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
}
