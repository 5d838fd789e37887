/*
 * Holds static, package-wide state for price tests.
 */
package unnamed;

/**
 * The price-test settings the chain loaders read: the test mode that is on (default, floor price,
 * alternate or threshold), and the floor and threshold prices of the price modes. No test is on
 * until a mode is set.
 */
public class PriceTestSettings {
    /**
     * MODE_NONE (0) means no test is on. The other values each name one test mode.
     */
    static final int MODE_NONE = 0;
    static final int MODE_DEFAULT = 1;
    static final int MODE_FLOOR_PRICE = 2;
    static final int MODE_ALTERNATE = 3;
    static final int MODE_THRESHOLD = 4;

    /**
     * Package-private and mutable, so only code in this package can switch the mode.
     */
    static int mode = MODE_NONE;
    /**
     * Both prices stay null until they are set, so callers must check for null before unboxing.
     */
    static Double floorPrice;
    static Double thresholdPrice;

    public static boolean isEnabled() {
        // True for any mode other than MODE_NONE, including MODE_DEFAULT.
        return mode != MODE_NONE;
    }

    public static boolean isDefaultMode() {
        return mode == MODE_DEFAULT;
    }

    public static boolean isFloorPriceMode() {
        return mode == MODE_FLOOR_PRICE;
    }

    public static boolean isAlternateMode() {
        return mode == MODE_ALTERNATE;
    }

    public static boolean isThresholdMode() {
        return mode == MODE_THRESHOLD;
    }

    public static Double getFloorPrice() {
        return floorPrice;
    }

    public static Double getThresholdPrice() {
        return thresholdPrice;
    }
}
