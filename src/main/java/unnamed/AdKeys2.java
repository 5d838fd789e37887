/*
 * Holds twenty-two string constants, KEY_00 through KEY_21, each produced by passing two byte
 * arrays to StringDecoder.decode. Interface fields are implicitly public, static and final, so
 * every decode call runs once, when the interface is initialized. After that, every reader shares
 * the same String values.
 */
package unnamed;

/**
 * String constants decoded when the interface is loaded.
 */
public interface AdKeys2 {
    /**
     * Each key passes its two arrays to StringDecoder.decode in the same order. An exception
     * thrown by decode here would surface as an initialization error for the whole interface, so
     * no key could then be read.
     */
    String KEY_00 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_03 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_06 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_07 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_17 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_18 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_19 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_20 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String KEY_21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
