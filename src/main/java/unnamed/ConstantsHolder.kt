/*
 * Gathers string constants shared across the package in one singleton, each built at runtime by
 * StringDecoder.decode from a pair of byte arrays rather than written as literals. PREFIX sits on
 * the outer object, StatusCodes holds two compile-time integers, and Keys holds thirty-one decoded
 * strings. The nested objects are separate classes on the JVM, so touching Keys initializes only
 * Keys, and its decode calls run on first access of any key rather than when the outer holder
 * loads.
 */
package unnamed

object ConstantsHolder {
    @JvmField
    val PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * These are const values, so callers have 1 and 2 inlined at compile time and must be
     * recompiled if the numbers change.
     */
    object StatusCodes {
        const val CODE_FIRST = 1
        const val CODE_SECOND = 2
    }

    /**
     * Keys are numbered, not named, so each use site has to be checked before an entry is
     * renumbered or reused. All entries are decoded in declaration order when Keys is first
     * touched, and an exception from any decode call would fail that initialization.
     */
    object Keys {
        @JvmField
        val KEY_01 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_02 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_03 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_04 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_05 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_06 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_07 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_08 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_09 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_15 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_17 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_23 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_24 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_25 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_26 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_27 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_28 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_29 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_30 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_31 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
