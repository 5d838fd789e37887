/*
 * Runs a two-option quiz over a full-size video: a player, a cover image above it and an inflated
 * question layout on top, fed from a queue of exam items that starts with the init bean and grows
 * with each web callback. Each question plays its question video, then loops the idle video until
 * an option is tapped, which plays a correct or wrong video. Moving on needs two events, the end
 * of that video and the web callback, tracked under lock so whichever comes second calls
 * nextQuestion. A 30-second timer shows the finger hint and a 60-second timer replays the
 * question.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import unnamed.AdStateManager
import unnamed.AnswerVideoConfig
import unnamed.AnswerVideoController
import unnamed.StringDecryptor
import unnamed.VideoCacheManager
import unnamed.VideoPlayer
import unnamed.VideoProgressManager
import unnamed.WebViewBridge
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.MyVideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * 答题页面视频流区域
 */
class AnswerVideoView : FrameLayout, AnswerVideoController, MyVideoView.StateListener, MyVideoView.TouchListener, View.OnClickListener {

    /**
     * Created in initVideoView; looping is off so each completion reaches onPlayCompleted, which
     * picks the next clip from playState.
     */
    private var videoView: MyVideoView<VideoPlayer>? = null
    /**
     * Only passed on to WebViewBridge for reporting; cleared on detach, so reports after that
     * receive null.
     */
    private var webView: WebView? = null

    /**
     * currentExam is the bound question, and nextExam is polled one step ahead so its video can be
     * preloaded.
     */
    private var currentExam: ExamGroupDto.ExamItem? = null
    private var previousExam: ExamGroupDto.ExamItem? = null
    private var nextExam: ExamGroupDto.ExamItem? = null

    /**
     * Pending items after nextExam; filled by loadInitData and onWebAnswerResult, drained two at a
     * time across nextQuestion calls.
     */
    private val examQueue = LinkedBlockingQueue<ExamGroupDto.ExamItem>()

    /**
     * 视频是否显示，对应于处于前台的使用场景
     */
    private var videoVisible = true

    /**
     * Holds one of the MODE_ constants for the clip now playing; onPlayCompleted branches on it,
     * not on the player state.
     */
    private var playState = 0

    /**
     * 是否开启提示
     */
    private var hintEnabled = true

    /**
     * Set by onPause; a clip that reaches STATE_PLAYING while this is true is paused again at
     * once.
     */
    private var paused = false

    /**
     * 答题反馈视频是否已播放完毕
     */
    private var resultReady = AtomicBoolean(false)

    /**
     * webView 已返回结果
     */
    private var webResultReady = AtomicBoolean(false)

    /**
     * 本题答题成功已完成，此时可等待下一题的加载，且不可进行答题操作
     */
    private var answerDone = AtomicBoolean(false)

    /**
     * True from an option tap until nextQuestion, blocking further taps and both hint paths; with
     * hints disabled it is cleared straight after reporting.
     */
    private var answering = false

    /**
     * Observable.timer is cold, so each new subscription to these cached observables starts a
     * fresh countdown.
     */
    private var hintTimer: Observable<Long>? = null
    private var autoShowTimer: Observable<Long>? = null

    /**
     * Each start method disposes the previous subscription first, so at most one countdown of each
     * kind is pending.
     */
    private var hintDisposable: Disposable? = null
    private var autoShowDisposable: Disposable? = null

    /**
     * Reflects the last bindQuestion decision and is sent with every group report.
     */
    private var redPocketEnabled = false

    /**
     * Local fallback shown by Glide when the remote ad icon fails; loaded once and reused.
     */
    private var redPocketDrawable: Drawable? = null

    /**
     * 答题页的封面，用于隐藏视频初始化时的缓冲页面
     */
    private var coverView: ImageView? = null

    /**
     * 手指与选项动画的动画集合
     */
    private var fingerAnimator: AnimatorSet? = null
    /**
     * Inflated once in startFingerAnimation and retargeted to whichever option is correct.
     */
    private var lightAnimator: AnimatorSet? = null
    /**
     * True while the finger hint is shown; reported with the answer so the report records whether
     * the hint was up.
     */
    private var animating = false

    /**
     * Slides the question in from the right over 500 ms; built on first use and reused.
     */
    private var slideAnimation: Animation? = null

    /**
     * Guards the paired check of resultReady and webResultReady so that only one path calls
     * nextQuestion per answer.
     */
    private val lock = Any()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Views must exist before loadInitData binds the first question, so bindWebView runs first.
     */
    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : super(context) {
        bindWebView(webView)
        loadInitData(videoInitBean)
    }

