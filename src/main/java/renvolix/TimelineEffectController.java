package renvolix;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meicam.sdk.NvsTimeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The draft editor's track area under the main strip (MYEditorTimelineTrackView's base), written from its
 * callers: it shows one row per track of the kind on show (picture-in-picture, audio, stickers and captions,
 * effects), each clip a block placed by its in point and length at the timeline's scale (TimeScale), with
 * half a screen of room before time 0 so that the playhead at the middle of the screen stands on the time
 * scrolled to, as on the main strip. It keeps the shown tracks' clips, the timeline's duration and the
 * selected clip (outlined by its DragView), and tells the screen of a scroll, a tapped clip and a tap on
 * the add-audio row.
 */
public abstract class TimelineEffectController extends RelativeLayout implements ValueListener {

    /** Hears the track area scrolled: the screen seeks its preview and the main strip to that place. */
    public interface OnTrackViewScrollListener {
        void onScrollSeek(int scrollX, int oldScrollX, boolean isTimeLineScroll);
    }

    /** The screen's part when a clip's trim handle moves: the playhead on the clip, the clip's block, the strip. */
    public interface OnHandChangeListener {
        void setTrackPosition(int trackIndex, long stampPosition);

        void refreshTrackItem(int trackIndex, long stampPosition, ClipItem item);

        void updateTimelinePosition(int trackIndex, boolean isPrevious);
    }

    /** The screen's part of the clips' taps and moves on the tracks, and the add-audio row's tap. */
    public interface OnTrackViewDragListener {
        void onTrackClipSelected(ClipItem clip);

        void onClipMoved(int trackIndex, long startTime, ClipItem clip);

        void onTrackItemMoved(int selectedTrackId, boolean isUpdatePosition, long updatePosition, long stampPosition);

        Object resolveTrackItem(ClipItem item, int index, long streamingStartTime);

        void onAudioTrackClick();
    }

    /** The rows' horizontal scroller, which reports each scroll change. */
    public static class TrackScrollView extends HorizontalScrollView {
        public interface OnScrollViewListener {
            void onScrollChanged(int scrollX, int oldScrollX);
        }

        private OnScrollViewListener scrollViewListener;

        public TrackScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setOnScrollViewListener(OnScrollViewListener listener) {
            scrollViewListener = listener;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (scrollViewListener != null) {
                scrollViewListener.onScrollChanged(l, oldl);
            }
        }
    }

    public Context context;
    public HashMap<Integer, List<ClipItem>> clipViewMap;
    public int trackHeight;
    public int trackMarginTop;
    public long currentTime;
    public boolean isDragging;
    public int selectedTrackIndex;
    public int selectedClipIndex;
    public int targetTrackIndex;
    public long selectedInPoint;
    public boolean isLongPressed;
    public boolean isMoving;
    public boolean isLeftHandleDragged;
    public boolean isRightHandleDragged;
    public int lastTouchX;
    public int lastTouchY;
    public int downX;
    public int downY;
    public TranslateAnimation trackAnimation;
    public TaskRunner2 taskRunner;
    public Vibrator vibrator;
    public int halfScreenWidth;
    public TrackScrollView horizontalScrollView;
    public ScrollView verticalScrollView;
    public LinearLayout verticalParent;
    public LinearLayout linearScroll;
    public LinearLayout horizontalLayout;
    public View addIcon;
    public TextView musicDescView;
    public View addVoiceLayout;
    public LinearLayout realAudioLayout;

    public long duration;
    public ClipItem selectedItem;
    public DragView dragView;
    public OnTrackViewScrollListener scrollListener;
    public OnHandChangeListener handChangeListener;
    public OnTrackViewDragListener dragListener;

    public TimelineEffectController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the (empty) rows out; the subclass has inflated them. */
    public void initTracks() {
        dragView = new DragView(context);
        layoutTracks();
    }

    /** The rows scrolled by hand: the screen seeks to that place. */
    public void onHorizontalScroll(int scrollX, int oldScrollX) {
        if (scrollListener != null) {
            scrollListener.onScrollSeek(scrollX, oldScrollX, false);
        }
    }

    /** The add-audio row tapped: the screen opens its audio page. */
    public void onAddVoiceClick(View view) {
        if (dragListener != null) {
            dragListener.onAudioTrackClick();
        }
    }

