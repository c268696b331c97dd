/*
 * Plays a story preview video on a TextureView and keeps the owning StoryVideoCardView's loading
 * view, progress bar and play statistics in step with it. playStateListener's delegate is cast to
 * StoryVideoCardView wherever the card is touched; with no listener set, those card updates are
 * skipped. playVideo releases any earlier player, builds a looping HLS source for .m3u8 paths,
 * takes a player from AppUtils6, attaches listeners and starts playback. pause, resume and release
 * then act on that same player, and release hands it back through AppUtils6 recycle.
 * updateProgress reschedules itself through progressHandler and writes the percentage played into
 * the card.
 */
package com.garrilia.story.widget

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ViewVideoPlayerBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.statistics.logContentPlay
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import renvolix.ClickThrottle
import renvolix.StringFormatUtils
import renvolix.DelegateHolder
import renvolix.AppUtils6
import renvolix.StoryTermJsonBuilder
import renvolix.VideoPlayerListener
import renvolix.VideoSizeChangeListener
import renvolix.ExoSourceManager
import renvolix.ViewMessageHandler
import kotlinx.coroutines.launch
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale

/**
 * Video Player View
 */
class VideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {
    /**
     * DEFAULT_INDEX is used as a background resource id, and 0 clears a view's background in
     * resume.
     */
    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Message id posted by updateProgress to progressHandler every UPDATE_INTERVAL_MILLIS (100
         * ms).
         */
        private const val MSG_WHAT_UPDATE_PROGRESS = 1
        private const val UPDATE_INTERVAL_MILLIS = 100L
    }

    /**
     * 视频文件路径
     */
    @JvmField
    var videoPath: String? = null

    /**
     * 视频播放器
     */
    @JvmField
    var player: SimpleExoPlayer? = null

    /**
     * ViewBinding 播放视频视图
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewVideoPlayerBinding.bind(this)
    }

    /**
     * 视频播放状态变更监听
     */
    var playStateListener: DelegateHolder? = null

    /**
     * 在播放区域内点击监听
     */
    var onPlayAreaClickListener: ((Boolean) -> Unit)? = null

    @JvmField
    var position: Long = 0

    @JvmField
    var isReleased = false

    /**
     * 调试时候的Log,标识符
     */
    @JvmField
    val logTag = "VideoPlayView"

    /**
     * Assigned in playVideo and read by release, so playVideo must have run before release is
     * called.
     */
    private lateinit var playerEventListener: VideoPlayerListener

    /**
     * Kept so release can remove the same VideoSizeChangeListener that playVideo added; release
     * then sets it back to null.
     */
    var analyticsListener: AnalyticsListener? = null

    /**
     * 获取当前播放进度
     */
    val currentProgress: Long? get() = player?.getCurrentPosition()

    /**
     * currentProgress and duration are the player's values in milliseconds, or null when no player
     * is attached.
     */
    val duration: Long? get() = player?.getDuration()

    @JvmField
    val debug = AppConfig.DEBUG

    /**
     *  视频预览加载中
     */
    fun showLoading() {
        // Stops the card's loadingView and makes its horizontalProgress bar visible; resetViews
        // does the reverse.
        val listener = playStateListener ?: return
        val storyVideoCardView = (listener as DelegateHolder).delegate as StoryVideoCardView
        //Card Loading
        storyVideoCardView.loadingView?.stop()
        val progressView = storyVideoCardView.horizontalProgress
        if (progressView == null || progressView.visibility != VISIBLE) {
            storyVideoCardView.horizontalProgress?.visibility = VISIBLE
        }
    }


    /**
     * 暂停视频
     */
    fun pause(isManualOption: Boolean) {
        if (debug) {
            Log.d(logTag, "pause")
        }
        // Only a user-initiated pause launches the card's stopPauseVideo in the card's coroutine
        // scope. Pauses from code skip it.
        playStateListener?.let {
            val holder = it as DelegateHolder
            if (isManualOption) {
                val card = holder.delegate as StoryVideoCardView
                card.scope.launch { card.stopPauseVideo() }
            }
        }
        // With no player, only the card step above happens.
        val currentPlayer = player ?: return
        currentPlayer.setPlayWhenReady(false)
        // Showing the cover with the play shape also changes tap handling: the click handler set
        // in playVideo reports true while the cover is visible.
        if (binding.cover.visibility != VISIBLE) {
            binding.cover.visibility = VISIBLE
        }
        //Pause UI
        binding.cover.setBackgroundResource(R.drawable.shape_video_play)
        // Stops the periodic progress updates until updateProgress is called again.
        progressHandler.removeCallbacksAndMessages(null)
        showLoading()
    }


    /**
     * 播放视频
     */
    fun playVideo(path: String) {
        if (debug) {
            Log.d(logTag, "playVideo path:$path")
        }
        videoPath = path
        // The previous player is released and recycled before a new one is obtained, so this view
        // holds at most one player at a time.
        player?.let {
            release()
        }
        //判断播放的是 m3u8文件
        val isM3us = isM3u8(path)
        var mediaSource: MediaSource? = null
        if (isM3us) {
            val sourceManager = ExoSourceManager()
            val applicationContext = context.applicationContext
            // The cache directory is static on ExoSourceManager. It is set once, to
            // preview_video/exo under the app cache dir, and reused by every later call.
            if (ExoSourceManager.cacheDir == null) {
                val absolutePath = File(context.cacheDir, "preview_video").absolutePath
                ExoSourceManager.cacheDir = File(absolutePath, "exo")
            }
            val cacheDir = ExoSourceManager.cacheDir
            sourceManager.url = path
            val uri = Uri.parse(path)
            val lowerUrl = path.toLowerCase(Locale.US)
            // The initial value is kept only for rtmp: URLs. Otherwise the type is inferred from
            // the fixed extension "m3u8", and that result is what getMediaSourceFromUrl compares
            // with 2.
            var contentType = 4
            if (!lowerUrl.startsWith("rtmp:")) {
                val lowerUri = Uri.parse(lowerUrl)
                val overrideExtension = "m3u8"
                if (TextUtils.isEmpty(overrideExtension)) {
                    val scheme = lowerUri.scheme
                    if (scheme != null && "rtsp".equals(scheme, ignoreCase = true)) {
                        contentType = 3
                    } else {
                        val lowerPath = lowerUri.path
                        if (lowerPath != null) {
                            contentType = com.google.android.exoplayer2.util.Util.inferContentType(lowerPath)
                        }
                    }
                } else {
                    contentType = com.google.android.exoplayer2.util.Util.inferContentType(".".plus(overrideExtension))
                }
            }
            // android.resource URIs are read through a RawResourceDataSource that is opened here
            // and returned by the factory for every request. A failure to open is only printed.
            mediaSource = if ("android.resource" == uri.scheme) {
                // 本地资源
                val dataSpec = DataSpec(uri)
                val dataSource = RawResourceDataSource(applicationContext)
                try {
                    dataSource.open(dataSpec)
                } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
                    e.printStackTrace()
                }
                val factory = DataSource.Factory { dataSource }
                val extractorsFactory = DefaultExtractorsFactory()
                val drmSessionManagerProvider = DefaultDrmSessionManagerProvider()
                val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
                val mediaItem = MediaItem.fromUri(uri)
                ProgressiveMediaSource.Factory(factory, extractorsFactory)
                    .setDrmSessionManagerProvider(drmSessionManagerProvider)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(mediaItem)
            } else {
                getMediaSourceFromUrl(applicationContext, sourceManager, cacheDir, uri, contentType)
            }
        }
        // AppUtils6 supplies the player; release returns it through recycle.
        val newPlayer = AppUtils6.getInstance().obtain()
        player = newPlayer
        val eventListener = VideoPlayerListener(this)
        playerEventListener = eventListener
        newPlayer?.let {
            it.addListener(eventListener)
        }
        val sizeChangeListener = VideoSizeChangeListener(this)
        analyticsListener = sizeChangeListener
        player?.addAnalyticsListener(sizeChangeListener)
        // Taps pass through ClickThrottle. While the cover is visible the callback gets true;
        // otherwise it gets false and a manual pause follows, which shows the cover again.
        setOnClickListener {
            if (ClickThrottle.canTrigger()) {
                if (binding.cover.visibility == VISIBLE) {
                    onPlayAreaClickListener?.invoke(true)
                } else {
                    onPlayAreaClickListener?.invoke(false)
                    pause(true)
                }
            }
        }
        player?.setVideoTextureView(binding.texture)
        // A built source is set (resetting the position) and prepared. For paths not ending in
        // .m3u8, mediaSource stays null and play is requested without setting a new source.
        mediaSource?.run {
            player?.setMediaSource(this, true)
            player?.prepare()
        }
        player?.setVolume(1f)
        player?.setPlayWhenReady(true)
        // Runs last so the card shows its loading view and hides the progress bar once playback
        // has been requested.
        resetViews()
    }

    /**
     * 是否是 M3U8文件
     */
    private fun isM3u8(uri: String): Boolean {
        // The suffix check is case-sensitive, so "clip.M3U8" is not treated as HLS.
        return uri.endsWith(".m3u8", false)
    }

    /***
     * 通过Url 获取 m3u8视频文件
     */
    private fun getMediaSourceFromUrl(
        applicationContext: Context,
        sourceManager: ExoSourceManager,
        cacheDir: File?,
        uri: Uri,
        contentType: Int
    ): MediaSource {
        var videoSource: MediaSource? = null
        // An HLS source is built only for content type 2. The result is wrapped in
        // LoopingMediaSource so the preview repeats.
        if (contentType == 2) {
            val cache = ExoSourceManager.getCache(cacheDir)
            // With a cache available, reads go through CacheDataSourceFactory on top of
            // ExoSourceManager's upstream factory, with flag 2. Without a cache, they go straight
            // to the upstream factory.
            val dataSourceFactory: DataSource.Factory = if (cache != null) {
                //如果有缓存模型
                val url = sourceManager.url
                if (!TextUtils.isEmpty(url)) {
                    val key = Uri.parse(url).toString()
                    if (!TextUtils.isEmpty(key)) {
                        val diskCache = cache as SimpleCache
                        val spans = diskCache.getCachedSpans(key)
                        if (spans.size != 0) {
                            val lengthBytes = diskCache.getContentMetadata(key).get("exo_len", null as ByteArray?)
                            if (lengthBytes != null) {
                                ByteBuffer.wrap(lengthBytes).long
                            }
                            for (span in spans) {
                                diskCache.getCachedLength(key, span.position, span.length)
                            }
                        }
                    }
                }
                val upstreamFactory = sourceManager.createDataSourceFactory(applicationContext, null)
                CacheDataSourceFactory(cache, upstreamFactory, 2)
            } else {
                sourceManager.createDataSourceFactory(applicationContext, null)
            }
            videoSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        }
        return LoopingMediaSource(videoSource!!)
    }

    /**
     * 重新播放视频
     */
    fun resume() {
        if (debug) {
            Log.d(logTag, "relPlay")
        }
        val currentPlayer = player ?: return
        // Re-shows the card's loading view and hides its bar before playback restarts, then clears
        // the cover's pause background.
        resetViews()
        currentPlayer.setPlayWhenReady(true)
        binding.cover.setBackgroundResource(DEFAULT_INDEX)
    }

    /**
     * 释放当前资源
     */
    fun release() {
        if (debug) {
            Log.d(logTag, "release")
        }
        playStateListener?.let {
            ((it as DelegateHolder).delegate as StoryVideoCardView).horizontalProgress?.visibility = GONE
        }
        // The card's bar is first hidden, then showLoading stops loadingView and makes the bar
        // visible.
        showLoading()
        binding.texture.keepScreenOn = false
        progressHandler.removeCallbacksAndMessages(null)
        binding.texture.visibility = INVISIBLE
        setBackgroundResource(0)
        player?.clearVideoTextureView(binding.texture)
        binding.cover.visibility = GONE
        // Listeners are removed before the player is recycled, so a reused player no longer calls
        // back into this view. player is set to null last so later calls see no player.
        analyticsListener?.let {
            player?.removeAnalyticsListener(it)
            analyticsListener = null
        }
        player?.removeListener(playerEventListener)
        player?.let {
            AppUtils6.getInstance().recycle(it)
        }
        player = null
    }

    /**
     * 重置页面View的展示状态
     */
    fun resetViews() {
        // Does nothing when playStateListener is null. For auto-play cards it also stamps
        // lastPlayTime with the current time.
        val listener = playStateListener ?: return
        val cardhView = (listener as DelegateHolder).delegate as StoryVideoCardView
        cardhView.loadingView?.start()
        setLoadingMarginTop(cardhView)
        val progressView = cardhView.horizontalProgress
        if (progressView != null && progressView.visibility == VISIBLE) {
            cardhView.horizontalProgress?.visibility = GONE
        }
        if (cardhView.autoPlay) {
            cardhView.lastPlayTime = System.currentTimeMillis()
        }
        cardhView.showNormalLayout()
    }

    /**
     * 设置Loading距离顶部距离
     */
    private fun setLoadingMarginTop(cardView: StoryVideoCardView) {
        (cardView.loadingView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The card's playState value is used as the loadingView's top margin, and a layout is
            // requested only when that margin changes.
            val marginTop = cardView.playState
            if (it.topMargin != marginTop) {
                it.topMargin = marginTop
                cardView.loadingView?.requestLayout()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (debug) {
            Log.d(logTag, "onDetachedFromWindow")
        }
        playStateListener?.let {
            val view = (it as DelegateHolder).delegate as StoryVideoCardView
            if (view.autoPlay) {
                // For auto-play cards, logs how far playback got when the view leaves the window.
                // For example, 4500 of 9000 ms gives 0.5, passed through formatDouble with 2; a
                // duration of 0 or less logs 0.0. If the progress or duration is missing, nothing
                // is logged.
                val current = view.contentLayout?.playVideoView?.currentProgress ?: return@let
                val total = view.contentLayout?.playVideoView?.duration ?: return@let
                val rate = if (total <= 0) 0.0 else StringFormatUtils.formatDouble(current * 1.0 / total, 2)
                logContentPlay(
                    "display_video_rate",
                    contentId = view.story?.id.toString(),
                    flag = "interrupt",
                    percentage = rate
                )
            }
        }
        if (debug) {
            Log.d(logTag, "stopPlayback")
        }
        // Clears the stored path and releases the player if one exists.
        videoPath = null
        player?.let {
            release()
        }
        player?.let {
            AppUtils6.getInstance().recycle(it)
        }
        player = null
    }

    /**
     * Property initializers and init blocks run in declaration order. binding is lazy, so nothing
     * binds before the init below inflates the layout.
     */
    internal val progressHandler = ViewMessageHandler(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this)
    }

    /**
     * 刷新播放进度, 每隔 UPDATE_INTERVAL_MILLIS 重新调度
     */
    fun updateProgress() {
        // Returns without rescheduling when playStateListener is null. Otherwise it clears pending
        // messages so only one update stays queued, then posts the next one 100 ms later even when
        // there is no player.
        val messageHandler = progressHandler
        playStateListener ?: return
        messageHandler.removeCallbacksAndMessages(null)
        player?.let { currentPlayer ->
            playStateListener?.let { listener ->
                val progress = (currentPlayer.getCurrentPosition() * 100f / currentPlayer.getDuration()).toInt()
                val card = (listener as DelegateHolder).delegate as StoryVideoCardView
                // retryCount holds the previous percentage. A drop, such as 98 followed by 2 when
                // playback starts over, first reports 100 for the pass that just ended.
                if (progress < card.retryCount) {
                    StoryTermJsonBuilder.reportStoryScan(card.story, 100)
                }
                card.retryCount = progress
                card.horizontalProgress?.progress = progress
                StoryTermJsonBuilder.reportStoryScan(card.story, progress)
            }
        }
        messageHandler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_PROGRESS, UPDATE_INTERVAL_MILLIS)
    }

    /**
     * Changes the TextureView's existing layout params in place and requests a new layout.
     */
    fun setVideoSize(width: Int, height: Int) {
        binding.texture.layoutParams.width = width
        binding.texture.layoutParams.height = height
        binding.texture.requestLayout()
    }

}
