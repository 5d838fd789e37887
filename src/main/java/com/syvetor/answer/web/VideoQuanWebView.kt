/*
 * Hosts a native video player inside a web-page container and routes touches and lifecycle events
 * to it. Creating the player needs both the init bean from onVideoInit and a finished page from
 * onPageFinished. Whichever of the two arrives last creates the player, and a shared lock with
 * pendingInit keeps the init from being lost between them. On each ACTION_DOWN the view decides
 * whether the gesture also goes to the player, by testing the touch against the disabled
 * rectangles. The web view always receives the event as well.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.web.view.QuanWebView
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AdStateManager
import unnamed.AnswerVideoController
import unnamed.AnswerVideoUrlStore
import unnamed.DisplayUtils
import unnamed.ResourcePreloader
import unnamed.StringDecoder
import unnamed.VideoContainer
import unnamed.VideoPlayer
import unnamed.WebViewConfig

class VideoQuanWebView : QuanWebView, VideoContainer {

    /**
     * Stays null until createVideoView runs, so every forwarding call before that is a no-op.
     */
    private var videoPlayer: VideoPlayer? = null

    private var containerLayout: FrameLayout? = null
    private var fragment: Fragment? = null
    /**
     * Holds an init bean that arrived before the page finished loading. onPageFinished consumes it
     * once, under lock.
     */
    private var pendingInit: VideoInitBean? = null
    /**
     * Becomes true once the player view is added, and setVideoEnabled also sets it. Touches reach
     * the player only while it is true.
     */
    private var videoReady = false
    /**
     * Set only in onPageFinished, inside the lock, and never cleared.
     */
    private val webReady = AtomicBoolean(false)
    private val lock = Any()
    private var hasTouchAreas = false
    private var touchPassThrough = false
    /**
     * Rectangles given in dp as x, y, w and h. Touches inside any of them are kept from the
     * player.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initWebView(settings: WebViewConfig) {
        super.initWebView(settings)
        // Lets page scripts call back into this view.
        webView.addJavascriptInterface(VideoWebInterface(this))
    }

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    override fun onDestroy() {
        videoPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setTouchAreas(disableTouchAreas: List<DisableTouchAreaBean>) {
        this.disableTouchAreas = disableTouchAreas
        hasTouchAreas = true
    }

    /**
     * Leaves its answer in touchPassThrough, which is false when there is no player, when the
     * player is disabled, or when the point is inside a disabled rectangle. Example at density 2:
     * an area x=10, y=20, w=100, h=50 gives left 20, right 220, top 40 and bottom 140 px, so a
     * touch at (100, 100) is blocked. Edges are exclusive, so a touch at exactly x=20 passes
     * through.
     */
    private fun checkTouchArea(x: Float, y: Float) {
        if (hasTouchAreas) {
            hasTouchAreas = false
        }
        touchPassThrough = false

        if (videoPlayer == null) return
        if (!videoReady) return

        touchPassThrough = true

        for (disableTouchAreasBean in disableTouchAreas) {
            val left = DisplayUtils.dpToPx(disableTouchAreasBean.x).toFloat()
            val right =
                left + DisplayUtils.dpToPx(disableTouchAreasBean.w)
            val top = DisplayUtils.dpToPx(disableTouchAreasBean.y).toFloat()
            val bottom =
                top + DisplayUtils.dpToPx(disableTouchAreasBean.h)
            if (x > left && x < right && y > top && y < bottom) {
                touchPassThrough = false // 在禁止区，不穿透
                break
            }
        }
    }

    /**
     * Raw screen coordinates are used, so the rectangles are effectively measured from the screen
     * origin.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        val rawX = ev.rawX
        val rawY = ev.rawY

        if (ev.action == MotionEvent.ACTION_DOWN) {
            checkTouchArea(rawX, rawY)
        }

        if (hasTouchAreas) {
            if (ev.action == MotionEvent.ACTION_MOVE) {
                checkTouchArea(rawX, rawY)
                if (!touchPassThrough) {
                    // Reusing the original downTime makes the player treat the cancel as the end
                    // of the current gesture.
                    val cancelEvent = MotionEvent.obtain(
                        ev.downTime,  // 使用原始DOWN时间
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL,
                        rawX, rawY,
                        0
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    videoPlayer?.dispatchTouch(cancelEvent)
                }
            }
        }

        // The decision made at ACTION_DOWN applies to every later event of the same gesture.
        if (videoPlayer != null && touchPassThrough) {
            videoPlayer!!.dispatchTouch(ev)
        }

        // The web page receives every event, whether or not the player also got it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onVideoInit(bean: VideoInitBean?) {
        // The init message is assembled here but not emitted.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (bean?.let { JsonUtils.formatJson(JSON.toJSONString(it)) }
            ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (bean == null) return

        // State is stored and resources are preloaded before the view exists, so they are ready
        // whether creation happens now or is deferred.
        AdStateManager.getInstance().setVideoInit(bean)

        bean.examGroupInfo?.commonUrls?.let {
            AnswerVideoUrlStore.getInstance().setStoredMap(it)
        }

        applyExamGroup(bean)

        // Checking webReady and storing pendingInit under the same lock as onPageFinished stops a
        // page that finishes between the check and the store from leaving the init unhandled.
        synchronized(lock) {
            if (!webReady.get() || obtainWebView() == null) {
                pendingInit = bean
                return
            }
            createVideoView(bean, obtainWebView())
        }
    }

    override fun onPageFinished() {
        // The container has to be found here, before any deferred createVideoView, because the
        // player view is added to it. If it is missing, the player is built but never shown.
        containerLayout = findViewById(R.id.container_fl)
        containerLayout?.visibility = VISIBLE

        super.onPageFinished()

        synchronized(lock) {
            webReady.set(true)
            pendingInit?.let {
                createVideoView(it, obtainWebView())
                pendingInit = null
            }
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        setVideoEnabled(enabled)
    }


    override fun onMutedChanged(muted: Boolean) {
        setVideoMuted(muted)
    }

    override fun setAudioEnabled(enabled: Boolean) {
        videoPlayer?.setAudioEnabled(enabled)
    }

    /**
     * Returns a JSON object with height and width converted to dp, each set to 0 when not
     * positive. It returns an empty string when there is no container view or building the JSON
     * throws.
     */
    override fun getContainerSize(): String {
        val view = this.containerView ?: return ""

        val height = view.height
        val width = view.width

        val json = JSONObject()

        return try {
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (height > 0) DisplayUtils.pxToDp(height.toFloat()) else 0f)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (width > 0) DisplayUtils.pxToDp(width.toFloat()) else 0f)
            json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Only the first exam is preloaded, with examId defaulting to 0. The store's pending URLs are
     * flushed even when there are no exams.
     */
    private fun applyExamGroup(bean: VideoInitBean) {
        val exams = bean.examGroupInfo?.exams
        if (!exams.isNullOrEmpty()) {
            var ec = exams[0]?.playUrl ?: ""
            if (ec.isNotEmpty()) {
                ResourcePreloader.getInstance()
                    .preload(ec, exams[0]?.examId ?: 0)
            }
        }

        AnswerVideoUrlStore.getInstance().flushFirstPending()
        AnswerVideoUrlStore.getInstance().flushSingles()
    }

    /**
     * Uses the bean's height in dp when it is positive; for example, 200 becomes dpToPx(200) px.
     * Otherwise the height matches the parent.
     */
    private fun createVideoView(bean: VideoInitBean, webView: WebView) {
        val context = this.context

        videoPlayer = AnswerVideoView(context, webView, bean)

        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if ((bean.height ?: 0) > 0) DisplayUtils.dpToPx((bean.height ?: 0).toFloat()) else ViewGroup.LayoutParams.MATCH_PARENT)
        containerLayout?.addView(videoPlayer!! as View, layoutParams)

        // Setting this enables touch forwarding from the next ACTION_DOWN onward.
        videoReady = true
    }

    override fun onWebCallback(webCallbackBean: AnswerWebCallbackBean?) {
        videoPlayer?.onWebCallback(webCallbackBean)
    }

    /**
     * Only a player that is an AnswerVideoController supports answer hints. For any other player,
     * this and the next two methods do nothing.
     */
    override fun setCanAnswer(canAnswer: Boolean) {
        (videoPlayer as? AnswerVideoController)?.setHintEnabled(canAnswer)
    }

    override fun guideAnswer(isGuide: Boolean) {
        (videoPlayer as? AnswerVideoController)?.showAnswerHint(isGuide)
    }

    override fun resetAnswer() {
        (videoPlayer as? AnswerVideoController)?.resetAnswer()
    }

    fun setVideoMuted(muted: Boolean) {
        videoPlayer?.setMuted(muted)
    }

    /**
     * Disabling also clears videoReady, so touches stop reaching the player from the next gesture
     * onward.
     */
    fun setVideoEnabled(enabled: Boolean) {
        videoReady = enabled
        videoPlayer?.setPlayerEnabled(enabled)
    }
}
