/*
 * Remembers when the previous event arrived, counts the events after the first, and computes the
 * milliseconds between consecutive calls.
 */
package unnamed

// 事件计时器：记录距上次事件的时间差。
object EventTimer {

    /**
     * Zero means no event has been seen yet, so the first call only stores the time.
     */
    private var lastEventTime: Long = 0

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var eventCount = 1

    fun recordEvent(event: String) {
        val currentTime = System.currentTimeMillis()
        if (lastEventTime == 0L) {
            lastEventTime = currentTime
            // 拼接结果未被使用
            val message = event + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // The count starts at 1, so the second event raises it to 2; timeDiff is the gap since
            // the previous call.
            eventCount++
            val timeDiff = currentTime - lastEventTime
            // 拼接结果未被使用
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventCount + "," + event +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeDiff
        }
        lastEventTime = currentTime
    }
}
