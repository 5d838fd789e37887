package unnamed

object ServerUrls {

    private val nameA = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private val pathA = DeviceInfoUtils.getHost(DebugConfig.getEnvironment()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val pathC = DeviceInfoUtils.getHost(DebugConfig.getEnvironment()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val pathB = DeviceInfoUtils.getHost(DebugConfig.getEnvironment()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    fun getPathA(): String = pathA
    fun getNameA(): String = nameA
    fun getPathC(): String = pathC
    fun getPathB(): String = pathB
}
