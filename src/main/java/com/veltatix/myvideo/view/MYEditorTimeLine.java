package com.veltatix.myvideo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.android.R;
import com.veltatix.myvideo.adapter.EditorTimelineTransitionAdapter;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.engine.view.MultiThumbnailSequenceView;

import renvolix.EffectInfo;
import renvolix.ItemState;
import renvolix.TimeScale;
import renvolix.TimelineThumbnailListener;

import java.util.ArrayList;

/**
 * The video editor's timeline strip: the main track's clips side by side, one pixel per
 * TimeScale unit of time, scrolled so that the time under the screen's middle is the playhead.
 * A frame (TimelineSpan) marks the selected clip, and a mark
 * at each clip's end, its transition into the next. Its parent, MYEditorParentLayout, tells it when
 * a second finger takes the gesture away for a pinch; its touch listener, when the finger is lifted.
 */
public class MYEditorTimeLine extends RelativeLayout {
    /** True once the finger that moved the strip is up; false while a gesture is still on it. */
    public boolean actionUp = true;

    /** The strip of clip thumbnails; scrolling it moves the playhead. */
    public final MultiThumbnailSequenceView sequenceView;
    /** The row of clip cells inside the strip. */
    public final LinearLayout clipsLayout;
    /** The row over the strip that holds the selection frame; it scrolls with the strip. */
    public final LinearLayout linearContainer;
    public final TimelineSpan timelineSpan;
    /** The row of transition marks, a slot as wide as each clip, between the two paddings. */
    public final MYTimelineEditorRecyclerView transitionView;
    public final LinearLayoutManager transitionLayoutManager;
    public final EditorTimelineTransitionAdapter transitionAdapter;

    public NvsTimeline timeline;
    public ArrayList<MultiThumbnailSequenceView.ThumbnailItem> thumbnailItems = new ArrayList<>();
    public long duration;
    public int leftPadding;
    public int rightPadding;
    /** Index on the main track of the clip under the frame, -1 for none. */
    public int currentClipIndex = -1;
    public boolean editable = true;
    /**
     * What the strip is edited for, as the activity's menus set it: 1 the whole timeline, 2 the
     * clip under the playhead, 4 that clip's animation.
     */
    public int editMode = 1;

    public OnScrollListener scrollListener;
    public OnSelectItemListener selectItemListener;
    public OnChangeMainVideoIndexListener mainVideoIndexListener;
    public OnClipSelectListener editorListener;
    public OnTimelineScrollListener handAction;