    /**
     * Adds the video and cover before the selection layout, so the question UI is drawn on top of
     * both.
     */
    private fun bindWebView(webView: WebView) {
        this.webView = webView
        initVideoView()
        inflateSelectionView()
    }

    /**
     * selectionView must be set before any lazy view below is read: a lazy read made while it is
     * null caches null for good.
     */
    private fun inflateSelectionView() {
        val view = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        selectionView = view
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The queue is replaced only when the bean has exams; the first item becomes current and the
     * second is preloaded as next.
     */
    private fun loadInitData(videoInitBean: VideoInitBean) {
        videoInitBean.examGroupInfo?.let {
            if (!it.exams.isNullOrEmpty()) {
                examQueue.clear()
                examQueue.addAll(it.exams)
            }
        }

        //当前题目数据
        examQueue.poll()?.let {
            currentExam = it
        }

        //下一题数据
        examQueue.poll()?.let {
            nextExam = it
            if (!nextExam!!.playUrl.isNullOrEmpty()) {
                VideoCacheManager.getInstance().preload(nextExam!!.playUrl, nextExam!!.coverUrl)
            }
        }

        AnswerVideoConfig.getInstance().preloadVideos()

        //绑定第一题
        currentExam?.let {
            // Binds the first question but starts no video; playback begins from
            // onVisibilityChanged(true) or the hint timer.
            bindQuestion(it)
        }
    }

    /**
     * A null bean is ignored. Otherwise totals are updated, non-null exams are appended to the
     * queue, and the web half of the advance condition is marked.
     */
    override fun onWebAnswerResult(answerWebCallbackBean: AnswerWebCallbackBean?) {
        answerWebCallbackBean?.let { dataBean ->
            //更新答题数据
            AdStateManager.getInstance().setAnswerExamTotal(dataBean.answerExamTotal)
            AdStateManager.getInstance().setCorrectTotal(dataBean.correctTotal)
            //更新待播放题目队列
            if (!dataBean.exams.isNullOrEmpty()) {
                dataBean.exams.forEach {
                    it?.let { examQueue.offer(it) }
                }
            }
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + (if (dataBean.exams == null) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(dataBean.exams)))
            // If the result video has already ended this call advances; otherwise onPlayCompleted
            // will once it ends.
            synchronized(lock) {
                webResultReady.set(true)
                if (resultReady.get()) {
                    nextQuestion()
                }
            }
        }
    }

    /**
     * Fills the number, question and the first two answers in random order, resets both options,
     * places the red pocket and starts the slide-in.
     */
    private fun bindQuestion(exam: ExamGroupDto.ExamItem) {
        questionNumView?.text = "${AdStateManager.getInstance().getNextExamIndex()}"
        questionContentView?.text = exam.question ?: ""
        var correctAnswerIs1 = false
        if (!exam.answerVos.isNullOrEmpty() && exam.answerVos.size >= 2) {
            //设置选项内容
            val offset = Random.nextInt(0, 2)
            selection1View?.text = exam.answerVos[offset].answerName
            selection2View?.text = exam.answerVos[if (offset == 0) 1 else 0].answerName
            // With fewer than two answers the option texts keep their old values and this stays
            // false, putting any red pocket on selection 1.
            correctAnswerIs1 = !exam.answerVos[offset].correct
        }
        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

        //是否显示红包
        if (AdStateManager.getInstance().shouldShowVideoAd()) {
            redPocketEnabled = true
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }
            // The red pocket goes on selection 1 when its answer is marked correct, otherwise on
            // selection 2; the other icon is hidden.
            val redPocketIv = if (!correctAnswerIs1) selection1RedPocketIv else selection2RedPocketIv
            val hideRedPocketIv = if (!correctAnswerIs1) selection2RedPocketIv else selection1RedPocketIv
            hideRedPocketIv?.visibility = View.GONE
            if (redPocketIv != null) {
                redPocketIv.visibility = View.VISIBLE
                if (redPocketIv.drawable == null) {
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                    // Loaded only while the ImageView is empty, so the icon fetched for the first
                    // question is kept for later ones.
                    Glide.with(redPocketIv.context)
                        .load(AdStateManager.getInstance().getAdIconUrl())
                        .override(redPocketIv.width, redPocketIv.height)
                        .error(redPocketDrawable)
                        .into(redPocketIv)
                }
            }
        } else {
            redPocketEnabled = false
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }

