/*
 * Connects one ad placement, described by an AdPlacementConfig, to an AdManager loader and passes
 * the loader's events on to the placement's callback. Load and show requests first go through
 * TagGate.runWhenFree, keyed by placementId. The companion then checks whether the placement is
 * blocked or whether AdPlacementCache.canShowAd holds, and posts an error for either case instead
 * of proceeding. The listener releases the placement's tag on both load success and failure.
 * Start, close, timeout, pause and show events switch TagGate's enabled flag, but only while
 * getAdInfo reports the current source as REWARD_VIDEO.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

class AdWrapper(config: AdPlacementConfig) : AdWrapperBase(config) {
    /**
     * Turns each loader event into a call on config.callback. Every call uses a safe call, so a
     * config without a callback drops the event, while the TagGate side effects in start, close,
     * timeout, load and failure still run.
     */
    class AdListenerAdapter(
        val config: AdPlacementConfig,
        val wrapper: AdWrapper,
    ) : AdErrorListener {
        override fun onAdShowed() {
            config.callback?.onImpression()
        }

        /**
         * 激励视频广告关闭回调
         */
        override fun onAdTimeout() {
            // Only a REWARD_VIDEO source turns TagGate off here; other source types leave it
            // unchanged.
            callRewardClosed(wrapper)
        }

        override fun onAdStart() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // For reward video, TagGate is enabled before onAction is delivered, so the flag is
            // already set when the callback runs.
            callRewardShown(wrapper)
            config.callback?.onAction()
        }

        override fun onAdReady() {
            config.callback?.onPreload()
        }

        override fun onAdInfo(info: AdInfo3?) {
            config.callback?.onRewardAttempt()
        }

        override fun onError(pageInfo: PageInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(config.placementId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(if (pageInfo == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageInfo)
                .toString()
            config.callback?.onReport(
                CacheInfo().apply {
                    this.setLabel(pageInfo?.title)
                    this.setCount(pageInfo?.pages ?: 0)
                },
            )
        }

        override fun onVideoFinish() {
            config.callback?.onComplete()
        }

        override fun onAdClicked() {
            config.callback?.onClick()
        }

        override fun onAdClosed() {
            callRewardClosed(wrapper)
            config.callback?.onClosed()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Releases the tag under placementId. onAdLoaded does the same on success, so both
            // outcomes of a load end with the tag released.
            TagGate.getInstance().releaseTag(config.placementId)
            config.callback?.onError(msg)
        }

        /**
         * Ignores its pageInfo and forwards nothing to the callback.
         */
        override fun onAdPrepare(pageInfo: PageInfo?) {
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TagGate.getInstance().releaseTag(config.placementId)
            config.callback?.onLoaded()
        }

        override fun onSkippedVideo() {
            config.callback?.onSkipped()
        }
    }

    /**
     * Built once during construction from the constructor's config. The adapter only stores the
     * wrapper reference, which it uses later when events arrive.
     */
    private val adLoaderHolder = run {
        val label = Label(config.placementId)
        val viewState = ViewState2().apply {
            // A null container leaves the ViewState2 without a container set.
            config.container.let {
                if (it != null) {
                    this.setContainer(it)
                }
            }
            val viewFactory = config.viewFactory
            if (viewFactory != null) {
                this.setListener(
                    ViewCallback { type, ctx, viewGroup, ad ->
                        createAdView(viewFactory, type, ctx, viewGroup, ad)
                    },
                )
            }
            // Any exception from setLocked is swallowed, so the loader is still created with the
            // other settings.
            try {
                this.setLocked(config.locked)
            } catch (e: Throwable) {
            }
        }
        AdManager(config.params, label, viewState, AdListenerAdapter(config, this))
    }

    /**
     * 告知激励视频已播放
     */
    private fun notifyRewardShown() {
        // getAdInfo builds a new snapshot on each call. When the loader config has no sourceType,
        // the type is null and TagGate is not touched.
        val type = getAdInfo().getSourceType()
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            TagGate.getInstance().setEnabled(true)
        }
    }

    /**
     * 告知激励视频已播放结束
     */
    private fun notifyRewardClosed() {
        val type = getAdInfo().getSourceType()
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            TagGate.getInstance().setEnabled(false)
        }
    }

    override fun showAdAsync() {
        // The show runs inside the runWhenFree callback rather than directly in this call.
        TagGate.getInstance().runWhenFree(config.placementId) { showAd(this) }
    }

    override fun isAdReady(): Boolean {
        // Before a loader exists this reports false instead of failing.
        return adLoaderHolder.getAdLoader()?.isReady() ?: false
    }

    override fun onAdPause(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.placementId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Pausing turns off the reward-video gate before the activity is released.
        notifyRewardClosed()
        adLoaderHolder.releaseActivity(activity)
    }

    override fun onAdResume() {
        adLoaderHolder.resumeAd()
    }

    /**
     * The parameter config shadows the property. The view state below is built from the parameter,
     * while the message uses this.config. The companion's showAd passes wrapper.config, so on that
     * path both are the same.
     */
    override fun onAdShow(
        activity: Activity?,
        config: AdPlacementConfig,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.config.placementId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The gate is turned off for reward video before a new show starts; onAdStart in the
        // listener turns it back on.
        notifyRewardClosed()
        adLoaderHolder.showAd(
            activity,
            ViewState2().apply {
                config.container.let {
                    if (it != null) {
                        this.setContainer(it)
                    }
                }
                val viewFactory = config.viewFactory
                if (viewFactory != null) {
                    this.setListener(
                        ViewCallback { type, ctx, viewGroup, ad ->
                            createAdView(viewFactory, type, ctx, viewGroup, ad)
                        },
                    )
                }
                try {
                    this.setLocked(config.locked)
                } catch (e: Throwable) {
                }
            },
        )
    }

    override fun destroyAd() {
        adLoaderHolder.preload()
    }

    override fun getAdInfo(): AdInfo4 {
        // Each group of fields is filled only when its source exists. A holder with neither a
        // loader nor an ad config yields an AdInfo4 with nothing set by this method.
        return AdInfo4().let {
            adLoaderHolder.getAdLoader()?.let { ldr ->
                it.setAdUnitId(ldr.getSourceId())
                it.setRequestId(ldr.getRequestToken())
                it.setRetryCount(ldr.getSequence())
                it.setPriority(ldr.getPriority())
            }
            adLoaderHolder.getAdConfig()?.let { ldr ->
                it.setUrl(ldr.url)
                ldr.sourceType?.let { sourceType ->
                    it.setSourceType(
                        when (sourceType) {
                            com.talratra.guang.adcore.global.AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                            com.talratra.guang.adcore.global.AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                            com.talratra.guang.adcore.global.AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                            com.talratra.guang.adcore.global.AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                            com.talratra.guang.adcore.global.AdSourceType.FEED -> AInfoAdSourceType.FEED
                            com.talratra.guang.adcore.global.AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                            com.talratra.guang.adcore.global.AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                            com.talratra.guang.adcore.global.AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                            com.talratra.guang.adcore.global.AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                        },
                    )
                }
            }
            it
        }
    }

    override fun onAdStart() {
        adLoaderHolder.reset()
    }

    override fun onAdStop() {
        adLoaderHolder.destroyAd()
    }

    override fun onAdInfoUpdate() {
        // Reloads through the same TagGate queue and checks that showAdAsync uses.
        TagGate.getInstance().runWhenFree(config.placementId) { loadAd(this) }
    }

    companion object {
        /**
         * Called from AdListenerAdapter's start, timeout and close handlers to reach the wrapper's
         * reward-gate helpers.
         */
        fun callRewardShown(wrapper: AdWrapper) {
            wrapper.notifyRewardShown()
        }

        fun callRewardClosed(wrapper: AdWrapper) {
            wrapper.notifyRewardClosed()
        }

        /**
         * The type and ad arguments are ignored; the view comes only from the context, the parent
         * group and the factory.
         */
        private fun createAdView(
            viewFactory: AdViewFactory?,
            type: Int,
            ctx: Context?,
            vg: ViewGroup?,
            ad: AdNativeBase<*>?,
        ): NativeAdTemplate =
            AdViewCreator(ctx, vg, viewFactory).create() //:-> 创建广告视图

        // A blocked or rejected placement reports an error on the main thread instead of loading.
        private fun loadAd(wrapper: AdWrapper) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.config.placementId
            val name = wrapper.config.placementId
            // The blocked check wins over the cache check. A blocked name posts reportAdShown.
            // Otherwise, a true canShowAd posts reportAdLoadFailed. Only when both are false does
            // loadAdWithFallback run.
            if (ComponentManager.Companion.getInstance().getAdComponent().isAdBlocked(name)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val endMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.config.placementId
                // Posting means the error reaches the callback later, on the main thread, not
                // inside the runWhenFree block.
                MainThreadExecutor.post {
                    reportAdShown(wrapper)
                }
            } else {
                if (AdPlacementCache.getInstance().canShowAd(name)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val endMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.config.placementId
                    MainThreadExecutor.post {
                        reportAdLoadFailed(wrapper)
                    }
                } else {
                    wrapper.adLoaderHolder.loadAdWithFallback()
                }
            }
        }

        // A blocked or rejected placement reports an error on the main thread instead of showing.
        private fun showAd(wrapper: AdWrapper) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.config.placementId
            val name = wrapper.config.placementId
            // Same order as loadAd: blocked posts reportAdClicked, a true canShowAd posts
            // reportAdError, and only otherwise does onAdShow run.
            if (ComponentManager.Companion.getInstance().getAdComponent().isAdBlocked(name)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val endMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.config.placementId
                MainThreadExecutor.post {
                    reportAdClicked(wrapper)
                }
            } else {
                if (AdPlacementCache.getInstance().canShowAd(name)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val endMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wrapper.config.placementId
                    MainThreadExecutor.post {
                        reportAdError(wrapper)
                    }
                } else {
                    // Uses the wrapper's own config, so onAdShow builds its view state from the
                    // same settings as the constructor.
                    wrapper.onAdShow(wrapper.activity, wrapper.config)
                }
            }
        }

        /**
         * Each of the four report helpers delivers a fixed decoded message through onError; they
         * differ only in which message bytes they decode.
         */
        private fun reportAdShown(wrapper: AdWrapper) {
            wrapper.config.callback?.onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun reportAdClicked(wrapper: AdWrapper) {
            wrapper.config.callback?.onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun reportAdLoadFailed(wrapper: AdWrapper) {
            wrapper.config.callback?.onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun reportAdError(wrapper: AdWrapper) {
            wrapper.config.callback?.onError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
