/*
 * Holds the program's shared named values in one public interface, split into nested interfaces of
 * int codes and of strings. Every int field is set from a literal, so it is a compile-time
 * constant that the compiler copies into each class that reads it. Every String field is computed
 * when its own interface is initialized: SEPARATOR copies File.separator, and each other String
 * field calls StringDecoder.decode. The outer interface and each nested one are initialized
 * separately, on first access to one of their non-constant fields, so each group's decoding runs
 * only when that group is first used.
 */
package unnamed;

import java.io.File;

/**
 * Interface fields are implicitly public static final, and static initialization runs in textual
 * order, so STRING_1, then STRING_2, then SEPARATOR are set when a field of this outer interface
 * is first read.
 */
public interface SharedConstants
{
    /**
     * A method call is not a constant expression, so this field can't be a switch case label. If
     * decode throws here, the first access fails with ExceptionInInitializerError and later
     * accesses fail with NoClassDefFoundError.
     */
    String STRING_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String STRING_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * File.separator is read when the JVM runs the code, not when it is compiled: "/" on Unix-like
     * systems and "\" on Windows. Reading SEPARATOR initializes this interface, so it also runs
     * the two decode calls above.
     */
    String SEPARATOR = File.separator;

    /**
     * A nested interface is initialized on its own, so reading SharedConstants.SEPARATOR doesn't
     * run these decode calls, and reading these fields doesn't run the outer interface's calls.
     */
    interface EncodedStringsA
    {
        String STRING_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String STRING_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface EncodedStringsB
    {
        String STRING_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String STRING_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The compiler inlines these literals into every caller's bytecode, and reading them never
     * initializes the interface. After editing a value, recompile every class that uses it, or
     * those classes keep the old number.
     */
    interface IntConstantsA
    {
        int VALUE_1 = 2;
        int VALUE_2 = 1;
    }

    /**
     * Holds the same three numbers as IntConstantsD, IntConstantsZ and IntConstantsAE. They are
     * still separate constants, so changing one group's number leaves the others unchanged.
     */
    interface IntConstantsB
    {
        int VALUE_1 = 3;
        int VALUE_2 = 2;

        int VALUE_3 = 1;
    }

    interface IntConstantsC
    {
        int VALUE_1 = 1;
    }

    interface IntConstantsD
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;
    }

    interface IntConstantsE
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 9;

        int VALUE_4 = 1;

        int VALUE_5 = 5;

        int VALUE_6 = 6;

        int VALUE_7 = 4;
    }

    interface IntConstantsF
    {
        int VALUE_1 = 3;
        int VALUE_2 = 2;
        int VALUE_3 = 1;

        int VALUE_4 = 8;
        int VALUE_5 = 12;
        int VALUE_6 = 4;
    }

    interface IntConstantsG
    {
        int VALUE_1 = 3;
        int VALUE_2 = 2;
        int VALUE_3 = 12;
        int VALUE_4 = 1;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 4;
    }

    interface IntConstantsH
    {
        int VALUE_1 = 3;
        int VALUE_2 = 2;
        int VALUE_3 = 8;
        int VALUE_4 = 1;
        int VALUE_5 = 9;
        int VALUE_6 = 10;
        int VALUE_7 = 4;
    }

    /**
     * Same numbers as IntConstantsN, 4, 2 and 1, kept as independent constants.
     */
    interface IntConstantsI
    {
        int VALUE_1 = 4;
        int VALUE_2 = 2;
        int VALUE_3 = 1;
    }

    interface IntConstantsJ
    {
        int VALUE_1 = 4;
        int VALUE_2 = 2;
        int VALUE_3 = 1;
        int VALUE_4 = 9;
        int VALUE_5 = 12;
        int VALUE_6 = 8;
    }

    interface IntConstantsK
    {
        int VALUE_1 = 5;
        @Deprecated
        int VALUE_2 = -1;
        int VALUE_3 = 1;
        int VALUE_4 = 2;
    }

