/*
 * Holds fifteen string keys, each decoded through StringDecoder when the interface is first
 * initialized. As interface fields they are implicitly public, static and final, so other classes
 * read them by name.
 */
package unnamed;

public interface ReportKeys
{
    /**
     * These values are computed at runtime and are not compile-time constants, so they cannot
     * serve as switch case labels, and comparisons against them should use equals.
     */
    String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
