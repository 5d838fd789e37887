/*
 * Decodes one string when the companion initializes and exposes it only through getSecretValue.
 */
package unnamed

class KeyHolder2 {

    companion object {
        private val secretValue: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        fun getSecretValue(): String {
            return secretValue
        }
    }
}
