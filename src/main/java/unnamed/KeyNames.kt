/*
 * Holds four string constants in a singleton, each decoded by StringDecoder when the object first
 * initializes; @JvmField makes them plain static fields for Java callers.
 */
package unnamed

object KeyNames {
    @JvmField
    val keyA: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val keyB: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val keyC: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val keyD: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )
}
