/*
 * Holds one shared key string, decoded once at object initialization.
 */
package unnamed

object ConfigHolder {

    @JvmField
    val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

}