    interface IntConstantsL
    {
        int VALUE_1 = 4;
        int VALUE_2 = 2;
        int VALUE_3 = 12;
        int VALUE_4 = 1;
        int VALUE_5 = 8;
        int VALUE_6 = 9;
        int VALUE_7 = 5;
    }

    interface IntConstantsM
    {
        int VALUE_1 = 8;
        int VALUE_2 = 6;
        int VALUE_3 = 1;
    }

    interface IntConstantsN
    {
        int VALUE_1 = 4;
        int VALUE_2 = 2;
        int VALUE_3 = 1;
    }

    interface IntConstantsO
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 7;

        int VALUE_4 = 1;

        int VALUE_5 = 5;

        int VALUE_6 = 6;

        int VALUE_7 = 4;
    }

    interface EncodedStringsC
    {
        String STRING_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_4 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface EncodedStringsD
    {
        String STRING_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Same four numbers as IntConstantsT, IntConstantsV and IntConstantsX. Editing one set doesn't
     * keep the others in step.
     */
    interface IntConstantsP
    {
        int VALUE_1 = 3;
        int VALUE_2 = 2;
        int VALUE_3 = 1;
        int VALUE_4 = 4;
    }

    /**
     * The only group in this file that uses zero.
     */
    interface IntConstantsQ
    {
        int VALUE_1 = 1;
        int VALUE_2 = 0;
    }

    interface IntConstantsR
    {
        int VALUE_1 = 1;
    }

    interface IntConstantsS
    {
        int VALUE_1 = 1;
    }

    interface IntConstantsT
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;

        int VALUE_4 = 4;
    }

    interface IntConstantsU
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;

        int VALUE_4 = 5;
        int VALUE_5 = 4;
    }

    interface IntConstantsV
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;

        int VALUE_4 = 4;
    }

    /**
     * Same six numbers as IntConstantsAB, IntConstantsAC and IntConstantsAD, which are separate
     * constants.
     */
    interface IntConstantsW
    {
        int VALUE_1 = 3;
        int VALUE_2 = 2;
        int VALUE_3 = 1;
        int VALUE_4 = 5;
        int VALUE_5 = 6;
        int VALUE_6 = 4;
    }

    interface IntConstantsX
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;

        int VALUE_4 = 4;
    }

    interface IntConstantsY
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 7;

        int VALUE_4 = 1;

        int VALUE_5 = 5;

        int VALUE_6 = 6;
        int VALUE_7 = 10;
        int VALUE_8 = 9;
        int VALUE_9 = 11;

        int VALUE_10 = 4;
    }

    interface IntConstantsZ
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;
    }

    interface IntConstantsAA
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 6;

        int VALUE_4 = 1;

        int VALUE_5 = 5;

        int VALUE_6 = 7;

        int VALUE_7 = 4;
    }

    interface IntConstantsAB
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;

        int VALUE_4 = 5;
        int VALUE_5 = 6;
        int VALUE_6 = 4;
    }

    interface IntConstantsAC
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;

        int VALUE_4 = 5;
        int VALUE_5 = 6;

        int VALUE_6 = 4;
    }

    interface IntConstantsAD
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;

        int VALUE_4 = 5;
        int VALUE_5 = 6;

        int VALUE_6 = 4;
    }

    interface IntConstantsAE
    {
        int VALUE_1 = 3;

        int VALUE_2 = 2;

        int VALUE_3 = 1;
    }

    interface IntConstantsAF
    {
        int VALUE_1 = 2;
        int VALUE_2 = 1;
    }

    interface IntConstantsAG
    {
        int VALUE_1 = 3;
        int VALUE_2 = 2;
        int VALUE_3 = 1;
        int VALUE_4 = 5;
        int VALUE_5 = 4;
    }

    /**
     * VALUE_7 and VALUE_8 are both 5, so comparing them with == gives true, and they can't both be
     * case labels in one switch, which would be a duplicate-label compile error. The three
     * deprecated names hold 3, 5 and 7; the others use 1, 2, 4, 5, 6, 8, 9, 10 and 11.
     */
    interface IntConstantsAH
    {
        int VALUE_1 = 11;
        @Deprecated
        int VALUE_2 = 3;
        int VALUE_3 = 2;
        int VALUE_4 = 6;
        int VALUE_5 = 10;
        int VALUE_6 = 1;
        @Deprecated
        int VALUE_7 = 5;
        int VALUE_8 = 5;
        int VALUE_9 = 8;
        @Deprecated
        int VALUE_10 = 7;
        int VALUE_11 = 9;
        int VALUE_12 = 4;
    }

    /**
     * The fourteen values are distinct and cover exactly 2 through 15, with 1 unused. Two of them,
     * 9 and 7, are deprecated.
     */
    interface IntConstantsAI
    {
        int VALUE_1 = 13;
        int VALUE_2 = 15;
        @Deprecated
        int VALUE_3 = 9;
        int VALUE_4 = 14;
        int VALUE_5 = 3;
        @Deprecated
        int VALUE_6 = 7;
        int VALUE_7 = 12;
        int VALUE_8 = 2;
        int VALUE_9 = 5;
        int VALUE_10 = 6;
        int VALUE_11 = 10;
        int VALUE_12 = 8;
        int VALUE_13 = 11;
        int VALUE_14 = 4;
    }

    /**
     * Eighteen distinct values between 1 and 27 with gaps: for example 3, 9 through 11, 13, 14,
     * 18, 19 and 24 are unused. Adding a name with one of the unused numbers keeps the values
     * distinct.
     */
    interface IntConstantsAJ
    {
        int VALUE_1 = 17;
        int VALUE_2 = 21;
        int VALUE_3 = 4;
        int VALUE_4 = 20;
        int VALUE_5 = 2;
        int VALUE_6 = 23;
        int VALUE_7 = 22;
        int VALUE_8 = 16;
        int VALUE_9 = 1;

        int VALUE_10 = 6;
        int VALUE_11 = 7;
        int VALUE_12 = 12;
        int VALUE_13 = 25;
        int VALUE_14 = 26;
        int VALUE_15 = 8;
        int VALUE_16 = 27;
        int VALUE_17 = 15;
        int VALUE_18 = 5;
    }

    /**
     * Twelve distinct values between 3 and 23; 4, 14 through 21 and the numbers below 3 are
     * unused.
     */
    interface IntConstantsAK
    {
        int VALUE_1 = 23;
        int VALUE_2 = 6;
        int VALUE_3 = 5;
        int VALUE_4 = 9;
        int VALUE_5 = 13;
        int VALUE_6 = 3;
        int VALUE_7 = 8;
        int VALUE_8 = 22;
        int VALUE_9 = 11;
        int VALUE_10 = 10;
        int VALUE_11 = 12;
        int VALUE_12 = 7;
    }

    /**
     * The twenty-four fields are decoded one after another, in source order, when a field of this
     * interface is first read. An exception from any decode call stops initialization, so every
     * field in the group becomes unreadable, not only the one that failed.
     */
    interface EncodedStringsE
    {
        String STRING_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        @Deprecated
        String STRING_3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_4 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_5 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_6 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_7 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_8 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_9 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_12 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_13 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_14 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_15 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_16 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_17 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_18 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_19 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_20 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_21 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_22 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_23 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_24 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Initialized apart from every other group, so its two decode calls run only when one of its
     * fields is first read.
     */
    interface EncodedStringsF
    {
        String STRING_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface EncodedStringsG
    {
        String STRING_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Holds eighteen fields that are decoded in order when the interface is first initialized. A
     * failure in any one leaves the whole group unreadable.
     */
    interface EncodedStringsH
    {
        String STRING_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_4 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_5 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_6 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_7 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_8 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_9 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_12 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_13 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_14 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_15 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_16 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_17 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String STRING_18 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

}