        //添加题目进入时的动画
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)
            slideAnimation!!.duration = 500
        }
        questionContainer?.startAnimation(slideAnimation)
    }

    /**
     * Fires after 30 seconds and shows the finger hint unless an answer is in progress or the view
     * is hidden.
     */
    private fun startAutoShowTimer() {
        if (autoShowTimer == null) {
            autoShowTimer = Observable.timer(30, TimeUnit.SECONDS)
        }
        autoShowDisposable?.dispose()
        autoShowDisposable = (autoShowTimer as Observable<Long>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!answering && videoVisible) {
                    showAnswerHint(true)
                }
            }
    }

    private fun cancelAutoShowTimer() {
        autoShowDisposable?.dispose()
    }

    /**
     * After 60 seconds of idle looping without an answer, the question video is played again.
     */
    private fun startHintTimer() {
        if (hintTimer == null) {
            hintTimer = Observable.timer(60, TimeUnit.SECONDS)
        }
        hintDisposable?.dispose()
        hintDisposable = (hintTimer as Observable<Long>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                playQuestionVoice()
            }
    }

    private fun cancelHintTimer() {
        hintDisposable?.dispose()
    }

    /**
     * The global player config is set before MyVideoView is built; the cover is added after it so
     * it covers buffering until STATE_PLAYING hides it.
     */
    private fun initVideoView() {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder().setPlayerFactory(AndroidMediaPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .setProgressManager(VideoProgressManager.create())
                .build()
        )
        videoView = MyVideoView(context)
        videoView!!.setScreenScaleType(6)
        videoView!!.setLooping(false)
        videoView!!.addStateListener(this)
        videoView!!.setTouchListener(this)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        //添加封面用于隐藏视频初始化时的缓冲页面
        coverView = ImageView(context)
        coverView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        coverView!!.setImageResource(R.drawable.gz_answer_defult_video_cover)
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun Ill1ll() {
        // 暂时无需
    }

    override fun lliiliI1l() {
        // 暂时无需
    }

    override fun onPlayerStateChanged(playerState: Int) {
        // 视频流暂时无需处理 player statu
    }

    /**
     * The parameter shadows the playState field. Completion is handled in onPlayCompleted, which
     * reads the field.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_PLAYING -> if (paused) {
                pauseVideo()
            } else {
                hideCover()
            }
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> onPlayCompleted()
        }
    }

    /**
     * QUESTION and ANSWER both move to the idle clip; since playVideo replays an unchanged URL,
     * the idle clip loops. RESULT and HINT mark the video half of the advance condition.
     */
    private fun onPlayCompleted() {
        when (playState) {
            MODE_QUESTION -> {
                playVideo(AnswerVideoConfig.getInstance().getIdleVideoUrl(), MODE_ANSWER)
                startHintTimer()
            }
            MODE_ANSWER -> playVideo(AnswerVideoConfig.getInstance().getIdleVideoUrl(), MODE_ANSWER)
            MODE_RESULT, MODE_HINT -> synchronized(lock) {
                resultReady.set(true)
                if (webResultReady.get()) {
                    nextQuestion()
                }
            }
        }
    }

    /**
     * resumeVideo resumes only while visible; neither the hint nor the auto-show timer is
     * restarted here.
     */
    override fun onResume() {
        paused = false
        resumeVideo()
    }

    override fun onPause() {
        paused = true
        pauseVideo()
    }

    /**
     * Does nothing while hints are off, an answer is in progress, or either animator is still
     * running.
     */
    override fun showAnswerHint(show: Boolean) {
        if (hintEnabled && !answering) {
            if (fingerAnimator?.isRunning == true || lightAnimator?.isRunning == true) {
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                return
            }
            if (show) {
                val exam = currentExam
                if (exam != null && !exam.answerVos.isNullOrEmpty()) {
                    val selection1Text = (selection1View?.text ?: "").toString()
                    // correctIndex is 0 when the first correct answer's name matches selection 1's
                    // text, otherwise 1; with no correct answer it stays 0.
                    var correctIndex = 0
                    for (answer in exam.answerVos) {
                        if (answer.correct) {
                            correctIndex = if (selection1Text != answer.answerName) 1 else 0
                            break
                        }
                    }
                    startFingerAnimation(correctIndex)
                }
            } else {
                hideFingerAnimation()
            }
            return
        }
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    }

    /**
     * On show: if the answer is done and the web result is in, advance; if not done, restart the
     * question video. On hide: pause, which also cancels the 60-second timer.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        videoVisible = visible
        if (videoVisible) {
            if (answerDone.get()) {
                synchronized(lock) {
                    if (webResultReady.get()) {
                        nextQuestion()
                    }
                }
            } else {
                //继续播放题目
                playQuestionVoice()
            }
        } else {
            pauseVideo()
        }
    }

    override fun setHintEnabled(enabled: Boolean) {
        hintEnabled = enabled
    }

    /**
     * Marks the video half as done without a result video, so the web callback alone can then
     * advance.
     */
    override fun resetAnswer() {
        synchronized(lock) {
            resultReady.set(true)
            if (webResultReady.get()) {
                nextQuestion()
            }
        }
    }

    /**
     * Goes through FrameLayout's own dispatch so the event reaches child views such as the two
     * options.
     */
    override fun dispatchTouch(event: MotionEvent) {
        onTouch(event)
    }

    override fun setMuted(muted: Boolean) {
        videoView?.setMute(muted)
    }

    /**
     * Inverse of setMuted: enabled audio means not muted.
     */
    override fun setAudioEnabled(enabled: Boolean) {
        videoView?.setMute(!enabled)
    }

    override fun release() {
        videoView?.release()
    }

    override fun onTouch(event: MotionEvent) {
        super.dispatchTouchEvent(event)
    }

    /**
     * Passes the on-screen position and the displayed text; the text is mapped back to answerVos
     * in onAnswerClicked.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.selection_1_stv -> onAnswerClicked(0, selection1View?.text?.toString() ?: "")
            R.id.selection_2_stv -> onAnswerClicked(1, selection2View?.text?.toString() ?: "")
        }
    }

    /**
     * Taps are ignored while answering. clickedIndex is the tapped answer's position in answerVos,
     * not on screen: with offset 1, tapping selection 1 gives index 0 and clickedIndex 1.
     */
    private fun onAnswerClicked(index: Int, answerName: String) {
        if (answering) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            return
        }
        val exam = currentExam
        if (exam == null || exam.answerVos.isNullOrEmpty()) {
            return
        }
        answering = true
        var answerNames = ""
        var clickedIndex = 0
        // clickedIndex stays 0 if no name matches; answerNames ends as the name of the last answer
        // marked correct.
        exam.answerVos.forEachIndexed { i, bean ->
            if (bean.answerName == answerName) {
                clickedIndex = i
            }
            if (bean.correct) {
                answerNames = bean.answerName
            }
        }
        // With hints off the answer is only reported: no result video, answerDone stays false and
        // answering is cleared, so advancing relies on resetAnswer.
        if (!hintEnabled) {
            //提示关闭时直接进行埋点
            WebViewBridge.pushGroupDetail(webView, exam, clickedIndex, false, redPocketEnabled, animating)
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            answering = false
        } else {
            val isCorrect = answerNames == answerName
            if (index == 0) {
                selection1View?.onAnswerClick(isCorrect)
            } else {
                selection2View?.onAnswerClick(isCorrect)
            }
            // Both outcomes advance when their clip ends, since onPlayCompleted treats RESULT and
            // HINT alike.
            if (isCorrect) {
                playVideo(AnswerVideoConfig.getInstance().getCorrectVideoUrl(), MODE_RESULT)
            } else {
                playVideo(AnswerVideoConfig.getInstance().getWrongVideoUrl(), MODE_HINT)
            }
            //埋点
            WebViewBridge.pushGroupDetail(webView, exam, clickedIndex, true, redPocketEnabled, animating)
            //hint enabled 正确错误都设置结果返回ready
            answerDone.set(true)
            //取消提醒出现的定时器
            cancelHintTimer()
            //取消手指动画
            hideFingerAnimation()
        }
    }

    /**
     * Does nothing if there is no current exam or it has no play URL.
     */
    private fun playQuestionVoice() {
        currentExam?.let { exam ->
            if (!exam.playUrl.isNullOrEmpty()) {
                playVideo(exam.playUrl, MODE_QUESTION, exam)
            }
        }
    }

    /**
     * Runs with lock held; clears all answer flags first so the next question starts open for
     * input.
     */
    private fun nextQuestion() {
        resultReady.set(false)
        webResultReady.set(false)
        answerDone.set(false)
        answering = false
        previousExam = currentExam ?: null
        // nextExam was polled earlier, so taking it first keeps queue order; the queue is used
        // only when it is null.
        currentExam = nextExam ?: examQueue.poll()
        nextExam = examQueue.poll()
        // 调试文本，仅生成不输出
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + (if (currentExam == null) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(currentExam)))
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + (if (nextExam == null) StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(nextExam)))
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSON.toJSONString(examQueue))
        // If no exam is left the old question stays on screen. The question video starts only
        // while visible, otherwise onVisibilityChanged starts it later.
        currentExam?.let {
            bindQuestion(it)
            //播放题目
            if (!it.playUrl.isNullOrEmpty() && videoVisible) {
                playVideo(it.playUrl, MODE_QUESTION, it)
            }
        }

        //缓存下一题信息
        nextExam?.let {
            if (!it.playUrl.isNullOrEmpty()) {
                //缓存视频
                VideoCacheManager.getInstance().preload(it.playUrl, it.coverUrl)
            }
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(url: String?, type: Int, examItem: ExamGroupDto.ExamItem? = null) {
        // Compared against the URL the player was last given, so repeating the same source
        // restarts it without the cover or a reload.
        val equals = videoView?.getOriginalUrl() == url
        playState = type
        // Question clips and other clips are resolved by different VideoCacheManager calls.
        val newUrl = if (type == MODE_QUESTION) {
            VideoCacheManager.getInstance().getQuestionPlayUrl(url)
        } else {
            VideoCacheManager.getInstance().getPlayUrl(url)
        }
        if (equals) {
            videoView?.replay(true)
        } else {
            showCover()
            // Passing both URLs lets getOriginalUrl match on the next call.
            videoView?.play(newUrl, url)
        }
        // Only question clips are reported and restart the 30-second auto-hint countdown.
        if (type == MODE_QUESTION) {
            //埋点
            WebViewBridge.pushGroupState(webView, examItem, redPocketEnabled)
            startAutoShowTimer()
        }
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + newUrl
    }

    /**
     * 暂停视频播放
     */
    private fun pauseVideo() {
        cancelHintTimer()
        videoView?.pause()
    }

    private fun resumeVideo() {
        if (videoVisible) {
            videoView?.resume()
        }
    }

    private fun showCover() {
        coverView?.visibility = View.VISIBLE
    }

    private fun hideCover() {
        coverView?.visibility = View.GONE
    }

    /**
     * Releases the player and drops the web view reference when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoView?.release()
        webView = null
    }

    /************************ finger animation ************************/
    private var selectionView: View? = null
    /**
     * Each lookup runs once on first read and is cached afterwards.
     */
    private val questionContainer: View? by lazy {
        selectionView?.findViewById<View>(R.id.question_container)
    }
    private val questionNumView: CustomStrokeTextView? by lazy {
        selectionView?.findViewById<CustomStrokeTextView>(R.id.question_num_stv)
    }
    private val questionContentView: CustomStrokeTextView? by lazy {
        selectionView?.findViewById<CustomStrokeTextView>(R.id.question_content_stv)
    }
    private val selection1View: SelectionStrokeTextView? by lazy {
        selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv)
    }
    private val selection2View: SelectionStrokeTextView? by lazy {
        selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv)
    }
    private val selection1RedPocketIv: ImageView? by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv)
    }
    private val selection2RedPocketIv: ImageView? by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv)
    }
    private val selection1FingerLightIv: ImageView? by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }
    private val selection1FingerIv: ImageView? by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }
    private val selection2FingerLightIv: ImageView? by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }
    private val selection2FingerIv: ImageView? by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }


    /**
     * The animators are inflated once and retargeted to the correct option's finger and light
     * views before each start.
     */
    private fun startFingerAnimation(correctIndex: Int) {
        animating = true
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
        if (fingerAnimator == null) {
            fingerAnimator = AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimator == null) {
            lightAnimator = AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (correctIndex == 0) {
            selection1FingerLightIv?.visibility = VISIBLE
            selection1FingerIv?.visibility = VISIBLE
            lightAnimator?.setTarget(selection1FingerLightIv)
            fingerAnimator?.setTarget(selection1FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        } else {
            selection2FingerLightIv?.visibility = VISIBLE
            selection2FingerIv?.visibility = VISIBLE
            lightAnimator?.setTarget(selection2FingerLightIv)
            fingerAnimator?.setTarget(selection2FingerIv)
            lightAnimator?.start()
            fingerAnimator?.start()
        }
    }

    /**
     * Also cancels the 30-second timer; the four hint views are hidden only if either animator was
     * started.
     */
    private fun hideFingerAnimation() {
        animating = false
        cancelAutoShowTimer()
        if (fingerAnimator?.isStarted == true || lightAnimator?.isStarted == true) {
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
            fingerAnimator!!.cancel()
            lightAnimator!!.cancel()
            selection1FingerLightIv?.visibility = GONE
            selection1FingerIv?.visibility = GONE
            selection2FingerLightIv?.visibility = GONE
            selection2FingerIv?.visibility = GONE
        }
    }

    /**
     * Values stored in playState to choose what follows when a clip ends.
     */
    companion object {
        const val MODE_QUESTION = 1
        const val MODE_ANSWER = 2
        const val MODE_RESULT = 3
        const val MODE_HINT = 4
        const val MODE_PAUSE = 5
        const val MODE_FINISH = 6
    }
}
