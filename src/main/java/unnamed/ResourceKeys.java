/*
 * Groups string constants into three nested interfaces of keys (25 message, 10 error and 3 label)
 * and adds four int flags. Every string comes from StringDecoder.decode at class initialization,
 * so none is a compile-time constant: readers go through the field at run time. The first read of
 * such a field initializes only the nested interface that declares it, which runs all of that
 * interface's decode calls in declaration order. Interface fields are implicitly public, static
 * and final, so none can be reassigned.
 */
package unnamed;

/**
 * ResourceKeys declares no fields of its own, so all decoding happens in the nested interfaces,
 * each of them independently.
 */
public interface ResourceKeys {
    interface MessageKeys {

        /**
         * If StringDecoder.decode throws during this initialization, MessageKeys fails with
         * ExceptionInInitializerError, and every later access to it throws NoClassDefFoundError.
         */
        String messageKey01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey03 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey04 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey05 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey06 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey07 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey08 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey09 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String messageKey24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        /**
         * A key added after this one is decoded in the same initialization pass, after the 25
         * fields above it.
         */
        String messageKey25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

    }

    /**
     * ErrorKeys initializes separately from MessageKeys, so reading an error key runs only the ten
     * decode calls below and none of the message ones.
     */
    interface ErrorKeys {

        String errorKey01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey03 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey04 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey05 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey06 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey07 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey08 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey09 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String errorKey10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

    }

    /**
     * The three label keys follow the same rule: they are decoded the first time any field of
     * LabelKeys is read.
     */
    interface LabelKeys {

        String labelKey01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String labelKey02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String labelKey03 = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

    }

    /**
     * Unlike the string keys, these are compile-time constants, so javac copies their values into
     * calling classes. Changing one means recompiling every user, and reading them never
     * initializes IntFlags.
     */
    interface IntFlags {
        /**
         * The values run from 1 to 4 in steps of one, so they are not separate bits: flagOne |
         * flagTwo gives 3, the same value as flagThree.
         */
        int flagOne = 1;
        int flagTwo = 2;
        int flagThree = 3;
        int flagFour = 4;
    }
}
