/*
 * Exposes one string constant, decoded once by StringDecoder when the companion initializes.
 */
package unnamed

class DefaultKeys {

    companion object {
        @JvmField
        val defaultKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
