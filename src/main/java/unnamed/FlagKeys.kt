/*
 * Exposes one decoded name string as a static field.
 */
package unnamed

class FlagKeys {

    companion object {

        @JvmField
        val nameValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
