/*
 * Eight string constants, each computed by StringDecoder.decode when TextKeys is first
 * initialized. They are not compile-time constants, so callers read the fields at run time instead
 * of getting inlined copies, and a decode failure stops TextKeys from loading.
 */
package unnamed;

public interface TextKeys {

    String textKey01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String textKey02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String textKey03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String textKey04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String textKey05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String textKey06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String textKey07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    String textKey08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

}
