/*
 * Shows the editor's track timeline inside nested scroll views inflated from a layout. It builds
 * track rows from clip lists that TimelineClipCollector derives from the timeline data. The
 * constructor resets the drag and selection state kept by the base controller and adds this view
 * to TimelineScale's listener list. It then caches sizes and child views and wires the horizontal
 * scroll and the add-voice click to handlers. setSelect updates the drag view first and, for audio
 * clips, slides the track column up so the chosen track is in view.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.android.R;

import renvolix.AppLogger;
import renvolix.DefaultTrackClip;
import renvolix.TimelineScale;
import renvolix.ScreenUtils;
import renvolix.TaskRunner2;
import renvolix.TimelineEffectController;
import renvolix.TimelineSelectedItem;
import renvolix.TimelineClipCollector;
import renvolix.ClipItem;

import java.util.HashMap;
import java.util.List;

public class MYEditorTimelineTrackView extends TimelineEffectController {

    public MYEditorTimelineTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipViewMap = new HashMap<>();
        trackHeight = 0;
        trackMarginTop = 0;
        currentTime = 0L;
        isDragging = false;
        // -1 marks that no track, clip or target track is selected; selectedInPoint uses -1L in
        // the same way.
        selectedTrackIndex = -1;
        selectedClipIndex = -1;
        targetTrackIndex = -1;
        selectedInPoint = -1L;
        isLongPressed = false;
        isMoving = false;
        isLeftHandleDragged = false;
        isRightHandleDragged = false;
        // -1 means no touch position has been recorded yet.
        lastTouchX = -1;
        lastTouchY = -1;
        downX = -1;
        downY = -1;
        trackAnimation = null;
        taskRunner = new TaskRunner2(this, 19);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        TimelineScale.listeners.add(this);
        this.context = context;
        // Half the screen width in pixels, for example 540 on a screen 1080 pixels wide.
        halfScreenWidth = ScreenUtils.getScreenWidth() / 2;
        trackHeight = this.context.getResources().getDimensionPixelOffset(R.dimen.track_view_height);
        trackMarginTop = this.context.getResources().getDimensionPixelOffset(R.dimen.track_view_real_margin_top);
        // Inflating with this view as the root attaches the layout to it, so the lookups below
        // search this view's own children.
        View view = LayoutInflater.from(this.context).inflate(R.layout.track_view_layout, this);
        horizontalScrollView = view.findViewById(R.id.track_view_horizontal_scroll);
        verticalScrollView = view.findViewById(R.id.track_view_vertical_scroll);
        verticalParent = view.findViewById(R.id.track_view_vertical_parent);
        linearScroll = view.findViewById(R.id.linear_scroll);


        horizontalLayout = view.findViewById(R.id.track_view_horizontal_layout);
        addIcon = view.findViewById(R.id.tv_add);
        musicDescView = view.findViewById(R.id.tv_music_desc);
        addVoiceLayout = view.findViewById(R.id.ll_add_voice);
        realAudioLayout = view.findViewById(R.id.real_audio);


        initTracks();
        horizontalScrollView.setOnScrollViewListener(this::onHorizontalScroll);

        addVoiceLayout.setOnClickListener(this::onAddVoiceClick);

    }


    public final void selectClipAt(int videoIndex, long startTime) {
        // Only the track index and in point are set, so every other field of the new item keeps
        // its default, including the type that setSelect checks.
        TimelineSelectedItem _baseUIClip = new DefaultTrackClip();
        _baseUIClip.trackIndex = videoIndex;
        _baseUIClip.inPoint = startTime;
        setSelect(_baseUIClip);
    }

    public final void refreshVideoTrack(NvsTimeline nvsTimeline) {
        // Returns without work for a null timeline, or for a missing or empty video track list in
        // TimelineData. Otherwise it passes the timeline duration and the collector's
        // integer-keyed map of clip lists to setTrackData.
        if (null == nvsTimeline) return;
        List<MeicamVideoTrack> videoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
        if (null == videoTrackList) return;
        if (videoTrackList.size() < 1) {
            return;
        }

        HashMap<Integer, List<ClipItem>> _videoMap = TimelineClipCollector.getInstance().buildVideoClipMap();

        setTrackData(nvsTimeline.getDuration(), _videoMap);


    }

    public void setSelect(TimelineSelectedItem baseUIClip) {
        // The drag view is updated before the null check, so a null item also reaches
        // setSelectDragView.
        setSelectDragView(baseUIClip);
        if (null == baseUIClip) {
            AppLogger.log("audioScroll baseUIClip==null");
            return;
        }
        if (baseUIClip.type == "audio") {
            //平移动画
            int _videoIndex = baseUIClip.trackIndex;
            int height = getResources().getDimensionPixelOffset(R.dimen.track_view_real_height);
            height += getResources().getDimensionPixelOffset(R.dimen.track_view_real_margin_top);

            // The offset is the track index times the track height plus its top margin. For
            // example, index 2 with a height of 40 and a margin of 8 gives 96, so the column moves
            // up 96 pixels.
            int _top = (_videoIndex) * height;

            //移动上移动距离
            linearScroll.clearAnimation();
            trackAnimation = new TranslateAnimation(0f, 0f, (0f), (-_top));
            trackAnimation.setFillAfter(true);
            trackAnimation.setDuration(100);
            linearScroll.setAnimation(trackAnimation);
            trackAnimation.startNow();

        }


    }

    public void setStreamingContext(NvsStreamingContext streamingContext) {
        this.streamingContext = streamingContext;
    }

    public NvsStreamingContext streamingContext;

    public void setTimeline(NvsTimeline nvsTimeline) {
        this.timeline = nvsTimeline;
        // The timeline must not be null here, because its duration is read at once and passed to
        // refreshDuration as the range from 0 to the end.
        refreshDuration(0, nvsTimeline.getDuration());

    }

    public NvsTimeline timeline;

    /** The kind (clip type) of the clip that the drag view outlines, "" while none is selected. */
    public String getDragViewType() {
        // The empty string is also returned when the selected clip has a null type, so callers
        // never get null.
        renvolix.ClipItem item = getSelectedClip();
        return item == null || item.getType() == null ? "" : item.getType();
    }
}
