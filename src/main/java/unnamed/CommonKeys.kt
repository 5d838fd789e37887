/*
 * Exposes two string constants, decoded by StringDecoder from byte-array pairs when the companion
 * object initializes.
 */
package unnamed

class CommonKeys {

    companion object {
        @JvmField
        val firstKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val secondKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
