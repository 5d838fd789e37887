/*
 * Holds 28 string constants, each produced by StringDecoder.decode from a pair of byte arrays when
 * the class is initialized. The initializers are method calls, so these fields are not
 * compile-time constants. Code that reads them gets the value at run time, and the first read of
 * any one runs the class initializer, which decodes all 28 at once in declaration order.
 */
package unnamed;

public class ConfigKeys {

    /**
     * If decode throws for any field, initialization fails with ExceptionInInitializerError and
     * every later use of the class gets NoClassDefFoundError, so one failing pair makes all the
     * keys unreachable, not only that field.
     */
    public static final String stringConst01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The fields are public, static and final, so each value can be read from anywhere but not
     * replaced once the initializer has run.
     */
    public static final String stringConst02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConst03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String stringConst28 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
