/*
 * Builds JSON event payloads and sends each through SensorsReporter2.trackEvent under a decoded
 * event name. Each public method formats a main value and tags it with a fixed event type from 1
 * to 6. Startup, error and page reports are gated by AtomicBoolean flags, so each is sent at most
 * once while the object lives. Status, flag and count reports go out on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

// 事件上报器：统一构造事件并发送；部分类型只上报一次，其他类型可重复发送。
object EventReporter3 {

    /**
     * compareAndSet on these flags lets only the first caller, on any thread, flip a flag from
     * false to true and send its report.
     */
    private val startupOnce = AtomicBoolean(false)
    private val errorOnce = AtomicBoolean(false)
    private val pageOnce = AtomicBoolean(false)
    private val reportedFlag = AtomicBoolean(false)

    /**
     * Puts the main value, the event type and SettingsStore's cached flag under three decoded
     * keys. A JSONException is printed and the partly filled payload is still returned.
     */
    private fun buildEvent(mainValue: String, eventType: Int): JSONObject {
        val payload = JSONObject()
        try {
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mainValue)
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SettingsStore.getInstance().isCachedFlagOn())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload
    }

    fun reportStatus(status: Int, value: Boolean) {
        // Joins the status number, a decoded string, and one of two decoded strings chosen by
        // value.
        val eventValue = (status.toString() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            if (value) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val payload = buildEvent(eventValue, 4)
        SensorsReporter2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }

    fun reportPageOnce(pageName: String) {
        // Only the first page name ever passed is reported, and later pages are dropped even when
        // they differ.
        if (pageOnce.compareAndSet(false, true)) {
            val payload = buildEvent(pageName, 3)
            SensorsReporter2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        }
    }

    fun reportFlags(index: Int, stateA: Boolean, stateB: Boolean, stateC: Boolean) {
        // Booleans are appended as text, so states true, false, true end the value with
        // "true_false_true".
        val eventValue = index.toString() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            stateA + "_" +
            stateB + "_" +
            stateC
        val payload = buildEvent(eventValue, 6)
        SensorsReporter2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }

    fun reportErrorOnce(errorMessage: String) {
        // Only the first error message is sent, and later errors are ignored.
        if (errorOnce.compareAndSet(false, true)) {
            val payload = buildEvent(errorMessage, 2)
            SensorsReporter2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        }
    }

    fun reportStartupOnce() {
        if (startupOnce.compareAndSet(false, true)) {
            val payload = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsReporter2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        }
    }

    fun reportCount(count: Int) {
        // The count is appended after a decoded prefix, e.g. count 7 ends the value with "7".
        val payload = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count, 5)
        SensorsReporter2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }
}
