/*
 * Routes taps on the draft editor's bottom menu. onItemClick only records an analytics event for
 * the tapped item. onItemChildClick performs the action, matching first on the navigation level
 * name and then on the item's titleId. Most branches call into the owning DraftEditActivity, its
 * editManager engine and the shared TimelineData singleton, or build a bottom panel, wire its
 * listeners and show it in bottomViewHelper's container. The audio split, copy and delete branches
 * edit the engine's audio track directly, then bring TimelineData and the activity's track views
 * in line with it. The ratio branch resizes the timeline, stores the new resolution and ratio, and
 * resizes the live window after a delay.
 */
package renvolix

import android.graphics.Point
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.activity.MusicActivity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.meicam.sdk.NvsVideoResolution
import com.veltatix.base.bean.Navigation
import com.veltatix.base.bean.menu.MenuItemBean
import com.veltatix.base.view.decoration.ItemDecoration
import com.veltatix.base.utils.ResourceUtils
import com.veltatix.engine.bean.MeicamAudioClip
import com.veltatix.engine.bean.MeicamStickerClip
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip
import com.veltatix.engine.bean.TimelineData
import com.veltatix.engine.bean.TimelineDataUtil
import com.veltatix.myvideo.activity.DraftEditActivity
import com.veltatix.myvideo.fragment.StickerNewFragment
import com.veltatix.myvideo.view.StickerFragmentListener
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.statistics.logClick

/**
 * Holds only the editor activity. Every branch reads the current selection, engine and views from
 * it at the moment of the click, so a click always acts on whatever is selected right then.
 */
class EditorMenuClickListener(val activity: DraftEditActivity) : MenuItemClickListener() {

