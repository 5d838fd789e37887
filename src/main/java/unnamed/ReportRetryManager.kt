/*
 * Sends a retry count to the statistics service through StatisticNetModel and keeps the last count
 * whose report succeeded, both in MMKV and in an in-memory cache. reportRetry is the only public
 * method: it compares the new count with the stored one, drops counts that are not larger, and
 * otherwise sends the report. The success callback persists the count, while the error callback
 * leaves the stored value alone, so the same count can be sent again later.
 */
package unnamed

import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object ReportRetryManager {
    const val STATUS_ERROR: Int = -2
    const val STATUS_RETRY_LATER: Int = -3
    const val STATUS_TIMEOUT: Int = -4
    const val STATUS_NONE: Int = -1

    @JvmField
    val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_RETRY_COUNT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 缓存的重试次数，-5 表示尚未从MMKV读取
    private var cachedRetryCount: Int = -5

    // 统计上报处理错误
    private fun onReportError(statusCode: Int, error: VolleyError?) {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + statusCode
    }

    // 获取重试次数
    private fun loadRetryCount(): Int {
        // -5 is both the not-loaded marker and the MMKV default, so an empty store leaves the
        // cache at -5 and every call reads MMKV again; any count above -5, such as 0, then passes
        // the check in reportRetry.
        if (cachedRetryCount == -5) {
            cachedRetryCount = MMKV.defaultMMKV()?.getInt(KEY_RETRY_COUNT, -5) ?: -5
        }
        return cachedRetryCount
    }

    // 统计上报成功
    private fun onReportSuccess(statusCode: Int, responseJSON: JSONObject?) {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + statusCode
        // 只有在上报成功时才在沙盒中保存重试次数
        saveRetryCount(statusCode)
    }

    // 保存重试次数
    private fun saveRetryCount(count: Int) {
        // The cache is set before the MMKV write, so later checks see the new value even when
        // defaultMMKV() returns null and nothing is persisted.
        cachedRetryCount = count
        MMKV.defaultMMKV()?.putInt(KEY_RETRY_COUNT, count)
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
    }

    // 仅当count大于已保存的值时才上报
    fun reportRetry(count: Int) {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadRetryCount()
        // Example: with 3 stored, reportRetry(3) returns here, while reportRetry(4) is sent.
        if (count <= loadRetryCount()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.getInstance().reportStatus(
                count,
                Response.Listener { responseJSON ->
                    onReportSuccess(count, responseJSON)
                },
                Response.ErrorListener { error ->
                    onReportError(count, error)
                }
            )
        } catch (e: Exception) {
            e.stackTrace
            val errorMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }
}
