/*
 * Static helpers for decimal arithmetic, rounding, formatting and random integers, each working on
 * doubles, numeric strings or BigDecimal values. Double inputs pass through Double.toString before
 * becoming BigDecimal, so a value like 0.1 enters as exactly 0.1 rather than its long binary
 * expansion. String-returning operations round with setScale and HALF_UP and return
 * BigDecimal.toString. Every method taking a scale rejects a negative one before doing any
 * arithmetic.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMath {
    
    /**
     * Scale used by divideDoublesDefault and divideStringsDefault: ten digits after the decimal
     * point.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * Returns a random integer between min and max, inclusive.
     */
    public static int randomInt(int min, int max) {
        // Equal bounds return at once without drawing a random number.
        if (max == min) return max;
        // Math.random is in [0,1), so the product lies in [min, max+1) and the cast truncates it
        // onto min..max; e.g. min 3, max 5 gives a value in [3,6), hence 3, 4 or 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * Multiply two numbers with scale rounding.
     */
    public static double multiplyScaled(double a, double b, int scale) {
        // Use string conversion for exact decimal semantics.
        BigDecimal am = new BigDecimal(Double.toString(a));
        BigDecimal bm = new BigDecimal(Double.toString(b));
        // The product is exact in BigDecimal, then goes back to double and through roundDouble,
        // which throws IllegalArgumentException for a negative scale.
        return roundDouble(am.multiply(bm).doubleValue(), scale);
    }

    /**
     * Add two numeric strings representing decimal numbers exactly.
     */
    public static BigDecimal addBigDecimals(String a, String b) {
        BigDecimal ba = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        // Unparseable text makes the BigDecimal constructor throw NumberFormatException; the sum
        // keeps the larger operand scale, e.g. "1.5" + "2.25" = 3.75.
        return ba.add(bb);
    }

    /**
     * Multiply two doubles exactly (decimal semantics) and return double.
     */
    public static double multiplyDouble(double a, double b) {
        BigDecimal am = new BigDecimal(Double.toString(a));
        BigDecimal bm = new BigDecimal(Double.toString(b));
        // Going through strings makes 0.1 * 0.2 come out as 0.02 instead of 0.020000000000000004.
        return am.multiply(bm).doubleValue();
    }

     public static String formatNumber(String value) {
        try {
            DecimalFormat df = new DecimalFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            double number = Double.parseDouble(value);
            return df.format(number);
        } catch (NumberFormatException e) {
            // Text that does not parse as a double is returned unchanged rather than formatted.
            return value;
        }
    }

     public static String subtractStrings(String a, String b, int scale) throws IllegalAccessException {
         // Negative scale raises the checked IllegalAccessException here and in addStrings, while
         // the other scale-taking methods throw IllegalArgumentException, so callers must declare
         // or catch it.
         if (scale < 0) throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
         BigDecimal ba = new BigDecimal(a);
         BigDecimal bb = new BigDecimal(b);
         // HALF_UP example: "2.345" - "1" = 1.345, which at scale 2 becomes "1.35".
         return ba.subtract(bb).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

     public static String addStrings(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        BigDecimal ba = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        return ba.add(bb).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    
    public static String multiplyStrings(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal ba = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        // Example: "1.25" * "1.1" = 1.375, rounded at scale 2 to "1.38".
        return ba.multiply(bb).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

     public static double divideDoubles(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal ba = new BigDecimal(Double.toString(a));
        BigDecimal bb = new BigDecimal(Double.toString(b));
        // Passing a scale lets non-terminating quotients round instead of throwing; e.g. 1 / 3 at
        // scale 4 gives 0.3333. A zero divisor throws ArithmeticException.
        return ba.divide(bb, scale, RoundingMode.HALF_UP).doubleValue();
    }

     public static double roundDouble(double value, int scale) {
      if (scale < 0) {
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Rounding the Double.toString form matters: 2.675 prints as "2.675" and rounds at scale 2
      // to 2.68, whereas the exact binary value 2.67499... would round to 2.67.
      return new BigDecimal(Double.toString(value))
        .setScale(scale, BigDecimal.ROUND_HALF_UP)
        .doubleValue();
    }

     public static int randomIntUpTo(int max) {
        return randomInt(0, max);
    }

     public static double addDoubles(double a, double b) {
        BigDecimal ba = new BigDecimal(Double.toString(a));
        BigDecimal bb = new BigDecimal(Double.toString(b));
        // Example: 0.1 + 0.2 yields 0.3, not 0.30000000000000004.
        return ba.add(bb).doubleValue();
    }
  public static boolean isGreater(String a, String b) {
        BigDecimal ba = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        // compareTo ignores scale, so "2.0" against "2.00" is equal and returns false.
        return ba.compareTo(bb) > 0;
    }

     public static double divideDoublesDefault(double a, double b) {
        return divideDoubles(a, b, DecimalMath.DEFAULT_SCALE);
    }

     public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

     public static String divideStrings(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal ba = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        // A zero divisor throws ArithmeticException.
        BigDecimal result = ba.divide(bb, scale, BigDecimal.ROUND_HALF_UP);
        return result.toString();
    }

     public static BigDecimal subtractBigDecimals(String a, String b) {
        BigDecimal ba = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        return ba.subtract(bb);
    }

      public static String remainderString(String left, String right, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal l = new BigDecimal(left);
        BigDecimal r = new BigDecimal(right);
        // The remainder takes the dividend's sign: "-7" remainder "3" is -1, giving "-1.00" at
        // scale 2.
        return l.remainder(r).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

     public static double subtractDoubles(double a, double b) {
        BigDecimal ba = new BigDecimal(Double.toString(a));
        BigDecimal bb = new BigDecimal(Double.toString(b));
        return ba.subtract(bb).doubleValue();
    }

     public static BigDecimal multiplyBigDecimals(String a, String b) {
        BigDecimal ba = new BigDecimal(a);
        BigDecimal bb = new BigDecimal(b);
        return ba.multiply(bb);
    }

     public static String divideStringsDefault(String a, String b) {
        // BigDecimal.toString may use exponent notation for small results; e.g. "0" / "5" at scale
        // 10 prints as "0E-10".
        return divideStrings(a, b, DecimalMath.DEFAULT_SCALE);
    }

     public static String formatDouble(double value) {
        DecimalFormat df = new DecimalFormat(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return df.format(value);
    }

    
    public static String formatCount(long value) {
    // Zero and negative counts return a fixed decoded string instead of a number.
    if (value <= 0) return StringDecoder.decode(new byte[]{}, new byte[]{});
    // Counts below 10,000 are returned as plain digits.
    if (value < 10_000L) return String.valueOf(value);
    // Larger counts are expressed in units of 10,000 and rounded to one decimal place before the
    // decoded suffix is appended; e.g. 15,550 becomes 1.555, then 1.6, and 20,000 becomes "2.0"
    // plus the suffix.
    double scaled = value / 10_000.0;
    // one decimal place
    return BigDecimal.valueOf(scaled).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
}

     public static BigDecimal remainderBigDecimal(BigDecimal left, BigDecimal right, int scale) {
      if (scale < 0) {
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Same as remainderString but takes and returns BigDecimal without converting to text.
      return left.remainder(right).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

     public static String formatDecimal(double value) {
        return formatDouble(value);
    }

   public static String addAndFormat(String left, String right) {
        BigDecimal l = new BigDecimal(left);
        BigDecimal r = new BigDecimal(right);
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The sum is exact, but it becomes a double before DecimalFormat sees it.
        return df.format(l.add(r).doubleValue());
    }
}
