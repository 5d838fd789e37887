/*
 * Exposes two decoded strings, a tag and a key, as static fields.
 */
package unnamed

class ReportKeys2 {

    companion object {

        @JvmField
        val tagValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val keyValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
