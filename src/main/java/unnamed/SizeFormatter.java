/*
 * Static numeric helpers. formatSize scales a byte count by powers of 1024 into the first unit
 * whose next quotient drops below 1, rounding half-up to the requested scale. The other helpers
 * round, find a maximum, check for digits or apply a decoded format pattern through String.format.
 */
package unnamed;

import java.math.BigDecimal;

public class SizeFormatter {

    public static String formatDecimal(double value) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(format, value);
    }


    public static String formatSize(double size, int scale) {
        double divisor = 1024;
        double kilo = size / divisor;
        // Values below 1024 skip rounding and use the double's own text, so formatSize(500, 2)
        // yields 500.0 followed by the suffix.
        if (kilo < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double mega = kilo / divisor;
        if (mega < 1) {
            // Double.toString gives the shortest decimal form, so BigDecimal rounds 1.5 rather
            // than the binary value's long expansion. For example, formatSize(1536, 1) gives kilo
            // 1.5 and mega below 1, and returns 1.5 plus the suffix.
            BigDecimal decimal = new BigDecimal(Double.toString(kilo));
            return decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double giga = mega / divisor;
        if (giga < 1) {
            BigDecimal decimal = new BigDecimal(Double.toString(mega));
            return decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double tera = giga / divisor;
        if (tera < 1) {
            BigDecimal decimal = new BigDecimal(Double.toString(giga));
            return decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // No larger unit exists, so values of 1024 or more in this unit stay here; a tera of 2048
        // prints as 2048 with scale 0.
        BigDecimal decimal = new BigDecimal(Double.toString(tera));
        return decimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public static double roundToOneDecimal(double value) {

        BigDecimal decimal = new BigDecimal(Double.toString(value));
        int scale = 1;
        int roundingMode = BigDecimal.ROUND_HALF_UP;
        // HALF_UP rounds ties away from zero: 2.45 becomes 2.5 and -2.45 becomes -2.5.
        return decimal.setScale(scale, roundingMode).doubleValue();
    }


    public static int findMax(int[] values) {
        // An empty array throws ArrayIndexOutOfBoundsException here; for {3, 9, 4} the loop
        // returns 9.
        int max = values[0];

        int[] array = values;
        int length = array.length;

        for (int index = 0; index < length; ++index) {
            int current = array[index];

            if (current > max) {
                max = current;
            }
        }

        return max;
    }


    public static String formatNumber(double value) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(format, value);
    }

    public static boolean isNumeric(String text) {
        if (text == null) {
            return false;
        }

        int index = 0;

        // An empty string skips the loop and returns true. Signs and decimal points fail the
        // check, and Character.isDigit also accepts non-ASCII digits.
        while (true) {
            int length = text.length();


            if (index >= length) {
                break;
            }

            char current = text.charAt(index);

            if (!Character.isDigit(current)) {
                return false;
            }

            ++index;
        }

        return true;
    }


    public static String formatValue(double value) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(format, value);
    }
}
