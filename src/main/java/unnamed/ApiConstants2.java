/*
 * Holds process-wide configuration values as public static finals that other code reads directly.
 * They are of four kinds: numeric limits and defaults, boolean flags, strings produced by
 * StringDecoder.decode when the class is initialized, and strings fixed at null. There is no state
 * beyond these values and no methods, so nothing has to be called in any order.
 */
package unnamed;

/** Shared constants. */
public final class ApiConstants2 {

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600,000. The L suffix makes the product a
     * long.
     */
    public static final long cacheTimeoutMs = 10 * 60 * 1000L;
    /**
     * This is a boxed Long, not a compile-time constant, so javac does not inline it into callers.
     * Comparing it to another Long with == tests identity, not value.
     */
    public static final Long defaultZeroLong = 0L;
    /**
     * This is a boxed Integer like defaultZeroLong, so callers read it at run time and unboxing
     * happens at each use.
     */
    public static final Integer defaultStatusCode = 203;
    /**
     * The product is 2,500,000 and is computed in int arithmetic, well inside the int range,
     * before boxing.
     */
    public static final Integer maxResponseBytes = 2500 * 1000;
    /**
     * Each encodedSetting value is computed once, during static initialization of this class, so
     * it is not a compile-time constant. An exception thrown by decode here would surface as
     * ExceptionInInitializerError on the first access to any member of the class.
     */
    public static final String encodedSettingA01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedSettingA12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This is a compile-time constant, so javac copies false into every class that reads it.
     * Changing it requires recompiling those callers.
     */
    public static final boolean featureFlagA = false;
    /**
     * These fields are fixed at null, so any code that dereferences them must check for null
     * first.
     */
    public static final String settingNull01 = null;
    public static final String settingNull02 = null;
    public static final String settingNull03 = null;
    public static final String settingNull04 = null;
    public static final String encodedSettingA13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingNull05 = null;
    public static final String settingNull06 = null;
    public static final boolean featureFlagB = false;
    public static final String encodedSettingA15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingNull07 = null;
    public static final String settingNull08 = null;
    public static final String settingNull09 = null;
    public static final String settingNull10 = null;
    public static final String settingNull11 = null;
    public static final String encodedSettingA17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedSettingA18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingNull12 = null;
    public static final String settingNull13 = null;
    public static final String settingNull14 = null;
    public static final String settingNull15 = null;
    public static final String settingNull16 = null;
    public static final String settingNull17 = null;
    public static final String settingNull18 = null;
    public static final String settingNull19 = null;
    public static final String settingNull20 = null;
    public static final String settingNull21 = null;
    public static final String settingNull22 = null;
    public static final boolean featureFlagC = false;
    public static final String settingNull23 = null;
    /**
     * This int is a compile-time constant and is inlined into callers in the same way as the
     * boolean flags.
     */
    public static final int defaultPageSize = 100;

    public static final String settingNull24 = null;
    public static final String settingNull25 = null;
    public static final String settingNull26 = null;
    public static final String settingNull27 = null;
    public static final String settingNull28 = null;
    public static final String settingNull29 = null;
    public static final String settingNull30 = null;
    public static final String settingNull31 = null;
    public static final String settingNull32 = null;
    public static final String settingNull33 = null;
    public static final String settingNull34 = null;
    public static final String settingNull35 = null;
    public static final String settingNull36 = null;
    public static final String settingNull37 = null;
    public static final String settingNull38 = null;
    public static final String settingNull39 = null;
    public static final String settingNull40 = null;
    public static final String settingNull41 = null;
    public static final String settingNull42 = null;
    public static final String settingNull43 = null;
    public static final String settingNull44 = null;
}
