/*
 * Groups shared constants: seven decoded string keys, three integer levels from 0 to 2, and one
 * decoded miscellaneous value.
 */
package unnamed;

public interface StringConstants6 {
    /**
     * The decoded strings are not compile-time constants, so they are computed once, when the
     * nested interface is first initialized, and read from there rather than inlined.
     */
    interface Keys {

        String keyOne = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String keyTwo = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String keyThree = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String keyFour = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String keyFive = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String keySix = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String keySeven = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    interface Levels {
        /**
         * Plain int literals, so the compiler inlines them into callers.
         */
        int valueTwo = 2;
        int valueOne = 1;
        int valueZero = 0;

    }

    interface Misc {

        String value = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

    }

}
