/*
 * Pushes exam item data into a page loaded in a WebView. Each push builds a fastjson object,
 * appends its text to a decoded string followed by a closing ")", passes the result to loadUrl,
 * and hands the same URL to SensorsDataAutoTrackHelper.loadUrl2. Two fields are shared between the
 * calls: pushGroupState records the time when an item's playUrl differs from lastGroupCode, and
 * pushGroupDetail reports the milliseconds elapsed since then. pushGroupState must therefore see a
 * group change before pushGroupDetail includes the elapsed-time field.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.json.JSONException

/**
 * WebView桥接方法统一管理类
 */
object WebViewBridge {
    // 上次切换题目组时间戳
    private var lastTimestamp: Long = 0

    // 上次加载的题组code
    private var lastGroupCode: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Builds a message from a decoded string, the tag and the JSON text reformatted by
     * JsonUtils.formatJson.
     */
    private fun logJson(tag: String, json: JSONObject) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tag +
            JsonUtils.formatJson(json.toJSONString())
    }

    /**
     * 将题目数据及是否同组推送给WebView中的页面
     */
    fun pushGroupState(
        webView: WebView?,
        bean: ExamGroupDto.ExamItem?,
        isLeft: Boolean
    ) {
        if (webView == null || bean == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // playUrl serves as the group code here. A null playUrl is compared as an empty string,
        // and lastTimestamp is reset only when Checks.isSame returns false.
        val isSameGroup = Checks.isSame(bean.playUrl ?: "", lastGroupCode)
        if (!isSameGroup) {
            lastTimestamp = System.currentTimeMillis()
        }
        try {
            // A fastjson object renders as its JSON text when it is concatenated into the URL, and
            // JSON.toJSON converts the bean into JSON structures before it is inserted.
            val json = com.alibaba.fastjson.JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSON.toJSON(bean))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isLeft)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isSameGroup)
            }
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // lastGroupCode advances only for a non-empty playUrl, so an item without one does not
        // reset the comparison. For example, with A, then null, then A, the third call is still
        // compared against A.
        if (!bean.playUrl.isNullOrEmpty()) {
            Checks.remember(bean.playUrl, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            lastGroupCode = bean.playUrl
        }
    }

    /**
     * 将题目详情及附加状态推送给WebView中的页面
     */
    fun pushGroupDetail(
        webView: WebView?,
        bean: ExamGroupDto.ExamItem?,
        allSubjectsTotal: Int,
        isFromLeftSwitch: Boolean,
        isPushSubject: Boolean,
        isRefresh: Boolean
    ) {
        if (webView == null || bean == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            val json = com.alibaba.fastjson.JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSON.toJSON(bean))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), allSubjectsTotal)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isFromLeftSwitch)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isPushSubject)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isRefresh)
                // lastTimestamp starts at 0, so the elapsed field is left out until pushGroupState
                // has seen a group change. For example, a change at 10000 ms followed by this call
                // at 12500 ms puts 2500.
                if (lastTimestamp > 0) {
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        System.currentTimeMillis() - lastTimestamp
                    )
                }
            }
            val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
