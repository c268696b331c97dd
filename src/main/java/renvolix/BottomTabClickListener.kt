/*
 * Routes a tap on a bottom edit tab to its panel, with the branch fixed by the type given at
 * construction. Each tab branch updates the bar's selection. Then, when the bar's listener is an
 * EditBottomListener, it uses that listener's bottomArea for the binding, the panels and the
 * shared isReady flag: it hides the other panels, shows its own and reports the tab through
 * onClickTab. Panels are inflated from ViewStubs on first open and kept in bottomArea, so later
 * taps reuse them. Type 6 and any other value end editing instead.
 */
package renvolix

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meicam.sdk.NvsStreamingContext
import com.garrilia.story.bean.Duration
import com.garrilia.story.bean.Music
import com.garrilia.story.bean.Start
import com.garrilia.story.bean.TimeRange
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.widget.StoryMusicWaveView
import com.garrilia.story.zennovik.widget.EditBottomListener
import com.garrilia.story.zennovik.widget.StoryEditBottomView
import com.garrilia.story.zennovik.widget.StoryEditFilterView
import com.garrilia.story.zennovik.widget.StoryEditMusicView
import com.garrilia.story.zennovik.widget.StoryEditStickerView
import com.garrilia.story.zennovik.widget.StoryEditTemplateView
import com.garrilia.story.zennovik.widget.StoryMusicVolumeView

/**
 * 底部编辑面板 Tab 点击监听器
 */