    public MYEditorTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        sequenceView = new MultiThumbnailSequenceView(context, null);
        sequenceView.setHorizontalScrollBarEnabled(false);
        clipsLayout = new LinearLayout(context);
        clipsLayout.setOrientation(LinearLayout.HORIZONTAL);
        sequenceView.addView(clipsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap on the strip beside the clips drops the selection, or with none is a click on the
        // timeline.
        clipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editorListener == null) {
                    return;
                }
                if (currentClipIndex != -1) {
                    editorListener.onClipUnselected();
                } else {
                    editorListener.onTimelineClick();
                }
            }
        });
        int stripHeight = (int) (getResources().getDisplayMetrics().density * 56);
        addView(sequenceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stripHeight));

        transitionAdapter = new EditorTimelineTransitionAdapter();
        transitionAdapter.context = context;
        transitionAdapter.items = new ArrayList<ItemState>();
        transitionAdapter.listener = new TimelineThumbnailListener(this);
        transitionAdapter.showTransitions = true;
        transitionAdapter.interactive = true;
        transitionView = new MYTimelineEditorRecyclerView(context, null);
        transitionLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        transitionView.setLayoutManager(transitionLayoutManager);
        transitionView.setAdapter(transitionAdapter);
        addView(transitionView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stripHeight));

        linearContainer = new LinearLayout(context);
        timelineSpan = new TimelineSpan(context);
        linearContainer.addView(timelineSpan, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(linearContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stripHeight));

        // The frame and the transition marks follow the strip, and the listener hears the time now
        // under the playhead.
        sequenceView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                linearContainer.scrollTo(scrollX, 0);
                transitionLayoutManager.scrollToPositionWithOffset(0, -scrollX);
                if (scrollListener != null) {
                    scrollListener.onScroll(TimeScale.toMillis(scrollX), scrollX, oldScrollX);
                }
            }
        });
    }

    public void setActionUp(boolean actionUp) {
        this.actionUp = actionUp;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && scrollListener != null) {
            // The finger that scrolled the strip is up.
            scrollListener.onScrollStopped(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && handAction != null) {
            handAction.onTimelineTouchDown();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setTimeline(NvsTimeline timeline) {
        this.timeline = timeline;
    }

    public void setSequenceLeftPadding(int padding) {
        leftPadding = padding;
        clipsLayout.setPadding(leftPadding, 0, rightPadding, 0);
    }

    public void setSequenceRightPadding(int padding) {
        rightPadding = padding;
        clipsLayout.setPadding(leftPadding, 0, rightPadding, 0);
    }

    /** Lays out the given clips over the given length of the timeline. */
    public void initTimelineData(ArrayList<MultiThumbnailSequenceView.ThumbnailItem> items, long duration) {
        thumbnailItems = items == null ? new ArrayList<>() : items;
        this.duration = duration;
        clearClips();
        initClips();
    }

    /** One cell a clip, as wide as its time on the timeline; a tap on it selects the clip. */
    public void initClips() {
        clipsLayout.removeAllViews();
        for (MultiThumbnailSequenceView.ThumbnailItem item : thumbnailItems) {
            View cell = new View(getContext());
            cell.setBackgroundColor(item.isFixed ? Color.DKGRAY : Color.GRAY);
            final long inPoint = item.inPoint;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editable) {
                        selectClipAt(inPoint);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TimeScale.toPixels(item.outPoint - item.inPoint), ViewGroup.LayoutParams.MATCH_PARENT);
            clipsLayout.addView(cell, params);
        }
        if (currentClipIndex != -1) {
            setSelectSpan(getClipTime(currentClipIndex));
        }
        refreshTransitionViews();
    }

    /** One slot a clip, marked where the main track has a transition after that clip. */
    public void refreshTransitionViews() {
        ArrayList<ItemState> items = new ArrayList<>();
        ItemState start = new ItemState(0, false);
        start.end = leftPadding;
        items.add(start);
        for (int i = 0; i < thumbnailItems.size(); i++) {
            MultiThumbnailSequenceView.ThumbnailItem thumbnailItem = thumbnailItems.get(i);
            ItemState item = new ItemState(i + 1, false);
            item.end = TimeScale.toPixels(thumbnailItem.outPoint - thumbnailItem.inPoint);
            item.visible = TimelineDataUtil.getMainTrackTransitionByIndex(i) != null;
            items.add(item);
        }
        ItemState end = new ItemState(items.size(), false);
        end.end = rightPadding;
        items.add(end);
        transitionAdapter.startPaddingWidth = leftPadding;
        transitionAdapter.endPaddingWidth = rightPadding;
        transitionAdapter.items = items;
        transitionAdapter.notifyDataSetChanged();
        transitionLayoutManager.scrollToPositionWithOffset(0, -getNowScrollX());
    }

    public void setTimelineTransitionVisable(boolean visible) {
        transitionAdapter.showTransitions = visible;
        transitionAdapter.notifyDataSetChanged();
    }

    /** Marks the slot at the given position with the transition picked for it ("none" unmarks it). */
    public void applyTransition(int position, EffectInfo info) {
        ArrayList items = transitionAdapter.items;
        if (info == null || position < 0 || position >= items.size()) {
            return;
        }
        setTransition((ItemState) items.get(position), info, !getResources().getString(R.string.top_menu_no).equals(info.getName()));
        transitionAdapter.notifyItemChanged(position);
    }

    /** Marks every slot between the two paddings with the transition picked for all. */
    public void applyTransitionToAll(EffectInfo info) {
        ArrayList items = transitionAdapter.items;
        if (info == null) {
            return;
        }
        boolean visible = !getResources().getString(R.string.top_menu_no).equals(info.getName());
        for (int i = 1; i < items.size() - 1; i++) {
            setTransition((ItemState) items.get(i), info, visible);
        }
        transitionAdapter.notifyDataSetChanged();
    }

    private static void setTransition(ItemState item, EffectInfo info, boolean visible) {
        item.count = info.getType();
        item.text = info.getName();
        item.visible = visible;
    }

    public void clearClips() {
        clipsLayout.removeAllViews();
    }

    /** Reads the clips again from the main track of the timeline and lays them out. */
    public void refreshClips() {
        if (timeline != null) {
            ArrayList<MultiThumbnailSequenceView.ThumbnailItem> items = new ArrayList<>();
            NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
            int count = track == null ? 0 : track.getClipCount();
            for (int i = 0; i < count; i++) {
                NvsVideoClip clip = track.getClipByIndex(i);
                MultiThumbnailSequenceView.ThumbnailItem item = new MultiThumbnailSequenceView.ThumbnailItem();
                item.filePath = clip.getFilePath();
                item.trimIn = clip.getTrimIn();
                item.trimOut = clip.getTrimOut();
                item.inPoint = clip.getInPoint();
                item.outPoint = clip.getOutPoint();
                items.add(item);
            }
            thumbnailItems = items;
        }
        initClips();
    }

    public void refreshThumbnails() {
        refreshClips();
        updateTotalDuration();
    }

    public void refreshView() {
        refreshThumbnails();
    }

    public void refresh() {
        refreshView();
    }

    public void updateTotalDuration() {
        if (timeline != null) {
            duration = timeline.getDuration();
        }
    }

    /** The strip after an undo or redo: the timeline's clips from start to end. */
    public void updateRange(int start, long end) {
        duration = end - start;
        refreshClips();
    }

    public int getNowScrollX() {
        return sequenceView.getScrollX();
    }

    public MultiThumbnailSequenceView getMultiThumbnailSequenceView() {
        return sequenceView;
    }

    public LinearLayout getLinearContainer() {
        return linearContainer;
    }

    public TimelineSpan getTimelineSpan() {
        return timelineSpan;
    }

    /** Scrolls the strip so that the given time is under the playhead. */
    public void scrollToTime(long time) {
        sequenceView.scrollTo(TimeScale.toPixels(time), 0);
    }

    public void seekTo(long time) {
        scrollToTime(time);
    }

    /**
     * Scrolls the strip, its frame and its transition marks to the given time, as a track clip's trim handle
     * moves it (isPrevious: the clip's start handle); the strip is placed the same way for either handle.
     */
    public void scrollTo(long time, boolean isPrevious) {
        scrollToTime(time);
        syncScrollTime(time);
    }

    /** The strip's length in pixels for a length of time, at the timeline's scale. */
    public int durationToLength(long duration) {
        return TimeScale.toPixels(duration);
    }

    /** The strip's scrolling line of clips. */
    public View getMYLineView() {
        return sequenceView;
    }

    /**
     * The strip's operations for the menu on show: the transition marks are for the main menu
     * (transitionVisible); the sticker and caption menus (stickerVisible) and the picture-in-picture menu
     * (pipVisible) keep the strip as it is, as it holds no control of theirs.
     */
    public void setOperationVisible(boolean transitionVisible, boolean stickerVisible, boolean pipVisible) {
        transitionView.setVisibility(transitionVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The strip after the main track changed under it (a title theme taken off): its clips and length are read
     * again (refreshClips), the selection kept (keepSelection) or dropped, and it is scrolled back to the
     * start (scrollToStart).
     */
    public void updateTracks(boolean keepSelection, boolean scrollToStart, boolean refreshClips) {
        if (!keepSelection) {
            clearSelection();
        }
        if (refreshClips) {
            refreshThumbnails();
        }
        if (scrollToStart) {
            scrollTo(0L, true);
        }
    }

    /** Moves the frame and the transition marks to the time that the playhead is at. */
    public void syncScrollTime(long time) {
        int x = TimeScale.toPixels(time);
        linearContainer.scrollTo(x, 0);
        transitionLayoutManager.scrollToPositionWithOffset(0, -x);
    }

    /** Index on the main track of the clip at the given time, -1 where there is none. */
    public int getClipIndex(long time) {
        NvsVideoClip clip = getClipAt(time);
        return clip == null ? -1 : clip.getIndex();
    }

    /** The main track's clip at the given time, null where there is none. */
    private NvsVideoClip getClipAt(long time) {
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        return track == null ? null : track.getClipByTimelinePosition(time);
    }

    /** The main track's clip at the given index, null where there is none. */
    private NvsVideoClip getMainTrackClip(int index) {
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        return track == null ? null : track.getClipByIndex(index);
    }

    private long getClipTime(int index) {
        NvsVideoClip clip = getMainTrackClip(index);
        return clip == null ? -1 : clip.getInPoint();
    }

    public NvsVideoClip getCurrentClip() {
        return currentClipIndex == -1 ? null : getMainTrackClip(currentClipIndex);
    }

    /** Lays the frame over the clip at the given time; with no clip there it takes the frame off. */
    public void setSelectSpan(long time) {
        NvsVideoClip clip = getClipAt(time);
        if (clip == null) {
            clearSelection();
            return;
        }
        currentClipIndex = clip.getIndex();
        timelineSpan.setRange(leftPadding + TimeScale.toPixels(clip.getInPoint()), TimeScale.toPixels(clip.getOutPoint() - clip.getInPoint()));
        timelineSpan.setVisible(true);
    }

    /** Selects the clip at the given time and tells the listener which clip it is. */
    public void selectClipAt(long time) {
        setSelectSpan(time);
        if (scrollListener != null) {
            if (currentClipIndex == -1) {
                scrollListener.onNoClipSelected();
            } else {
                scrollListener.onClipSelected(currentClipIndex);
            }
        }
    }

    public void selectClip(MeicamVideoClip clip) {
        if (clip != null) {
            selectClipAt(clip.getInPoint());
        }
    }

    public void hideClipSelection() {
        timelineSpan.setVisible(false);
    }

    public void clearSelection() {
        currentClipIndex = -1;
        timelineSpan.reset();
    }

    public void cancelSelect() {
        clearSelection();
    }

    public void resetState() {
        clearSelection();
        actionUp = true;
    }

    /** The strip only shows: taps select nothing and the frame has no trim handles. */
    public void disableEditing() {
        editable = false;
        transitionAdapter.interactive = false;
        timelineSpan.setEditable(false);
    }

    public void setSelectMode(int editMode) {
        this.editMode = editMode;
    }

    public void setTrackMode(int editMode) {
        this.editMode = editMode;
    }

    public void updateTrackStatus(int editMode) {
        this.editMode = editMode;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        selectItemListener = listener;
    }

    public void setOnChangeMainVideoIndexListener(OnChangeMainVideoIndexListener listener) {
        mainVideoIndexListener = listener;
    }

    public void setOnTimeLineEditorListener(OnClipSelectListener listener) {
        editorListener = listener;
    }

    public void setOnHandAction(OnTimelineScrollListener listener) {
        handAction = listener;
    }

    /** Hears the strip scroll and its clips get selected. */
    public interface OnScrollListener {
        void onNoClipSelected();

        void onClipSelected(int index);

        void onScroll(long time, int scrollX, int oldScrollX);

        void onBaseItemMoved(long inPoint, long moveDist);

        void onScrollStopped(boolean isScrolling);
    }

    /** Hears a transition mark or a clip of the strip get picked. */
    public interface OnSelectItemListener {
        void onTransitionSelected(int position, ItemState transitionItem);

        void onVideoClipSelected(MeicamVideoClip videoClip, int index);
    }

    /** Hears the main track's clips change order. */
    public interface OnChangeMainVideoIndexListener {
        void onMainTrackChanged();

        void onClipMoved(int fromPosition, int toPosition);
    }

    /** Hears the strip clicked and its selection dropped. */
    public interface OnClipSelectListener {
        void onTimelineClick();

        void onClipUnselected();
    }

    /** Hears a finger come down on the strip, which starts a scroll of the playhead. */
    public interface OnTimelineScrollListener {
        void onTimelineTouchDown();
    }
}
