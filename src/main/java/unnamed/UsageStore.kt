/*
 * Keeps one usage record as fastjson JSON under a single key in an MMKV store. recordUsage loads
 * the record or starts a new one, raises the daily and total counts, stamps the current time and
 * saves the record again.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

// 使用记录存储工具：基于 MMKV 持久化使用次数与最后时间。
object UsageStore {

    private val storeId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val recordKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun saveRecord(record: UsageRecord2) {
        val kv = MMKV.mmkvWithID(storeId) ?: return
        kv.encode(recordKey, JSON.toJSONString(record))
    }

    /**
     * Returns null when the store cannot be opened, nothing is stored, or parsing throws.
     */
    fun loadRecord(): UsageRecord2? {
        val kv = MMKV.mmkvWithID(storeId)
        try {
            if (kv != null) {
                val json = kv.decodeString(recordKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseObject(json, UsageRecord2::class.java)
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun recordUsage() {
        var record = loadRecord()
        if (record == null) {
            record = UsageRecord2()
        }

        val todayCount = record.todayCount
        val totalCount = record.totalCount

        // The daily count restarts on a new day: a use after one yesterday sets todayCount to 1,
        // and a third use today raises it from 2 to 3.
        if (DateUtils.isToday(record.lastTime)) {
            record.todayCount = todayCount + 1
        } else {
            record.todayCount = 1
        }
        record.totalCount = totalCount + 1
        record.lastTime = System.currentTimeMillis()

        saveRecord(record)
    }
}