    /**
     * Changes no editor state and only chooses which event name to log. Level-one ("cl_editor_1_")
     * and level-two ("cl_editor_2_") names are picked differently per item: filter depends on
     * whether preNavigation is null, sticker and caption depend on nextTitleId, and the sub-menu
     * items log only when nextTitleId equals R.string.nb_empty.
     */
    public override fun onItemClick(
        item: MenuItemBean,
        preNavigation: Navigation?,
        currentNavigation: Navigation
    ) {
        // Debug-only trace of the item and both navigation levels. KeyEncoder.nameOf is given the
        // raw resource ids, so the log shows names rather than numbers.
        if (AppConfig.DEBUG) {
            Log.d("logItemClick", "item.getTitleId:" + KeyEncoder.nameOf(item.titleId) + ",getNextName:" + KeyEncoder.nameOf(item.nextTitleId))
            if (preNavigation != null) {
                Log.d("logItemClick", "click preNavigation.getName():" + KeyEncoder.nameOf(preNavigation.name) + ",preNavigation.getLevel():" + preNavigation.level)
            }
            Log.d("logItemClick", "click currentNavigation.getName():" + KeyEncoder.nameOf(currentNavigation.name) + ",currentNavigation.getLevel():" + currentNavigation.level)
        }
        // The titleId branches are exclusive, so this chain logs at most one event per tap. The
        // separate ratio check after the chain can add a second event.
        if (item.titleId === R.string.main_menu_name_edit) {
            logClick("cl_editor_1_edit")
        } else if (item.titleId === R.string.sub_menu_name_edit_filter) {
            // The same filter item is counted as level one when there is no previous navigation
            // level, and as level two when there is one.
            if (preNavigation == null) {
                logClick("cl_editor_1_filter")
            } else {
                logClick("cl_editor_2_filter")
            }
        } else if (item.titleId === R.string.sub_menu_comb_name_effect) {
            logClick("cl_editor_1_effect")
        } else if (item.titleId === R.string.main_menu_name_sticker) {
            // For sticker, and for caption below, nextTitleId equal to nb_empty logs the level-two
            // event and any other value logs the level-one event. A tap therefore always logs one
            // of the two.
            when(item.nextTitleId){
                R.string.nb_empty -> logClick("cl_editor_2_sticker")
                else -> logClick("cl_editor_1_sticker")
            }
        } else if (item.titleId === R.string.main_menu_name_caption) {
            when(item.nextTitleId){
                R.string.nb_empty -> logClick("cl_editor_2_caption")
                else -> logClick("cl_editor_1_caption")
            }
        } else if (item.titleId === R.string.main_menu_name_music) {
            logClick("cl_editor_1_audio")
        } else if (item.titleId === R.string.main_menu_name_picture_in_picture) {
            logClick("cl_editor_1_overlay")
        } else if (item.titleId === R.string.main_menu_name_background) {
            logClick("cl_editor_1_canvas")
        } else if (item.titleId === R.string.main_menu_name_ratio) {
            logClick("cl_editor_1_format")
        } else if (item.titleId === R.string.sub_menu_name_edit_divide) {
            // From here to the end of the chain, each item logs only when nextTitleId equals
            // R.string.nb_empty. With any other nextTitleId the item is matched but nothing is
            // recorded.
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_split")
            }
        } else if (item.titleId === R.string.sub_menu_name_edit_delete) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_delete")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_mask) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_mask")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_opacity) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_opacity")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_rotation) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_rotation")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_cut) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_cut")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_mirror) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_mirror")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_copy) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_copy")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_reverse) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_reverse")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_speed) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_speed")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_volume) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_volume")
            }
        }else if (item.titleId === R.string.sub_menu_name_edit_freeze_frame) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_freeze")
            }
        }else if (item.titleId === R.string.sub_menu_canvas_color) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_canvas_color")
            }
        }else if (item.titleId === R.string.sub_menu_canvas_blur) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_canvas_blur")
            }
        }else if (item.titleId === R.string.effect_add) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_add_effect")
            }
        }else if (item.titleId === R.string.sub_pic_in_menu_add_pic) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_overlay")
            }
        }else if (item.titleId === R.string.sub_add_voice_music) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_music")
            }
        }else if (item.titleId === R.string.sub_menu_name_analysis) {
            if (item.nextTitleId == R.string.nb_empty){
                logClick("cl_editor_2_analysis")
            }
        }

        // Runs after the chain whatever it matched. While the current level is nb_ratio1, an item
        // with nextTitleId 0 logs the ratio event with its own title name as the value.
        if (currentNavigation.name === R.string.nb_ratio1 && item.nextTitleId == 0) {
            logClick("cl_editor_2_ratio", value = KeyEncoder.nameOf(item.titleId))
        }
    }

    /**
     * levelName is the name resource of the level that holds the tapped item and is matched first;
     * titleId then picks the action inside that level. Any level or item without a branch falls
     * into an empty else and does nothing.
     */
    override fun onItemChildClick(item: MenuItemBean, levelName: Int) {
        when (levelName) {
            // Main-menu items mostly clear the current timeline selection and switch the track
            // view or selection mode for their category, ready for the sub-menu that follows.
            R.string.nb_main0 -> {
                when (item.titleId) {
                    R.string.main_menu_name_theme -> {
                        // The notice dialog appears only when more than one video track exists.
                        // Playback is stopped below whether or not the dialog was shown.
                        val tracks = TimelineData.getInstance().meicamVideoTrackList
                        if (tracks != null && tracks.size > 1) {
                            activity.showCommonDialog("", activity.getString(R.string.delete_pip_add_theme), "", activity.getString(R.string.got_it))
                        }

                        activity.editManager.stop()
                    }
                    R.string.sub_menu_name_edit_filter -> {
                        // Only a main-track selection is cleared, together with stopping playback.
                        // Any other selection is kept and passed on as selectedVideoClip to the
                        // filter menu.
                        if (activity.isMainTrackSelected()) {
                            activity.clearTimelineSelection()
                            activity.editManager.stop()
                        }
                        if (item.titleId == R.string.sub_menu_name_edit_filter) {
                            activity.multiBottomPresenter.showVideoMenu(activity.selectedVideoClip)
                        }
                    }
                    R.string.sub_menu_comb_name_effect -> {
                        // Opens the effect menu with no clip. The cast on null makes Kotlin choose
                        // the overload that takes MeicamTimelineVideoFxClip.
                        activity.multiBottomPresenter.showFxMenu(null as MeicamTimelineVideoFxClip?)
                        activity.middleOperationView.setAllButtonsVisible(false)
                        activity.clearTimelineSelection()
                        val trackView = activity.trackView
                        // getInstance's return value is discarded, and buildClipMapForType is
                        // called statically. The track view is then rebuilt across the full
                        // timeline duration, showing only clips of type "timelineVideoFx".
                        TimelineTrackUtil.getInstance()
                        val clipMap = TimelineTrackUtil.buildClipMapForType("timelineVideoFx")
                        trackView.refreshTracks(activity.editManager.timeline.duration, clipMap)
                    }
                    // Caption, sticker and compound caption share one path. It shows the sticker
                    // track, drops the selection and sets the timeline operation flags to false,
                    // true, false.
                    R.string.main_menu_name_caption, R.string.main_menu_name_sticker, R.string.main_menu_name_com_caption -> {
                        activity.showStickerTrack()
                        activity.clearTimelineSelection()
                        activity.editorTimeline.setOperationVisible(false, true, false)
                    }
                    // Dubbing and music both rebuild the audio track view before the selection is
                    // cleared.
                    R.string.main_menu_name_dubbing, R.string.main_menu_name_music -> {
                        activity.refreshAudioTrack()
                        activity.clearTimelineSelection()
                    }
                    R.string.main_menu_name_picture_in_picture -> {
                        // A theme with a non-empty package id triggers a notice dialog. The steps
                        // below still run, switching the timeline flags and rebuilding the video
                        // track view.
                        val theme = TimelineData.getInstance().meicamTheme
                        if (theme != null && !TextUtils.isEmpty(theme.themePackageId)) {
                            activity.showCommonDialog("", activity.getString(R.string.add_pip_cancel_theme), "", activity.getString(R.string.got_it))
                        }
                        activity.clearTimelineSelection()
                        activity.editorTimeline.setOperationVisible(false, false, true)
                        activity.trackView.refreshVideoTrack(activity.timeline)

                        activity.videoFragment.setDrawRectVisible(false)
                    }
                    // Background, and ratio below, run the same steps. The draw rectangle is
                    // hidden, the selected video clip is refreshed and bound to the video
                    // fragment, the rectangle is shown again, and select mode 2 is set before a
                    // clip is picked at the playhead.
                    R.string.main_menu_name_background -> {
                        activity.clearTimelineSelection()

                        activity.videoFragment.setDrawRectVisible(false)
                        activity.updateSelectedVideoClip()
                        activity.videoFragment.setSelectedClip(TimelineData.getInstance().selectedMeicamClipInfo, 0)
                        activity.videoFragment.setDrawRectVisible(true)
                        activity.editorTimeline.setSelectMode(2)
                        var currentPosition = activity.editManager.currentPosition
                        // With a title theme added, a playhead inside the theme is moved to
                        // titleThemeDuration before the clip is selected. For example, with a
                        // theme duration of 3000 and a playhead at 1000, the timeline scrolls to
                        // 3000 and selects the clip there; a playhead at 5000 is used unchanged.
                        if (TimelineData.getInstance().isAddTitleTheme && currentPosition < TimelineData.getInstance().titleThemeDuration) {
                            currentPosition = TimelineData.getInstance().titleThemeDuration
                            activity.editorTimeline.scrollToTime(currentPosition)
                        }
                        activity.editorTimeline.selectClipAt(currentPosition)
                    }

                    // Same sequence as background, including the title-theme adjustment, so any
                    // change to one usually belongs in both.
                    R.string.main_menu_name_ratio -> {
                        activity.clearTimelineSelection()

                        activity.videoFragment.setDrawRectVisible(false)
                        activity.updateSelectedVideoClip()
                        activity.videoFragment.setSelectedClip(TimelineData.getInstance().selectedMeicamClipInfo, 0)
                        activity.videoFragment.setDrawRectVisible(true)
                        activity.editorTimeline.setSelectMode(2)
                        var currentPosition = activity.editManager.currentPosition
                        if (TimelineData.getInstance().isAddTitleTheme && currentPosition < TimelineData.getInstance().titleThemeDuration) {
                            currentPosition = TimelineData.getInstance().titleThemeDuration
                            activity.editorTimeline.scrollToTime(currentPosition)
                        }

                        activity.editorTimeline.selectClipAt(currentPosition)
                    }
                    else -> {
                    }
                }

            }
            // The picture-edit and video-edit levels share the activity's edit-menu handler. The
            // background level goes to the canvas handler.
            R.string.nb_picture_edit1,
            R.string.nb_video_edit1 -> activity.handleEditMenu(item)
            R.string.nb_background1 -> activity.handleCanvasMenu(item)
            // Add-music and analysis both open MusicActivity for a result and differ only in the
            // request argument, 0 or 1. Both use the same bottom-in transition.
            R.string.nb_audio1 -> {
                when (item.titleId) {
                    R.string.sub_add_voice_music -> {
                        MusicActivity.startForResult(activity, 0)
                        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
                    }
                    // The recording panel is built in code. RecordView is created first, the
                    // record_view layout is inflated into it, and its child fields are assigned by
                    // id. The listeners are attached after that because they are set through those
                    // fields.
                    R.string.sub_menu_name_record -> {
                        val helper = activity.bottomViewHelper
                        val recordListener = RecordListener(activity)
                        val context = helper.container.context
                        val recordView = RecordView(context, null, 0)
                        // inflate with a root view attaches the layout to recordView and returns
                        // recordView. The findViewById calls therefore search the freshly inflated
                        // children.
                        val view = LayoutInflater.from(context).inflate(R.layout.record_view, recordView)
                        recordView.recordButton = view.findViewById<ImageView>(R.id.iv_record)
                        recordView.startRecordText = view.findViewById<TextView>(R.id.tv_start_record)
                        recordView.confirmButton = view.findViewById<ImageView>(R.id.iv_record_confirm)
                        recordView.recordButton.setOnLongClickListener(RecordLongClickListener(recordView))
                        recordView.recordButton.setOnTouchListener(ViewTouchListener(recordView, 3))
                        recordView.confirmButton.setOnClickListener(ConfirmClickListener(recordView, 13))
                        recordView.setListener(recordListener)
                        helper.container.showView(recordView)
                    }
                    R.string.sub_menu_name_analysis -> {
                        MusicActivity.startForResult(activity, 1)
                        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
                    }
                }
            }
            // Every item at this level acts on the engine's current audio clip and audio track, or
            // on the activity's selectedAudioClip.
            R.string.nb_audio2 -> when (item.titleId) {
                R.string.sub_menu_name_edit_divide -> {
                    val engine = activity.editManager
                    val audioTrack = engine.audioTrack
                    if (audioTrack != null && engine.audioClip != null) {
                        // The clip count is taken before the split. The split counts as a success
                        // only if the count has grown afterwards; otherwise a toast says the clip
                        // cannot be cut.
                        val clipCount = audioTrack.clipCount
                        val currentPosition = engine.streamingContext.getTimelineCurrentPosition(engine.timeline)
                        val nvsAudioClip = engine.audioClip.getObject()
                        if (nvsAudioClip != null) {
                            engine.audioTrack.splitClip(nvsAudioClip.index, currentPosition)
                            if (engine.audioTrack.clipCount > clipCount) {
                                // The existing model is refreshed with the points and data of the
                                // SDK clip it wraps after the split. The clip at the following
                                // index is then read as the second part: if the split clip had
                                // index 2, the new SDK clip is read at index 3 and the clone is
                                // given index 3.
                                engine.audioClip.setInPoint(nvsAudioClip.inPoint)
                                engine.audioClip.setOutPoint(nvsAudioClip.outPoint)
                                engine.audioClip.setTrimIn(nvsAudioClip.trimIn)
                                engine.audioClip.setTrimOut(nvsAudioClip.trimOut)
                                engine.audioClip.loadData(nvsAudioClip)
                                val newIndex = nvsAudioClip.index + 1
                                val newNvsClip = engine.audioTrack.getClipByIndex(newIndex)
                                // The new part's model starts as a clone of the refreshed model.
                                // Its index, points and loaded data are then overwritten from the
                                // new SDK clip before it is added to TimelineData under the same
                                // track.
                                val newClip = engine.audioClip.clone() as MeicamAudioClip
                                newClip.setIndex(newIndex)
                                newClip.setInPoint(newNvsClip.inPoint)
                                newClip.setOutPoint(newNvsClip.outPoint)
                                newClip.setTrimIn(newNvsClip.trimIn)
                                newClip.setTrimOut(newNvsClip.trimOut)
                                newClip.loadData(newNvsClip)
                                TimelineDataUtil.addAudioClipInfoByTrackIndex(engine.audioTrack, newClip)
                                val callback = engine.audioEditCallback
                                val splitTrack = engine.audioTrack
                                val inPoint = newClip.inPoint
                                // After the track view is rebuilt, the clip found on the split
                                // track at the new clip's in point is selected, so the second part
                                // becomes the selection. onTimelineChanged then reports the edit.
                                val owner = callback.owner as DraftEditActivity
                                owner.refreshAudioTrack()
                                TimelineTrackUtil.getInstance()
                                val trackClip = TimelineTrackUtil.findTrackClip(owner.audioClipMap, splitTrack.index, inPoint)
                                owner.trackView.setSelect(trackClip)
                                owner.onTimelineChanged(owner.timeline, true)
                            } else {
                                ToastHelper.show(R.string.audio_unable_cut)
                            }
                        }
                    }
                }
                // Opens only when an audio clip is selected. The panel starts from the clip's
                // current speed as a float and its keep-pitch flag.
                R.string.sub_menu_name_edit_speed -> if (activity.selectedAudioClip != null) {
                    activity.bottomViewHelper.showChangeSpeedMenu(activity.selectedAudioClip.speed.toFloat(), activity.selectedAudioClip.isKeepAudioPitch, SpeedChangeListener(activity, 1))
                }
                R.string.sub_menu_name_edit_volume -> if (activity.selectedAudioClip != null) {
                    // The volume is shown on a 0 to 200 seek bar as volume times 200 divided by 8,
                    // truncated by toInt. A volume of 1.0 shows as 25, 8.0 fills the bar at 200,
                    // and 0.5 shows as 12.
                    activity.bottomViewHelper.showSeekBarMenu(200, (activity.selectedAudioClip.volume * 200.0f / 8.0f).toInt(), R.string.sub_menu_name_edit_volume,
                        activity.selectedAudioClip.type, DraftEditActionListener(activity, 5))
                }
                // Places a copy of the selected audio clip where it fits, through
                // audioEditCallback.onCopyAudioClip with a start time and a target track. The copy
                // always starts at some clip's outPoint, and an audio track is appended when no
                // existing space is found.
                R.string.sub_menu_name_edit_copy -> {
                    val engine = activity.editManager
                    if (engine.audioTrack != null) {
                        val selectedClip = engine.audioClip
                        if (selectedClip != null && engine.audioClip != null) {
                            // selectedClip and engine.audioClip are the same reference here, so
                            // this is the clip's length. For example, in 2 and out 7 give 5.
                            val clipDuration = selectedClip.outPoint - engine.audioClip.inPoint
                            val audioTrackCount = engine.timeline.audioTrackCount()
                            // With a single audio track there are three cases. With no next clip,
                            // the copy goes after the track's last clip. If the gap from the
                            // current clip's end to the next clip's start is at least
                            // clipDuration, it goes right after the current clip. Otherwise it
                            // goes on a newly appended track at the selected clip's outPoint.
                            // Example: current clip ends at 7, next starts at 15, length 5; the
                            // gap of 8 fits, so the copy starts at 7.
                            if (audioTrackCount == 1) {
                                val firstTrack = engine.timeline.getAudioTrackByIndex(0)
                                val clipIndex = engine.audioClip.index
                                if (clipIndex < firstTrack.clipCount) {
                                    val currentClip = firstTrack.getClipByIndex(clipIndex)
                                    val nextClip = firstTrack.getClipByIndex(clipIndex + 1)
                                    val lastClip = firstTrack.getClipByIndex(firstTrack.clipCount - 1)
                                    if (nextClip == null) {
                                        engine.audioEditCallback.onCopyAudioClip(lastClip.outPoint, firstTrack)
                                    } else if (nextClip.inPoint - currentClip.outPoint >= clipDuration) {
                                        engine.audioEditCallback.onCopyAudioClip(currentClip.outPoint, firstTrack)
                                    } else {
                                        val newTrack = engine.timeline.appendAudioTrack()
                                        engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, newTrack)
                                    }
                                }
                            } else if (engine.audioClip.index == engine.audioTrack.clipCount - 1) {
                                // Look for an empty track or one that ends earlier than the track before it
                                var targetIndex = 0
                                // For example, if tracks 0 to 2 have final clips ending at 10, 6
                                // and 8, track 1 is chosen because 6 is less than 10, and track 2
                                // is not because 8 is more than 6. targetIndex stays 0 when no
                                // track qualifies.
                                var lastOutPoint = 0L
                                var trackIndex = 0
                                while (trackIndex <= engine.audioTrack.index) {
                                    val track = engine.timeline.getAudioTrackByIndex(trackIndex)
                                    if (track != null) {
                                        if (track.clipCount == 0) {
                                            targetIndex = track.index
                                            break
                                        }
                                        // Track 0 seeds lastOutPoint with its own end, so the
                                        // comparison below never picks track 0. It can still be
                                        // chosen as the default or because it is empty.
                                        if (track.index == 0) {
                                            lastOutPoint = track.getClipByIndex(track.clipCount - 1).outPoint
                                        }
                                        val outPoint = track.getClipByIndex(track.clipCount - 1).outPoint
                                        if (outPoint < lastOutPoint) {
                                            targetIndex = trackIndex
                                        }
                                        lastOutPoint = outPoint
                                    }
                                    trackIndex++
                                }
                                // An empty target receives the copy at the selected clip's
                                // outPoint. A non-empty target receives it after its own last
                                // clip.
                                val targetTrack = engine.timeline.getAudioTrackByIndex(targetIndex)
                                if (targetTrack != null && targetTrack.clipCount == 0) {
                                    engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, targetTrack)
                                } else {
                                    val lastClip = targetTrack.getClipByIndex(targetTrack.clipCount - 1)
                                    if (lastClip != null) {
                                        engine.audioEditCallback.onCopyAudioClip(lastClip.outPoint, targetTrack)
                                    }
                                }
                            } else {
                                // The selected clip is not the last on its track. When that track
                                // has the highest index, the copy goes right after the clip if it
                                // fits before the next clip, otherwise on a newly appended track.
                                val currentTrack = engine.audioTrack
                                if (audioTrackCount - 1 == currentTrack.index) {
                                    val nextClip = currentTrack.getClipByIndex(engine.audioClip.index + 1)
                                    // Fit test example: the clip ends at 7, the copy lasts 5 and
                                    // the next clip starts at 12; 7 plus 5 equals 12, which is not
                                    // past 12, so it fits.
                                    if (nextClip != null && engine.audioClip.outPoint + clipDuration <= nextClip.inPoint) {
                                        engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, engine.audioTrack)
                                    } else {
                                        val newTrack = engine.timeline.appendAudioTrack()
                                        engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, newTrack)
                                    }
                                } else {
                                    // Otherwise track indices are walked upward from the current
                                    // track. Each pass first repeats the fit test on the selected
                                    // clip's own track, then moves to the next index. If that
                                    // index has no track, one is appended. An empty track, or one
                                    // whose last clip ends no later than the selected clip's
                                    // outPoint, takes the copy. Otherwise a gap starting at that
                                    // position is tried.
                                    var trackIndex = currentTrack.index
                                    while (trackIndex < engine.timeline.audioTrackCount()) {
                                        val nextClip = engine.audioTrack.getClipByIndex(engine.audioClip.index + 1)
                                        if (nextClip != null && engine.audioClip.outPoint + clipDuration <= nextClip.inPoint) {
                                            engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, engine.audioTrack)
                                            // This return leaves onItemChildClick, not just the
                                            // loop. Nothing follows the when, so it only ends the
                                            // search.
                                            return
                                        }
                                        trackIndex++
                                        val track = engine.timeline.getAudioTrackByIndex(trackIndex)
                                        if (track == null) {
                                            val newTrack = engine.timeline.appendAudioTrack()
                                            engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, newTrack)
                                            return
                                        }
                                        if (track.clipCount == 0) {
                                            engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, track)
                                            return
                                        }
                                        val lastClip = track.getClipByIndex(track.clipCount - 1)
                                        if (lastClip != null && lastClip.outPoint <= engine.audioClip.outPoint) {
                                            engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, track)
                                            return
                                        }
                                        // A gap is tried only when no clip on this track covers
                                        // the selected clip's outPoint. The first clip starting
                                        // after that point bounds the gap, and the search on this
                                        // track stops at that clip whether or not the copy fits.
                                        if (track.getClipByTimelinePosition(engine.audioClip.outPoint) == null) {
                                            // Check whether the gap before the next clip can hold the copy
                                            for (clipIndex in 0 until track.clipCount) {
                                                val clip = track.getClipByIndex(clipIndex)
                                                if (clip != null && engine.audioClip.outPoint < clip.inPoint) {
                                                    if (engine.audioClip.outPoint + clipDuration <= clip.inPoint) {
                                                        engine.audioEditCallback.onCopyAudioClip(engine.audioClip.outPoint, track)
                                                        return
                                                    }
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Removes the selected clip from the SDK track first. It is then removed from its
                // TimelineData clip list, its track is dropped when that list is left empty, and
                // the audio views are rebuilt. Because the SDK removal runs before the owner
                // checks, the early returns below skip only the TimelineData and view updates.
                R.string.sub_menu_name_edit_delete -> {
                    val engine = activity.editManager
                    if (engine.audioTrack != null) {
                        val selectedClip = engine.audioClip
                        if (selectedClip != null && selectedClip.getObject() != null) {
                            engine.audioTrack.removeClip(engine.audioClip.getObject().index, false)
                            val callback = engine.audioEditCallback
                            if (callback != null) {
                                val owner = callback.owner as DraftEditActivity
                                if (AppConfig.DEBUG) {
                                    Log.d("DraftEditActivity", "audioEditDeleteClip")
                                }
                                if (owner.selectedAudioClip == null) {
                                    // The delete continues only if the activity has a selected
                                    // audio clip whose trackIndex is a valid index into
                                    // meicamAudioTrackList. Each failure logs an error and
                                    // returns.
                                    Log.e("DraftEditActivity", "\u627e\u4e0d\u5230\u5f53\u524d\u7684\u97f3\u4e50\u7247\u6bb5")
                                    return
                                }
                                val audioTracks = TimelineData.getInstance().meicamAudioTrackList
                                if (!ListUtils.isValidIndex(owner.selectedAudioClip.trackIndex, audioTracks)) {
                                    Log.e("DraftEditActivity", "\u97f3\u4e50\u7247\u6bb5\u6570\u7ec4\u8d8a\u754c")
                                    return
                                }
                                val trackInfo = audioTracks[owner.selectedAudioClip.trackIndex]
                                val clipInfoList = trackInfo.clipInfoList
                                if (clipInfoList != null) {
                                    clipInfoList.remove(owner.selectedAudioClip)
                                    owner.onTimelineChanged(owner.timeline, true)
                                }
                                // A track with no clip list, or with an emptied one, is removed
                                // both from the SDK timeline by its index and from TimelineData's
                                // track list. This keeps the two track lists the same length.
                                if (clipInfoList == null || clipInfoList.isEmpty()) {
                                    val timeline = owner.timeline
                                    if (timeline != null) {
                                        timeline.removeAudioTrack(trackInfo.index)
                                    }
                                    TimelineData.getInstance().meicamAudioTrackList.remove(trackInfo)
                                }
                                owner.refreshAudioTrack()
                                // audioClipMap is read after refreshAudioTrack. When it holds no
                                // clips, the theme's volume is restored on the timeline.
                                if (owner.audioClipMap.size == 0) {
                                    TimelineDataUtil.restoreThemeVolume(owner.timeline)
                                }
                                owner.refreshAudioViews(true)
                                // If the second-level audio menu is still showing, navigation
                                // steps back to the first audio level, since there is no longer a
                                // selected clip to edit.
                                if (owner.navigationView.isShowing(R.string.nb_audio2)) {
                                    owner.navigationView.showLevel(R.string.nb_audio1)
                                }
                            }
                        }
                    }
                }
                // Builds the fade panel only for a selected audio clip. Both seek bars have a
                // maximum of 10 and start at the clip's current fade-in and fade-out in whole
                // seconds.
                R.string.main_menu_name_transition -> {
                    val audioClip = activity.selectedAudioClip
                    if (audioClip != null) {
                        val helper = activity.bottomViewHelper
                        val fadeListener = DraftEditListener2(activity)
                        val fadeView = FadeView(helper.container.context, null, 0)
                        val view = LayoutInflater.from(fadeView.context).inflate(R.layout.view_edit_chang_transtion, fadeView)
                        fadeView.fadeInSeekBar = view.findViewById<SeekBar>(R.id.sb_fade_in)
                        fadeView.fadeOutSeekBar = view.findViewById<SeekBar>(R.id.sb_fade_out)
                        fadeView.fadeInText = view.findViewById<TextView>(R.id.tv_fade_in_time)
                        fadeView.fadeOutText = view.findViewById<TextView>(R.id.tv_fade_out_time)
                        // The confirm button gets its own listener. The fade-in bar is bound with
                        // FadeSeekBarListener argument 0 and the fade-out bar with 1.
                        view.findViewById<ImageView>(R.id.iv_confirm).setOnClickListener(ConfirmClickListener(fadeView, 11))
                        fadeView.fadeInSeekBar.setOnSeekBarChangeListener(FadeSeekBarListener(fadeView, 0))
                        fadeView.fadeOutSeekBar.setOnSeekBarChangeListener(FadeSeekBarListener(fadeView, 1))
                        fadeView.setSeekBarMax(10)
                        val fadeInDuration = audioClip.fadeInDuration
                        val fadeOutDuration = audioClip.fadeOutDuration
                        // Durations are in microseconds, the seek bars in seconds
                        val fadeInSeconds = (fadeInDuration / 1000000L).toInt()
                        val fadeOutSeconds = (fadeOutDuration / 1000000L).toInt()
                        // Integer division truncates, so a fade of 2,500,000 shows as 2 and any
                        // fade under 1,000,000 shows as 0. The same value fills the view field,
                        // the seek bar and the label.
                        fadeView.fadeIn = fadeInSeconds
                        fadeView.fadeOut = fadeOutSeconds
                        fadeView.fadeInSeekBar.progress = fadeInSeconds
                        fadeView.fadeOutSeekBar.progress = fadeOutSeconds
                        fadeView.fadeInText.text = fadeInSeconds.toString()
                        fadeView.fadeOutText.text = fadeOutSeconds.toString()
                        fadeView.setListener(fadeListener)
                        helper.container.showView(fadeView)
                    }
                }
                // Shows a horizontal list of nine voice presets; the first has an empty name. The
                // selection is set from the desc of the clip's first audio fx. An empty or null fx
                // list selects the entry named by an empty string, and no audio clip leaves
                // nothing selected.
                R.string.sub_menu_audio_edit_change_voice -> {
                    val helper = activity.bottomViewHelper
                    val audioClip = activity.selectedAudioClip
                    val voiceListener = DraftEditActionListener(activity, 6)
                    val changeVoiceView = ChangeVoiceView(helper.container.context, null, 0)
                    changeVoiceView.orientation = 1
                    val view = LayoutInflater.from(changeVoiceView.context).inflate(R.layout.view_edit_chang_voice, changeVoiceView)
                    changeVoiceView.recyclerView = view.findViewById<RecyclerView>(R.id.recycleView)
                    changeVoiceView.confirmView = view.findViewById<ImageView>(R.id.iv_confirm)
                    view.findViewById<TextView>(R.id.tv_content).setText(R.string.sub_menu_audio_edit_change_voice)
                    // Orientation 0 is RecyclerView's horizontal constant, so the presets scroll
                    // sideways, with a 12.5 dp decoration between items.
                    val layoutManager = LinearLayoutManager(changeVoiceView.context, 0, false)
                    changeVoiceView.recyclerView.layoutManager = layoutManager
                    changeVoiceView.recyclerView.addItemDecoration(ItemDecoration(0, ScreenUtils.dpToPx(12.5f)))
                    val voiceAdapter = IconAdapter(3)
                    changeVoiceView.voiceAdapter = voiceAdapter
                    changeVoiceView.recyclerView.adapter = voiceAdapter
                    changeVoiceView.confirmView.setOnClickListener(ViewClickListener(changeVoiceView, 8))
                    changeVoiceView.voiceAdapter.itemClickListener = AdapterItemClickListener(changeVoiceView, 1)
                    val voiceItems = ArrayList<VoiceItem>()
                    voiceItems.add(VoiceItem("", R.mipmap.icon_audio_change_none, ResourceUtils.getString(R.string.audio_fix_none)))
                    voiceItems.add(VoiceItem("Female Voice", R.mipmap.icon_audio_change_female, ResourceUtils.getString(R.string.audio_fix_female_voice)))
                    voiceItems.add(VoiceItem("Male Voice", R.mipmap.icon_audio_change_male, ResourceUtils.getString(R.string.audio_fix_male_voice)))
                    voiceItems.add(VoiceItem("Audio Reverb", R.mipmap.icon_audio_change_reverb, ResourceUtils.getString(R.string.audio_fix_reverb)))
                    voiceItems.add(VoiceItem("Audio Wahwah", R.mipmap.icon_audio_change_electronic, ResourceUtils.getString(R.string.audio_fix_wah)))
                    voiceItems.add(VoiceItem("AFast Cartoon Voice", R.mipmap.icon_audio_change_fast_cartoon, ResourceUtils.getString(R.string.audio_fix_fast_cartoon)))
                    voiceItems.add(VoiceItem("Audio Echo", R.mipmap.icon_audio_change_echo, ResourceUtils.getString(R.string.audio_fix_echo)))
                    voiceItems.add(VoiceItem("Monster Voice", R.mipmap.icon_audio_change_monster, ResourceUtils.getString(R.string.audio_fix_monster)))
                    voiceItems.add(VoiceItem("Cartoon Voice", R.mipmap.icon_audio_change_cartoon, ResourceUtils.getString(R.string.audio_fix_cartoon)))
                    changeVoiceView.setData(voiceItems)
                    if (audioClip != null) {
                        val audioFxList = audioClip.meicamAudioFxes
                        // Only the first fx is consulted. If that slot holds null, no position is
                        // set.
                        if (audioFxList != null && audioFxList.size != 0) {
                            val audioFx = audioFxList[0]
                            if (audioFx != null) {
                                changeVoiceView.setSelectedPosition(audioFx.desc)
                            }
                        } else {
                            changeVoiceView.setSelectedPosition("")
                        }
                    }
                    changeVoiceView.setListener(voiceListener)
                    helper.container.showView(changeVoiceView)
                }
                else -> {
                }
            }
            // Caption, compound caption and effect levels are handled by the activity's own menu
            // methods.
            R.string.nb_caption2 -> activity.handleCaptionMenu(item)
            R.string.nb_combination_caption2 -> activity.handleCompoundCaptionMenu(item)
            R.string.nb_effect1, R.string.nb_effect2 -> activity.handleEffectMenu(item)
            // Playback is stopped before either speed tab opens. The standard tab needs a selected
            // video clip and starts from its speed and keep-pitch flag. For a non-main track it
            // calls setPipDuringVisiableStatus(false); for the main track it deselects the
            // timeline span if one exists.
            R.string.nb_change_speed2 -> {
                activity.stopPlayback()
                when (item.titleId) {
                    R.string.menu_sub_tab_change_speed_practice -> if (activity.selectedVideoClip != null) {
                        activity.bottomViewHelper.showChangeSpeedMenu(activity.selectedVideoClip.speed.toFloat(), activity.selectedVideoClip.isKeepAudioPitch, SpeedChangeListener(activity, 0))
                        if (!activity.isMainTrackSelected()) {
                            activity.trackView.setPipDuringVisiableStatus(false)
                        } else if (activity.editorTimeline.getTimelineSpan() != null) {
                            activity.editorTimeline.getTimelineSpan().setSelected(false)
                        }
                    }
                    // The curve list is an "original" entry with an empty speed, followed by one
                    // entry per SPEED_NAMES index. Each entry reads SPEED_CURVES and SPEED_ICONS
                    // at the same index, so those two arrays must be at least as long as
                    // SPEED_NAMES. With six names the list has seven entries and index 0 is the
                    // original.
                    R.string.menu_sub_tab_change_speed_curve -> {
                        val helper = activity.bottomViewHelper
                        val videoClip = activity.selectedVideoClip
                        val context = helper.container.context
                        val applicationContext = context.applicationContext
                        val speedItems = ArrayList<CurveSpeedItem>()
                        speedItems.add(CurveSpeedItem("", R.mipmap.icon_original, applicationContext.resources.getString(R.string.original)))
                        for (index in CurveSpeedUtils.SPEED_NAMES.indices) {
                            val name = CurveSpeedUtils.SPEED_NAMES[index]
                            val speed = CurveSpeedUtils.SPEED_CURVES[index]
                            val icon = CurveSpeedUtils.SPEED_ICONS[index]
                            speedItems.add(CurveSpeedItem(speed, icon, name))
                        }
                        // When the matched index is valid and the clip has a curve speed name,
                        // that entry's speed is replaced with the clip's own curve string. The
                        // chosen index is then posted on the event bus with code 1037 after the
                        // view is shown.
                        val selectedIndex = MenuDataProvider.getCurveSpeedIndex(speedItems, videoClip)
                        if (ListUtils.isValidIndex(selectedIndex, speedItems) && videoClip != null && !TextUtils.isEmpty(videoClip.curveSpeedName)) {
                            speedItems[selectedIndex].speed = videoClip.curveSpeed
                        }
                        val speedView: BaseSelectView = CurveSpeedView(helper.container.context, speedItems, false)
                        speedView.setNeedShowSeekBar(false)
                        speedView.setEventListener(HelperEventListener(helper, 2))
                        helper.container.showView(speedView)
                        EventBusHelper.post(selectedIndex, 1037)
                    }
                    else -> {
                    }
                }
            }
            // The sticker page is sized to the live window's current width and height and shown as
            // the only fragment page. The menu is then hidden.
            R.string.nb_sticker1 -> {
                when (item.titleId) {
                    R.string.sub_menu_caption_sticker -> {
                        val bottomHelper = activity.multiBottomHelper
                        val width = activity.videoFragment.liveWindow.width
                        val height = activity.videoFragment.liveWindow.height
                        val bottomView = bottomHelper.bottomView
                        val fragments = ArrayList<Fragment>()
                        val fragment = StickerNewFragment(width, height)
                        fragment.listener = StickerFragmentListener(bottomView)
                        fragments.add(fragment)
                        bottomView.showFragmentPages(null, fragments, 0, 2, false)
                        activity.menuView.show(false)
                    }
                    R.string.sub_menu_caption -> activity.showCaptionInput()
                    // Builds the compound caption panel with a four-column grid. Fonts from
                    // font/info.json in the assets are parsed as a list of FontInfo and each is
                    // registered before the caption list is set. An empty read, or a null parse
                    // result, skips registration.
                    R.string.sub_menu_caption_compound_caption -> {
                        activity.menuView.show(false)
                        val helper = activity.bottomViewHelper
                        val captionListener = DraftEditActionListener(activity, 3)
                        val captionView = CompoundCaptionView(helper.container.context, null, 0)
                        val view = LayoutInflater.from(captionView.context).inflate(R.layout.view_compound_caption, captionView)
                        captionView.confirmView = view.findViewById<ImageView>(R.id.iv_confirm)
                        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                        recyclerView.layoutManager = GridLayoutManager(captionView.context, 4)
                        captionView.captionAdapter = CaptionAdapter(1)
                        recyclerView.adapter = captionView.captionAdapter
                        recyclerView.addItemDecoration(ItemDecoration(ScreenUtils.dpToPx(3.0f), ScreenUtils.dpToPx(12.0f), ScreenUtils.dpToPx(3.0f), 0))
                        captionView.confirmView.setOnClickListener(ViewClickListener(captionView, 17))
                        captionView.captionAdapter.itemClickListener = AdapterItemClickListener(captionView, 14)
                        val fontJson = AppUtils5.readAssetText("font/info.json", "UTF-8")
                        if (!TextUtils.isEmpty(fontJson)) {
                            val type = JsonTypeToken.getParameterized(List::class.java, FontInfo::class.java).type
                            val fonts: List<FontInfo>? = GsonHolder.instance.fromJson(fontJson, type)
                            if (fonts != null) {
                                val size = fonts.size
                                for (index in 0 until size) {
                                    FontLoader.register(fonts[index])
                                }
                            }
                        }
                        captionView.setCaptionList(MenuDataProvider.getCompoundCaptionList(helper.container.context))
                        captionView.setListener(captionListener)
                        helper.container.showView(captionView)
                    }
                    else -> {
                    }
                }
            }
            // Delete returns to the first sticker level only when deleteSticker reports success.
            // On failure, the track and level are left as they were.
            R.string.nb_sticker2 -> {
                when {
                    item.titleId === R.string.sub_menu_name_edit_delete -> {
                        if (activity.editManager.deleteSticker(activity.selectedSticker)) {
                            activity.showStickerTrack()
                            activity.navigationView.showLevel(R.string.nb_sticker1)
                        }
                    }
                    // Flips the SDK sticker horizontally and writes the same value into the model,
                    // so the two stay equal. The timeline change is then reported and
                    // seekTimeline(4) is called.
                    item.titleId === R.string.sub_menu_name_edit_mirror -> {
                        val engine = activity.editManager
                        val stickerClip = activity.selectedSticker
                        if (engine.timeline != null && stickerClip != null) {
                            val stickerObject = stickerClip.getObject() as NvsTimelineAnimatedSticker?
                            if (stickerObject != null) {
                                val horizontalFlip = !stickerObject.horizontalFlip
                                stickerObject.horizontalFlip = horizontalFlip
                                stickerClip.setHorizontalFlip(horizontalFlip)
                                val editActivity = engine.editActivity
                                if (editActivity != null) {
                                    editActivity.onTimelineChanged(editActivity.timeline, true)
                                }
                                engine.seekTimeline(4)
                            }
                        }
                        // This runs after the null checks above. It reads selectedSticker again to
                        // refresh the on-screen sticker box from the current object.
                        val currentSticker = activity.selectedSticker.getObject()
                        activity.videoFragment.updateStickerBox(currentSticker)
                    }
                    // The clone keeps the original's timing. outPoint is out minus in plus in, so
                    // in 2 and out 5 give 5. The copy gets a z value from getStickerZValue using
                    // the original z and the copy's range. It is bound to the timeline and
                    // registered in TimelineData under that z. The track view then selects it by z
                    // value and in point.
                    item.titleId === R.string.sub_menu_name_edit_copy -> {
                        var copiedDuplicatedMeicamStickerClip: MeicamStickerClip? = null
                        val engine = activity.editManager
                        val stickerClip = activity.selectedSticker
                        Logger.d("copySticker")
                        if (stickerClip == null) {
                            Logger.e("copySticker currSelectedSticker is null !")
                        } else {
                            val copiedClip = stickerClip.clone() as MeicamStickerClip
                            copiedDuplicatedMeicamStickerClip = copiedClip
                            val inPoint = stickerClip.inPoint
                            val outPoint = stickerClip.outPoint - stickerClip.inPoint + inPoint
                            copiedClip.setInPoint(inPoint)
                            copiedClip.setOutPoint(outPoint)
                            val zValue = EditorEngine.getStickerZValue(stickerClip.getzValue().toInt(), copiedClip.inPoint, copiedClip.outPoint)
                            copiedClip.setzValue(zValue.toFloat())
                            copiedClip.bindToTimeline(engine.timeline)
                            TimelineDataUtil.addStickerCaption(zValue, copiedClip)
                            engine.seekTimeline(0)
                            val editActivity = engine.editActivity
                            if (editActivity != null) {
                                editActivity.refreshStickerViews(true)
                            }
                        }
                        if (copiedDuplicatedMeicamStickerClip != null) {
                            activity.showStickerTrack()
                            activity.trackView.selectClip(copiedDuplicatedMeicamStickerClip.getzValue().toInt(), copiedDuplicatedMeicamStickerClip.inPoint)
                        }
                    }
                    // Toggles sticker sound. A left gain above zero mutes both channels, otherwise
                    // both are set to 1. Only the left volume is stored in the model. The gain is
                    // truncated by toInt before the comparison, so a gain of 0.5 counts as zero
                    // and is raised to 1.
                    item.titleId === R.string.sub_menu_sticker_edit_voice -> {
                        val stickerClip = activity.selectedSticker
                        val stickerObject = stickerClip.getObject() as NvsTimelineAnimatedSticker?
                        if (stickerObject != null) {
                            if (stickerObject.volumeGain.leftVolume.toInt() > 0.0f) {
                                stickerObject.setVolumeGain(0.0f, 0.0f)
                                stickerClip.setLeftVolume(0.0f)
                            } else {
                                stickerObject.setVolumeGain(1.0f, 1.0f)
                                stickerClip.setLeftVolume(1.0f)
                            }
                        }
                    }
                }
            }
            // Only the add-picture item reacts here. It opens album selection in the editor
            // picture-in-picture mode with request code 101.
            R.string.nb_pip1 -> if (R.string.sub_pic_in_menu_add_pic == item.titleId) {
                AlbumSelectActivity.startForResult(activity, EntryPoint.NONE, null, AlbumMode.EDITOR_ADD_PIP, 101)
            }
            // Mirrors the main-menu filter item: the selection is cleared and playback stopped
            // only for a main-track selection. Filter and adjust then open for selectedVideoClip.
            R.string.nb_filter1 -> {
                if (activity.isMainTrackSelected()) {
                    activity.clearTimelineSelection()
                    activity.editManager.stop()
                }
                when (item.titleId) {
                    R.string.sub_menu_name_edit_filter -> activity.multiBottomPresenter.showVideoMenu(activity.selectedVideoClip)
                    R.string.sub_menu_name_edit_adjust -> activity.bottomViewHelper.showAdjustMenu(activity.selectedVideoClip)
                }
            }
            R.string.nb_watermark1 -> {
                // One listener instance serves both tabs. Watermark opens fragment page 0 and
                // shows the watermark box only when a watermark path is set; the effect tab opens
                // page 1.
                val listener = DraftEditActionListener(
                    activity,
                    4
                )
                when (item.titleId) {
                    R.string.sub_menu_tab_watermark -> {
                        activity.multiBottomHelper.showWaterFragment(0, listener)

                        if (!TextUtils.isEmpty(TimelineData.getInstance().meicamWaterMark.watermarkPath))
                            activity.videoFragment.showWaterMarkBox()
                    }
                    R.string.sub_menu_comb_name_effect -> {
                        activity.multiBottomHelper.showWaterFragment(1, listener)
                        activity.showWaterMarkEffect()
                    }
                }
            }
            // Needs a selected video clip and returns without action if there is none. The package
            // id comes from the clip's property fx "Post Package Id", left as an empty string when
            // there is no SDK clip or fx.
            R.string.nb_animate2 -> {
                if (activity.selectedVideoClip == null) {
                    return
                }
                val helper = activity.bottomViewHelper
                val title = activity.getString(item.titleId)
                val videoClip = activity.selectedVideoClip
                val animationView = AnimationView(helper.container.context)
                var packageId: String? = ""
                val packageClip = videoClip.getObject()
                if (packageClip != null) {
                    val packageFx = packageClip.propertyVideoFx
                    if (packageFx != null) {
                        packageId = packageFx.getStringVal("Post Package Id")
                    }
                }
                val effectClip = videoClip.getObject()
                val effectFx = effectClip?.propertyVideoFx
                // The effect duration is "Package Effect Out" minus "Package Effect In", or 0.0
                // without a property fx. It is truncated to Long when handed to the view.
                val effectDuration = if (effectFx != null) {
                    effectFx.getFloatVal("Package Effect Out") - effectFx.getFloatVal("Package Effect In")
                } else {
                    0.0
                }
                val clipDuration = videoClip.outPoint - videoClip.inPoint
                animationView.titleView?.text = title
                // The animation type comes from comparing the title with the animation-in and
                // animation-out strings. Any other title gets 37.
                animationView.animationType = if (CommonUtils.isEqual(animationView.context.getString(R.string.sub_menu_animation_in), title)) 35
                else if (CommonUtils.isEqual(animationView.context.getString(R.string.sub_menu_animation_out), title)) 36 else 37
                animationView.effectDuration = effectDuration.toLong()
                animationView.packageId = packageId
                animationView.clipDuration = clipDuration
                animationView.setListener(HelperEventListener(helper, 0))
                helper.container.showView(animationView)
                if (activity.isMainTrackSelected()) {
                    activity.editorTimeline.showEditMode(4)
                }
                activity.menuView.show(false)
            }
            // The watermark's points are set from the live window and the fragment's point list
            // only on the first ratio change, guarded by waterMarkPointsSet. The ratio type then
            // picks the output size: 2 gives 1080x1080, 16 gives 1080x1440, 8 gives 1440x1080, 4
            // gives 1080x1920, 1 gives 1920x1080 and 32 gives 1080x1350.
            R.string.nb_ratio1 -> {
                val videoFragment = activity.videoFragment
                val waterMark = TimelineData.getInstance().meicamWaterMark
                if (!videoFragment.waterMarkPointsSet) {
                    videoFragment.waterMarkPointsSet = true
                    waterMark.setPointList(videoFragment.liveWindow, videoFragment.pointList)
                }
                val engine = activity.editManager
                val ratioType = item.ratioType
                val width: Int
                val height: Int
                when (ratioType) {
                    2 -> {
                        width = 1080
                        height = 1080
                    }
                    16 -> {
                        width = 1080
                        height = 1440
                    }
                    8 -> {
                        width = 1440
                        height = 1080
                    }
                    4 -> {
                        width = 1080
                        height = 1920
                    }
                    1 -> {
                        width = 1920
                        height = 1080
                    }
                    32 -> {
                        width = 1080
                        height = 1350
                    }
                    0 -> {
                        // Use the size of the first clip
                        val firstClip = EditorEngine.getVideoClip(0, 0L)
                        val point: Point
                        if (firstClip == null) {
                            point = Point(720, 1080)
                        } else {
                            val clipResolution = MediaInfoUtils.getVideoResolution(firstClip.filePath)
                            val clipWidth = CommonUtils.getImageWidth(clipResolution)
                            val clipHeight = CommonUtils.getImageHeight(clipResolution)
                            point = Point()
                            point.x = clipWidth
                            point.y = clipHeight
                        }
                        width = point.x
                        height = point.y
                    }
                    else -> {
                        width = 0
                        height = 0
                    }
                }
                Logger.d("changeRatio ->width = $width, height = $height")
                // The stored resolution uses the chosen size with a 1:1 pixel aspect. The timeline
                // is resized first, and then TimelineData records the resolution and the ratio
                // type.
                val resolution = NvsVideoResolution()
                resolution.imageHeight = height
                resolution.imageWidth = width
                resolution.imagePAR = NvsRational(1, 1)
                engine.timeline.changeVideoSize(width, height)
                TimelineData.getInstance().setVideoResolution(resolution)
                TimelineData.getInstance().setMakeRatio(ratioType)
                // The container's size is read before resetLiveWindow. A runnable posted 200 ms
                // later receives those values and resizes the live window. The timeline is then
                // sought to 0 and the change is reported.
                val playerContainer = activity.videoFragment.playerContainer
                val containerWidth = playerContainer.width
                val containerHeight = playerContainer.height
                activity.videoFragment.resetLiveWindow()
                val fragment = activity.videoFragment
                fragment.playerContainer.postDelayed(LiveWindowResizeRunnable(containerWidth, containerHeight, 0, fragment), 200L)
                activity.editManager.seekTimeline(0)
                activity.onTimelineChanged(activity.timeline, true)
            }
            else -> {
            }
        }
    }
}