class BottomTabClickListener(
    val bottomView: StoryEditBottomView,
    val type: Int
) : View.OnClickListener {

    /**
     * Needed for the casts of BottomAreaCallback and ActionHandler to generic function types in
     * the filter, template and music branches, which the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Types 0 to 5 open a panel, each with its own value for updateSelection and its own index
        // for onClickTab; 6 and every other value report a false or true result and switch the bar
        // to panel 0.
        when (type) {
            0 -> {
                // 视频编辑
                bottomView.updateSelection(2)
                // With no listener, only the selection changes. A listener that is not the story
                // maker's EditBottomListener (the make-same screen's) is handed the tab.
                val listener = bottomView.listener
                if (listener != null && listener !is EditBottomListener) return listener.onMediaClick()
                if (listener != null) {
                    // Every panel, layout and helper touched below hangs off this one bottomArea,
                    // so each tab branch has to hide the panels the other branches show.
                    val area = (listener as EditBottomListener).bottomArea
                    val binding = area.binding
                    // Clears the text selection in the video window and the selection of
                    // area.helper, the object the sticker tab attaches to the sticker view, so
                    // nothing stays selected behind the video panel.
                    EditTextHelper.clearSelection(area.videoWindow, area.textAdapter)
                    area.helper.clearSelection()
                    // The text tab uses two layouts, a list and an empty state; both are hidden so
                    // whichever one it showed last disappears.
                    binding.textListLayout.visibility = View.GONE
                    binding.textEmptyLayout.visibility = View.GONE
                    area.musicView?.visibility = View.GONE
                    binding.videoEditLayout.visibility = View.VISIBLE
                    area.filterView?.visibility = View.GONE
                    area.stickerView?.visibility = View.GONE
                    area.templateView?.visibility = View.GONE
                    logClick("cl_preview", null, null, "video_edit", area.currentKey)
                    // The onClickTab index is not the type: types 0 to 5 report 0, 3, 5, 4, 2 and
                    // 1 in turn.
                    area.onClickTab?.invoke(0)
                }
            }
            1 -> {
                // 滤镜
                bottomView.updateSelection(4)
                val listener = bottomView.listener
                // Same hand-off as the video tab: a listener that is not an EditBottomListener
                // gets onFilterClick and nothing below runs.
                if (listener != null && listener !is EditBottomListener) return listener.onFilterClick()
                if (listener != null) {
                    val area = (listener as EditBottomListener).bottomArea
                    val binding = area.binding
                    logClick("cl_preview", null, null, "filter_edit", area.currentKey)
                    area.onClickTab?.invoke(3)
                    EditTextHelper.clearSelection(area.videoWindow, area.textAdapter)
                    area.helper.clearSelection()
                    binding.videoEditLayout.visibility = View.GONE
                    binding.textListLayout.visibility = View.GONE
                    binding.textEmptyLayout.visibility = View.GONE
                    area.musicView?.visibility = View.GONE
                    area.stickerView?.visibility = View.GONE
                    area.templateView?.visibility = View.GONE
                    // Created lazily: the first filter tap inflates the stub and stores the view
                    // in area.filterView, so this block is skipped afterwards.
                    if (area.filterView == null) {
                        val filterStub = binding.filterStub
                        // ViewStub.inflate removes the stub from its parent and throws if called
                        // again, so a null parent means the stub was already used and nothing is
                        // inflated.
                        if (filterStub.parent != null) {
                            val view = filterStub.inflate() as StoryEditFilterView?
                            area.filterView = view
                            // Filter choices made in the panel go back to bottomArea through
                            // BottomAreaCallback.
                            view?.setOnFilterSelect(BottomAreaCallback(area, 5) as ParamFunction<Any?, Unit>)
                            val filterView = area.filterView
                            if (filterView != null) {
                                // 初始化为当前故事已选的滤镜
                                val filterId = ImageCropHelper.getUserFilter((StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer)
                                filterView.currentFilterName = filterId
                                filterView.filterFragment?.selectFilter(1.0f, filterId)
                            }
                        }
                    }
                    // Runs on every filter tap; if the stub was consumed but filterView is still
                    // null, the filter panel simply stays absent.
                    area.filterView?.visibility = View.VISIBLE
                }
            }
            2 -> {
                // 贴纸
                bottomView.updateSelection(8)
                val listener = bottomView.listener
                if (listener != null) {
                    val area = (listener as EditBottomListener).bottomArea
                    val binding = area.binding
                    logClick("cl_preview", null, null, "sticker_edit", area.currentKey)
                    area.onClickTab?.invoke(5)
                    EditTextHelper.clearSelection(area.videoWindow, area.textAdapter)
                    binding.videoEditLayout.visibility = View.GONE
                    binding.textListLayout.visibility = View.GONE
                    binding.textEmptyLayout.visibility = View.GONE
                    area.musicView?.visibility = View.GONE
                    area.filterView?.visibility = View.GONE
                    area.templateView?.visibility = View.GONE
                    // The sticker panel and the helper's wiring are set up together, once; later
                    // taps only show the stored view.
                    if (area.stickerView == null) {
                        val helper = area.helper
                        val stickerStub = binding.stickerStub
                        if (stickerStub.parent != null) {
                            val view = stickerStub.inflate() as StoryEditStickerView?
                            area.stickerView = view
                            val bottomBar = binding.storyBottomView
                            // The bar's height is read at inflate time; before the bar has been
                            // laid out View.height is 0, and that is what setBottomViewHeight then
                            // receives.
                            view?.setBottomViewHeight(bottomBar.height)
                            // Binds area.helper to the video window, timeline controller, new
                            // sticker view and timeline, and installs a StickerAddCallback on it.
                            helper.attach(area.videoWindow, area.timelineController, area.stickerView, area.timeline)
                            helper.helper = StickerAddCallback(area, null, 4, null)
                        }
                    }
                    area.stickerView?.visibility = View.VISIBLE
                    val stickerView = area.stickerView
                    if (stickerView != null) {
                        // The margin is applied again from bottomViewHeight on every open, not
                        // only on first inflate.
                        val bottomOffset = stickerView.bottomViewHeight
                        // The nullable cast lets a view without layout params pass; params of any
                        // class other than ConstraintLayout.LayoutParams would throw here.
                        val layoutParams = stickerView.layoutParams as ConstraintLayout.LayoutParams?
                        if (layoutParams != null) {
                            layoutParams.bottomMargin = bottomOffset
                        }
                    }
                }
            }
            3 -> {
                // 文字
                bottomView.updateSelection(32)
                val listener = bottomView.listener
                if (listener != null && listener !is EditBottomListener) return listener.onTextClick()
                if (listener != null) {
                    val area = (listener as EditBottomListener).bottomArea
                    val helper = area.helper
                    val binding = area.binding
                    // This tab does not call EditTextHelper.clearSelection, so an active text edit stays active.
                    helper.clearSelection()
                    val textAdapter = area.textAdapter
                    // Exactly one adapter item shows the empty layout; no adapter, or any other
                    // count including zero, shows the list. Example: itemCount 3 gives the list,
                    // itemCount 1 the empty state.
                    if (textAdapter != null && textAdapter.itemCount == 1) {
                        binding.textEmptyLayout.visibility = View.VISIBLE
                        binding.textListLayout.visibility = View.GONE
                    } else {
                        binding.textEmptyLayout.visibility = View.GONE
                        binding.textListLayout.visibility = View.VISIBLE
                    }
                    binding.videoEditLayout.visibility = View.GONE
                    area.musicView?.visibility = View.GONE
                    area.filterView?.visibility = View.GONE
                    area.stickerView?.visibility = View.GONE
                    area.templateView?.visibility = View.GONE
                    logClick("cl_preview", null, null, "txt_edit", area.currentKey)
                    area.onClickTab?.invoke(4)
                }
            }
            4 -> {
                // 模板
                bottomView.updateSelection(64)
                val listener = bottomView.listener
                if (listener != null) {
                    val area = (listener as EditBottomListener).bottomArea
                    val binding = area.binding
                    logClick("cl_preview", null, null, "template_edit", area.currentKey)
                    area.onClickTab?.invoke(2)
                    EditTextHelper.clearSelection(area.videoWindow, area.textAdapter)
                    area.helper.clearSelection()
                    binding.videoEditLayout.visibility = View.GONE
                    binding.textListLayout.visibility = View.GONE
                    binding.textEmptyLayout.visibility = View.GONE
                    area.musicView?.visibility = View.GONE
                    area.stickerView?.visibility = View.GONE
                    area.filterView?.visibility = View.GONE
                    // Lazy like the filter panel: the stub is inflated once and the view kept in
                    // area.templateView.
                    if (area.templateView == null) {
                        val templateStub = binding.templateStub
                        if (templateStub.parent != null) {
                            val view = templateStub.inflate() as StoryEditTemplateView?
                            area.templateView = view
                            // Template choices come back through BottomAreaCallback, with a
                            // different second argument from the filter and music callbacks.
                            view?.setOnTemplateSelect(BottomAreaCallback(area, 0) as ParamFunction<Any?, Unit>)
                        }
                    }
                    area.templateView?.visibility = View.VISIBLE
                    // isReady (the guide request) is shared with the music tab. Whichever of the
                    // two opens first takes the guide and clears the flag.
                    if (area.isReady) {
                        area.isReady = false
                        // Only the template view is asked to guide here; a later music tap then
                        // finds isReady false.
                        area.templateView?.setCanGuide(true)
                    }
                }
            }
            5 -> {
                // 音乐
                bottomView.updateSelection(16)
                val listener = bottomView.listener
                if (listener != null && listener !is EditBottomListener) return listener.onMusicClick()
                if (listener != null) {
                    val editListener = listener as EditBottomListener
                    // The music tab logs an operation event in addition to the click event every
                    // tab logs.
                    logOperation("music", null, null, null, null, null, null, null, null, null, "cl_music")
                    val area = editListener.bottomArea
                    val binding = area.binding
                    logClick("cl_preview", null, null, "music_edit", area.currentKey)
                    area.onClickTab?.invoke(1)
                    // The music panel, its two callbacks and the volume view's listener are wired
                    // in one pass on first open, so volume changes reach bottomArea only after the
                    // music tab has been opened once.
                    if (area.musicView == null) {
                        val musicStub = binding.musicStub
                        if (musicStub.parent != null) {
                            val view = musicStub.inflate() as StoryEditMusicView?
                            area.musicView = view
                            view?.setOnMusicChangeToRePlay(BottomAreaCallback(area, 1) as ParamFunction<Any?, Unit>)
                            (binding.volumeView as StoryMusicVolumeView).setOnVolume(ActionHandler(area, 10) as TriFunction<Float, Boolean, Boolean, Unit>)
                            area.musicView?.setOnMusicVolumeSelect(BottomAreaCallback(area, 2) as ParamFunction<Any?, Unit>)
                        }
                    }
                    EditTextHelper.clearSelection(area.videoWindow, area.textAdapter)
                    area.helper.clearSelection()
                    val timeline = area.timeline
                    // Both the music setup and the panel switch need a timeline; with none, this
                    // tap changes no panel visibility, though the selection, logs and onClickTab
                    // above have already run.
                    if (timeline != null) {
                        val timelineController = area.timelineController
                        if (timelineController != null) {
                            val musicView = area.musicView
                            if (musicView != null) {
                                val storyData = (StoryContainer.lock as kotlin.Lazy<*>).value as StoryContainer
                                val musicBinding = musicView.binding
                                // 首次打开时绑定时间线并初始化音乐数据
                                if (musicView.timeline == null) {
                                    // Setting timeline here makes this block run once per music
                                    // view; later opens skip the data setup and the progress sync
                                    // below.
                                    musicView.timeline = timeline
                                    musicView.timelineHelper = timelineController
                                    if (StoryEditMusicView.DEBUG) {
                                        Log.d(
                                            "story_edit_music",
                                            "setTimelineHelperAndDataContainer music:" + musicView.music
                                        )
                                    }
                                    var music = storyData.music
                                    // A story without music gets a default track with an empty
                                    // name, volume 0.7 and a zero-length range at value 0 with
                                    // timeScale 600; it is stored on storyTemplate when one
                                    // exists, otherwise only this panel uses it.
                                    if (music == null) {
                                        val duration = Duration(600, 0)
                                        val start = Start(600, 0)
                                        val range = TimeRange(duration, start)
                                        music = Music(emptyList(), "", range, 0.7f, "")
                                        storyData.storyTemplate?.music = music
                                    }
                                    // Music already set on the view is kept; otherwise the view
                                    // gets the story's track and a separate editMusic copy.
                                    if (musicView.music == null) {
                                        musicView.music = music
                                        // editMusic gets new Duration, Start and TimeRange
                                        // objects, so changes to its range leave the story's range
                                        // untouched; beatTimes is passed as the same list.
                                        val duration = Duration(
                                            music.timeRange.duration.timeScale,
                                            music.timeRange.duration.value
                                        )
                                        val start = Start(
                                            music.timeRange.start.timeScale,
                                            music.timeRange.start.value
                                        )
                                        val range = TimeRange(duration, start)
                                        musicView.editMusic = Music(
                                            music.beatTimes, music.name, range,
                                            music.volume, music.displayName, isLoop = music.isLoop
                                        )
                                        // Times are value divided by timeScale, in seconds, then
                                        // multiplied by 1,000,000. Example: start value 300 at
                                        // timeScale 600 is 0.5 s, passed as 500000; a duration of
                                        // 1800 at 600 gives 3000000 for updateLoopState.
                                        val startSeconds = range.start.value.toFloat() / range.start.timeScale
                                        val microsPerSecond = 1000000f
                                        StoryMusicWaveView.setAudioData(
                                            musicBinding.musicWaveView, music.name, timeline.duration,
                                            music.displayName, (startSeconds * microsPerSecond).toLong(), 0
                                        )
                                        musicBinding.musicWaveView.loopMusic(music.isLoop)
                                        val loop = music.isLoop
                                        musicView.updateLoopState(
                                            (range.duration.value.toFloat() / range.duration.timeScale * microsPerSecond).toLong(),
                                            timeline.duration,
                                            loop
                                        )
                                    }
                                    if (musicView.music != null) {
                                        // Moves the waveform to the timeline's current playback
                                        // position, so the panel opens where the preview is.
                                        musicBinding.musicWaveView.setProgress(
                                            NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline)
                                        )
                                    }
                                }
                            }
                        }
                        area.musicView?.visibility = View.VISIBLE
                        binding.videoEditLayout.visibility = View.GONE
                        binding.textListLayout.visibility = View.GONE
                        binding.textEmptyLayout.visibility = View.GONE
                        area.filterView?.visibility = View.GONE
                        area.stickerView?.visibility = View.GONE
                        area.templateView?.visibility = View.GONE
                    }
                    // The guide request is consumed even when there is no replace view, so it is
                    // not retried on a later tap.
                    if (area.isReady) {
                        val musicView = area.musicView
                        val replaceView: View? = musicView?.replaceMusicView
                        area.isReady = false
                        if (replaceView != null) {
                            val observer = replaceView.viewTreeObserver
                            if (observer != null) {
                                // Deferring to a global layout pass lets the guide action run once
                                // replaceView has been laid out, rather than while it may still
                                // have no size.
                                observer.addOnGlobalLayoutListener(GlobalLayoutAction(replaceView, area, 2))
                            }
                        }
                    }
                }
            }
            6 -> {
                // Cancel: reports false to editResultCallback, then switches the bar back to panel
                // 0; the else branch does the same with true.
                bottomView.editResultCallback?.invoke(false)
                bottomView.switchPanel(0)
            }
            else -> {
                bottomView.editResultCallback?.invoke(true)
                bottomView.switchPanel(0)
            }
        }
    }
}
