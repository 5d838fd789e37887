/*
 * Builds endpoint strings once, when the object initializes: three paths put
 * AppInfoBuilder.getTypedHost() in front of a decoded suffix, and nameA is decoded alone. The
 * getters return these cached values, so a later host change is not seen.
 */
package unnamed

object ServerUrls {

    private val nameA = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val pathA = AppInfoBuilder.getTypedHost() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val pathC = AppInfoBuilder.getTypedHost() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val pathB = AppInfoBuilder.getTypedHost() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun getPathA(): String = pathA
    fun getNameA(): String = nameA
    fun getPathC(): String = pathC
    fun getPathB(): String = pathB
}