    public void setOnTrackViewScrollListener(OnTrackViewScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnHandChangeListener(OnHandChangeListener listener) {
        handChangeListener = listener;
    }

    public void setOnTrackViewDragListener(OnTrackViewDragListener listener) {
        dragListener = listener;
    }

    /** Shows these tracks' clips (track index to its clips) over a timeline of this duration. */
    public void setTrackData(long duration, HashMap<Integer, List<ClipItem>> trackData) {
        clipViewMap = trackData == null ? new HashMap<>() : trackData;
        refreshDuration(0, duration);
    }

    public void clearTrackData() {
        clipViewMap = new HashMap<>();
        selectedItem = null;
        layoutTracks();
    }

    /** The shown tracks laid out again for this (rebuilt) timeline. */
    public void refreshTracks(NvsTimeline timeline) {
        refreshDuration(0, timeline.getDuration());
    }

    /** The shown tracks collected again from the project (after an undo or redo); the selection is kept or dropped. */
    public void refreshTracks(boolean keepSelection) {
        String type = null;
        for (List<ClipItem> clips : clipViewMap.values()) {
            if (!clips.isEmpty()) {
                type = clips.get(0).getType();
                break;
            }
        }
        if (type != null) {
            clipViewMap = TimelineClipCollector.getInstance().buildClipMapByType(type);
        }
        if (!keepSelection) {
            selectedItem = null;
        } else if (selectedItem instanceof TimelineSelectedItem) {
            TimelineSelectedItem kept = (TimelineSelectedItem) selectedItem;
            selectedItem = TimelineClipCollector.getInstance().findClip(clipViewMap, kept.trackIndex, kept.inPoint);
        }
        layoutTracks();
    }

    /** One track's clips collected again, over a timeline of this duration. */
    public void updateTrack(long duration, int trackIndex) {
        List<ClipItem> clips = clipViewMap.get(trackIndex);
        if (clips != null && !clips.isEmpty()) {
            List<ClipItem> fresh = TimelineClipCollector.getInstance().buildClipMapByType(clips.get(0).getType()).get(trackIndex);
            clipViewMap.put(trackIndex, fresh == null ? new ArrayList<>() : fresh);
        }
        refreshDuration(0, duration);
    }

    public void setTimelineDuration(long duration) {
        refreshDuration(0, duration);
    }

    /** The rows span the timeline from startTime to duration (microseconds). */
    public void refreshDuration(int startTime, long duration) {
        currentTime = startTime;
        this.duration = duration;
        layoutTracks();
    }

    public int getHorizontalScrollX() {
        return horizontalScrollView.getScrollX();
    }

    public void scrollToX(int x) {
        horizontalScrollView.scrollTo(x, 0);
    }

    public boolean isItemSelected() {
        return selectedItem != null;
    }

    public ClipItem getSelectedClip() {
        return selectedItem;
    }

    public DragView getDragView() {
        return selectedItem == null ? null : dragView;
    }

    /** Outlines this clip (found among the shown ones by its track and in point), or none. */
    public void setSelectDragView(TimelineSelectedItem item) {
        selectedItem = item == null ? null
                : TimelineClipCollector.getInstance().findClip(clipViewMap, item.trackIndex, item.inPoint);
        layoutTracks();
    }

    /** The outline of the selected clip shown or hidden (hidden while a panel edits a picture-in-picture clip). */
    public void setPipDuringVisiableStatus(boolean visible) {
        if (dragView != null) dragView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** The rows shifted back into place (an audio selection moves them up) and scrolled to the top. */
    public void collapseTracks() {
        linearScroll.clearAnimation();
        trackAnimation = null;
        verticalScrollView.scrollTo(0, 0);
    }

    public void hideTracks() {
        setVisibility(View.GONE);
    }

    /** This clip's block placed again (after its length or place changed). */
    public void refreshItem(ClipItem item, boolean refreshView) {
        if (refreshView) {
            layoutTracks();
        }
    }

    /** A recording's block grows as the recording goes. */
    public void updateRecordingItem(TimelineSelectedItem recordingItem) {
        List<ClipItem> clips = clipViewMap.get(recordingItem.trackIndex);
        if (clips == null) {
            clips = new ArrayList<>();
            clipViewMap.put(recordingItem.trackIndex, clips);
        }
        if (!clips.contains(recordingItem)) {
            clips.add(recordingItem);
        }
        layoutTracks();
    }

    public void onRecordFinished() {
        layoutTracks();
    }

    @Override
    public void onValueChanged(double density, float scale) {
        layoutTracks();
    }

    /** A clip's length on the timeline: its trimmed range at its speed. */
    private static long clipLength(ClipItem item) {
        if (item instanceof TimelineSelectedItem) {
            TimelineSelectedItem clip = (TimelineSelectedItem) item;
            long length = (long) ((clip.trimOut - clip.trimIn) / clip.speed);
            return Math.max(length, clip.duration);
        }
        return 0L;
    }

    /** One row a track, in track order; each clip a labelled block; the selected one under the outline. */
    public void layoutTracks() {
        if (horizontalLayout == null || dragView == null) {
            return;
        }
        horizontalLayout.removeAllViews();
        if (dragView.getParent() != null) {
            ((ViewGroup) dragView.getParent()).removeView(dragView);
        }
        int width = halfScreenWidth * 2 + TimeScale.toPixels(duration - currentTime);
        List<Integer> tracks = new ArrayList<>(clipViewMap.keySet());
        Collections.sort(tracks);
        for (Integer trackIndex : tracks) {
            FrameLayout row = new FrameLayout(context);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(width, trackHeight);
            rowParams.topMargin = trackMarginTop;
            horizontalLayout.addView(row, rowParams);
            for (ClipItem item : clipViewMap.get(trackIndex)) {
                TextView block = new TextView(context);
                block.setText(item.getText());
                block.setSingleLine(true);
                block.setBackgroundColor(0xFF3A7BD5);
                block.setTextColor(0xFFFFFFFF);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        Math.max(1, TimeScale.toPixels(clipLength(item))), ViewGroup.LayoutParams.MATCH_PARENT);
                params.leftMargin = halfScreenWidth + TimeScale.toPixels(item.getInPoint() - currentTime);
                row.addView(block, params);
                block.setOnClickListener(v -> {
                    if (item instanceof TimelineSelectedItem) {
                        setSelectDragView((TimelineSelectedItem) item);
                    }
                    if (dragListener != null) {
                        dragListener.onTrackClipSelected(item);
                    }
                });
                if (item == selectedItem) {
                    dragView.item = item;
                    row.addView(dragView, new FrameLayout.LayoutParams(params));
                }
            }
        }
    }
}
