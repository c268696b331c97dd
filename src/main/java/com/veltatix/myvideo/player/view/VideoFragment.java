package com.veltatix.myvideo.player.view;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.MeicamWaterMark;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.widget.DrawRect;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's preview panel: shows its timeline in a live window and plays it through the
 * streaming engine, telling playbackListener of each position, each change of play state, a pause
 * and the end (a reset), and stateListener of the engine's states. It keeps what the editor edits on
 * it: the edit mode and the selected caption, compound caption or sticker, whose box drawRect draws
 * over the video.
 */
public class VideoFragment extends Fragment {
    public NvsTimeline timeline;
    public PlaybackListener playbackListener;
    public StateListener stateListener;
    public int streamingState;
    /** The engine that plays the preview, set when the view is made. */
    public NvsStreamingContext streamingContext;
    public NvsLiveWindow liveWindow;
    private RelativeLayout previewLayout;
    /**
     * The box of the selected caption, compound caption or sticker, drawn over the live window by
     * the screen that places it there; none while unset.
     */
    public DrawRect drawRect;
    /** What the editor edits on the preview: 0 a caption, 1 a sticker, 2 an overlay, 4 a compound caption. */
    public int editMode;
    public NvsTimelineCaption currentCaption;
    public NvsTimelineCompoundCaption currentCompoundCaption;
    public NvsTimelineAnimatedSticker currentSticker;
    /** The area, in view points, that the overlay's box must stay in: the video view's (makeRectVertices). */
    public List<PointF> boundsVertices;
    /** What the overlay panel puts on the video: 0 an image watermark, 1 or 2 an effect over a region. */
    public int watermarkMode;
    /** The region effect of modes 1 and 2: its project data and its engine effect. */
    public MeicamTimelineVideoFxClip watermarkData;
    public NvsTimelineVideoFx watermarkEffect;
    /** The index of the compound caption's line that a tap picked, -1 for none. */
    public int compoundCaptionItemIndex = -1;
    /** Whether the box on the preview may be moved and sized (off while a copy is being made). */
    public boolean operateEnabled = true;
    /** The selected sticker's sound switch over the preview: selected while the sticker is muted. */
    public ImageView stickerMuteView;

    public interface PlaybackListener {
        void onPlaybackReset();

        void onPlaybackPaused();

        void onPositionChanged(long position);

        void onPlayStateChanged(int status);
    }

    public interface StateListener {
        void onStateChanged(int state);
    }

    /**
     * The screen's handlers of the edits made on the preview's box (by the edit mode's type): the item
     * deleted, a sticker mirrored, a tap on an item or off the box, a move, scale or text alignment
     * ended, a copy to picture-in-picture. No box reports them yet: DrawRect cannot be made while its
     * paint colours are hidden strings, and its gesture listener (DrawRectGestureListener) waits with
     * the rest of this panel.
     */
    public interface StageListener {
        void onEditStart();

        void onItemDeleted(int type);

        void onSingleTap(PointF point);

        void onHorizontalFlip(boolean mirror);

        void onBlankTap();

        void onTranslateEnd(int type);

        void onCopyToPip();

        void onScaleEnd(int type);

        void onTextAlignChanged(int type);

        void onEditEnd(int type);
    }

    /** The screen's part when the preview has changed the project and the edit is to be recorded. */
    public interface RefreshListener {
        void onRefresh();
    }

    /** The screen's part when the preview's play button is tapped. */
    public interface PlayerCallback {
        void onPlayClick();
    }

    /** The screen's part when a caption of the compound caption in the box is tapped (its index). */
    public interface CaptionSelectListener {
        void onCaptionItemSelected(int selectedIndex);
    }

    /** The screen's part when the box of a caption is tapped twice. */
    public interface EditStateListener {
        void onDoubleClick();
    }

    /** The screen's part when the preview reports an event on the clip being edited. */
    public interface PreviewListener {
        void onPreviewEvent();
    }

    public StageListener stageListener;
    public RefreshListener refreshListener;
    public PlayerCallback playerCallback;
    public CaptionSelectListener captionSelectListener;
    public EditStateListener editStateListener;
    public PreviewListener previewListener;

    public void setPlayerCallback(PlayerCallback callback) {
        playerCallback = callback;
    }

    public void setCaptionSelectListener(CaptionSelectListener listener) {
        captionSelectListener = listener;
    }

    public void setEditStateListener(EditStateListener listener) {
        editStateListener = listener;
    }

    public void setPreviewListener(PreviewListener listener) {
        previewListener = listener;
    }

    public void setStageListener(StageListener listener) {
        stageListener = listener;
    }

    /** The screen's parts when the preview is ready (its view made) and when playback reached the end. */
    public Runnable readyListener;
    public Runnable resetListener;

    public void setOnReadyListener(Runnable listener) {
        readyListener = listener;
    }

    public void setOnResetListener(Runnable listener) {
        resetListener = listener;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /** A preview that shows the frame at startTime (microseconds) once its view is made. */
    public static VideoFragment newInstance(long startTime) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putLong("start_time", startTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        previewLayout = new RelativeLayout(inflater.getContext());
        liveWindow = new NvsLiveWindow(inflater.getContext());
        previewLayout.addView(liveWindow, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return previewLayout;
    }

    /** The panel that holds the live window. */
    public RelativeLayout getPreviewLayout() {
        return previewLayout;
    }

    /** The live window shows the timeline again (after its ratio changed, or back on the screen). */
    public void resetLiveWindow() {
        if (timeline != null && liveWindow != null) {
            NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(timeline, liveWindow);
        }
    }

    /** The live window takes the timeline's ratio, as large as fits width x height, centred in the panel. */
    public void setLiveWindowSize(int width, int height) {
        if (timeline == null || liveWindow == null || width <= 0 || height <= 0) {
            return;
        }
        NvsVideoResolution resolution = timeline.getVideoRes();
        float ratio = (float) resolution.imageWidth / resolution.imageHeight;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        if (width / ratio > height) {
            params.width = (int) (height * ratio);
        } else {
            params.height = (int) (width / ratio);
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        liveWindow.setLayoutParams(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        streamingContext = context;
        context.setStreamingEngineCallback(new StreamingStateListener(this));
        context.setPlaybackCallback(new NvsStreamingContext.PlaybackCallback() {
            @Override
            public void onPlaybackPreloadingCompletion(NvsTimeline playedTimeline) {
            }

            @Override
            public void onPlaybackStopped(NvsTimeline playedTimeline) {
                if (playbackListener != null) {
                    playbackListener.onPlaybackPaused();
                    playbackListener.onPlayStateChanged(NvsStreamingContext.STREAMING_ENGINE_STATE_STOPPED);
                }
            }

            @Override
            public void onPlaybackEOF(NvsTimeline playedTimeline) {
                if (playbackListener != null) {
                    playbackListener.onPlaybackReset();
                    playbackListener.onPlayStateChanged(NvsStreamingContext.STREAMING_ENGINE_STATE_STOPPED);
                }
                if (resetListener != null) {
                    resetListener.run();
                }
            }
        });
        context.setPlaybackCallback2((playedTimeline, position) -> {
            if (playbackListener != null) {
                playbackListener.onPositionChanged(position);
            }
        });
        if (timeline != null) {
            context.connectTimelineWithLiveWindow(timeline, liveWindow);
            Bundle args = getArguments();
            if (args != null) {
                seekTo(0, args.getLong("start_time"));
            }
        }
        if (readyListener != null) {
            readyListener.run();
        }
    }

    /** Plays the timeline from start to end (in the timeline's microseconds). */
    public void play(long start, long end) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context.playbackTimeline(timeline, start, end, 1, true, 0) && playbackListener != null) {
            playbackListener.onPlayStateChanged(context.getStreamingEngineState());
        }
    }

    /** Shows the frame at timestamp (microseconds); flags as the engine's seek takes them. */
    public void seekTo(int flags, long timestamp) {
        NvsStreamingContext.getInstance().seekTimeline(timeline, timestamp, 1, flags);
    }

    public void pause() {
        NvsStreamingContext.getInstance().stop();
    }

    /** The view that shows the video: the live window. */
    public View getVideoView() {
        return liveWindow;
    }

    public int getVideoHeight() {
        return liveWindow == null ? 0 : liveWindow.getHeight();
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    /** What the overlay's box edits: an effect over a region, 1 mosaic or 2 blur (watermarkMode). */
    public void setEffectMode(int mode) {
        watermarkMode = mode;
    }

    /** Shows (View.VISIBLE) or hides the box of the video's watermark image, where TimelineData keeps it. */
    public void setWatermarkVisibility(int visibility) {
        if (drawRect == null) {
            return;
        }
        List<PointF> box = TimelineData.getInstance().getMeicamWaterMark().getList();
        if (visibility == View.VISIBLE && box != null) {
            drawRect.setDrawRect(box);
        }
        drawRect.setDrawRectVisible(visibility == View.VISIBLE);
    }

    public NvsTimelineCaption getCurrentCaption() {
        return currentCaption;
    }

    public void setCurrentCaption(NvsTimelineCaption caption) {
        currentCaption = caption;
    }

    public NvsTimelineCompoundCaption getCurrentCompoundCaption() {
        return currentCompoundCaption;
    }

    public void setCurrentCompoundCaption(NvsTimelineCompoundCaption compoundCaption) {
        currentCompoundCaption = compoundCaption;
    }

    public void setCurrentSticker(NvsTimelineAnimatedSticker sticker) {
        currentSticker = sticker;
    }

    public void setDrawRectVisible(boolean visible) {
        if (drawRect != null) {
            drawRect.setDrawRectVisible(visible);
        }
    }

    /** Shows or hides the box of the selected compound caption; nothing while none is selected. */
    public void setCompoundCaptionVisible(boolean visible) {
        if (currentCompoundCaption != null) {
            setDrawRectVisible(visible);
        }
    }

    /** Whether the view point (x, y) lies in the box whose corners are given in the timeline's canonical coordinates. */
    public boolean isInRect(List<PointF> vertices, int x, int y) {
        return DrawRect.rectContains(toViewPoints(vertices), x, y);
    }

    /** Whether the box (view points) stands within boundsVertices; any box does while no bounds are set. */
    public boolean isRectValid(List<PointF> vertices) {
        if (boundsVertices == null) {
            return true;
        }
        PointF min = boundsVertices.get(0);
        PointF max = boundsVertices.get(2);
        for (PointF point : vertices) {
            if (point.x < min.x || point.x > max.x || point.y < min.y || point.y > max.y) {
                return false;
            }
        }
        return true;
    }

    public void updateCaptionRect(NvsTimelineCaption caption) {
        if (caption != null) {
            updateDrawRect(caption.getBoundingRectangleVertices());
        }
    }

    public void updateCompoundCaptionRect(NvsTimelineCompoundCaption compoundCaption) {
        if (compoundCaption != null) {
            updateDrawRect(compoundCaption.getCompoundBoundingVertices(1));
        }
    }

    public void updateStickerRect(NvsTimelineAnimatedSticker sticker) {
        if (sticker != null) {
            updateDrawRect(sticker.getBoundingRectangleVertices());
        }
    }

    /**
     * Shows the frame at position again, with the selection box on the selected caption, compound
     * caption or sticker where it stands then.
     */
    public void refreshDrawRect(long position) {
        seekTo(0, position);
        if (currentCaption != null) {
            updateCaptionRect(currentCaption);
        } else if (currentCompoundCaption != null) {
            updateCompoundCaptionRect(currentCompoundCaption);
        } else if (currentSticker != null) {
            updateStickerRect(currentSticker);
        }
    }

    /**
     * Boxes the selected clip's picture on the preview, or hides the box for none: the whole picture
     * for a main-track clip (track 0), the picture as its 2D transform places it for a
     * picture-in-picture clip.
     */
    public void setSelectedClip(MeicamVideoClip clip, int trackIndex) {
        if (clip == null || timeline == null) {
            setDrawRectVisible(false);
            return;
        }
        NvsVideoResolution resolution = timeline.getVideoRes();
        float halfWidth = resolution.imageWidth / 2f;
        float halfHeight = resolution.imageHeight / 2f;
        float transX = 0;
        float transY = 0;
        MeicamVideoFx transform = trackIndex > 0 ? clip.getVideoFx(MeicamVideoFx.FX_TRANSFORM_2D) : null;
        if (transform != null) {
            halfWidth *= Math.abs(transform.getFloatVal("Scale X"));
            halfHeight *= Math.abs(transform.getFloatVal("Scale Y"));
            transX = transform.getFloatVal("Trans X");
            transY = transform.getFloatVal("Trans Y");
        }
        List<PointF> corners = new ArrayList<>();
        corners.add(new PointF(transX - halfWidth, transY + halfHeight));
        corners.add(new PointF(transX - halfWidth, transY - halfHeight));
        corners.add(new PointF(transX + halfWidth, transY - halfHeight));
        corners.add(new PointF(transX + halfWidth, transY + halfHeight));
        updateDrawRect(corners);
        setDrawRectVisible(true);
    }

    /** The corners of the box minX..maxX by minY..maxY, from (minX, minY) round to (maxX, minY). */
    public static List<PointF> makeRectVertices(float minX, float maxX, float minY, float maxY) {
        List<PointF> rect = new ArrayList<>();
        rect.add(new PointF(minX, minY));
        rect.add(new PointF(minX, maxY));
        rect.add(new PointF(maxX, maxY));
        rect.add(new PointF(maxX, minY));
        return rect;
    }

    /**
     * Makes the image at path the video's watermark (mode 0): its box, a quarter of the bounds wide
     * and as high as the image's ratio gives, at the top left of the bounds, is kept in TimelineData
     * and the watermark is added there.
     */
    public void addImageWatermark(int mode, String path) {
        watermarkMode = mode;
        if (drawRect == null || boundsVertices == null) {
            return;
        }
        MeicamWaterMark waterMark = TimelineData.getInstance().getMeicamWaterMark();
        waterMark.setWatermarkPath(path);
        PointF origin = boundsVertices.get(0);
        float width = (boundsVertices.get(2).x - origin.x) / 4;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float height = options.outWidth > 0 ? width * options.outHeight / options.outWidth : width;
        List<PointF> box = makeRectVertices(origin.x, origin.x + width, origin.y, origin.y + height);
        drawRect.setDrawRect(box);
        waterMark.setList(box);
        applyWatermark();
    }

    /**
     * Adds TimelineData's watermark image to the timeline where its box (view points) stands: its
     * size and its top-left corner in the video's pixels are kept with it.
     */
    public void applyWatermark() {
        MeicamWaterMark waterMark = TimelineData.getInstance().getMeicamWaterMark();
        List<PointF> box = waterMark.getList();
        if (timeline == null || liveWindow == null || box == null || box.size() < 4) {
            return;
        }
        NvsVideoResolution resolution = timeline.getVideoRes();
        PointF topLeft = liveWindow.mapViewToCanonical(box.get(0));
        PointF bottomRight = liveWindow.mapViewToCanonical(box.get(2));
        waterMark.setWatermarkW((int) Math.abs(bottomRight.x - topLeft.x));
        waterMark.setWatermarkH((int) Math.abs(bottomRight.y - topLeft.y));
        waterMark.setWatermarkX((int) (resolution.imageWidth / 2f + topLeft.x));
        waterMark.setWatermarkY((int) (resolution.imageHeight / 2f - topLeft.y));
        timeline.addWatermark(waterMark.getWatermarkPath(), waterMark.getWatermarkW(), waterMark.getWatermarkH(),
                1f, 1, waterMark.getWatermarkX(), waterMark.getWatermarkY());
    }

    /**
     * Takes the overlay off the video, as its box's delete does: the watermark image (mode 0), whose
     * path and box TimelineData then no longer hold, or the region effect (modes 1 and 2) with its
     * project data.
     */
    public void removeWatermark() {
        if (timeline == null) {
            return;
        }
        if (watermarkMode == 0) {
            timeline.deleteWatermark();
            MeicamWaterMark waterMark = TimelineData.getInstance().getMeicamWaterMark();
            waterMark.setWatermarkPath(null);
            waterMark.setList(null);
        } else if (watermarkEffect != null) {
            timeline.removeTimelineVideoFx(watermarkEffect);
            TimelineData.getInstance().getMeicamTimelineVideoFxClipList().remove(watermarkData);
            watermarkEffect = null;
            watermarkData = null;
        }
        refreshOverlay();
    }

    /** Shows the frame at the playhead again, so that a changed overlay shows; nothing while playing. */
    public void refreshOverlay() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (timeline != null && context.getStreamingEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {
            seekTo(0, context.getTimelineCurrentPosition(timeline));
        }
    }

    /** Shows or hides the box of what the editor edits on the preview (a caption, a sticker, an overlay). */
    public void setEditViewVisibility(int visibility) {
        setDrawRectVisible(visibility == View.VISIBLE);
    }

    /** Shows or hides the box of the selected picture-in-picture clip (setSelectedClip places it). */
    public void setPipViewVisibility(int visibility) {
        setDrawRectVisible(visibility == View.VISIBLE);
    }

    /** Shows or hides the box that moves and sizes the selected clip's picture. */
    public void setTransformViewVisibility(int visibility) {
        setDrawRectVisible(visibility == View.VISIBLE);
    }

    /** Shows or hides the sticker's controls over the preview (its sound switch). */
    public void setOperationViewVisibility(int visibility) {
        if (stickerMuteView != null) {
            stickerMuteView.setVisibility(visibility);
        }
    }

    /** The transform box placed again on the selected clip's picture, where its 2D transform now puts it. */
    public void updateTransformRect() {
        MeicamVideoClip clip = TimelineData.getInstance().getSelectedMeicamClipInfo() instanceof MeicamVideoClip
                ? (MeicamVideoClip) TimelineData.getInstance().getSelectedMeicamClipInfo() : null;
        if (clip != null) {
            setSelectedClip(clip, Math.max(1, clip.getTrackIndex()));
        }
    }

    public void setOperateEnabled(boolean enabled) {
        operateEnabled = enabled;
    }

    /** Picks the line of the current compound caption under the view point, -1 where none is. */
    public void selectCompoundCaptionItem(PointF point) {
        compoundCaptionItemIndex = -1;
        if (currentCompoundCaption == null || point == null) {
            return;
        }
        for (int i = 0; i < currentCompoundCaption.getCaptionCount(); i++) {
            if (isInRect(currentCompoundCaption.getCaptionBoundingVertices(i, 0), (int) point.x, (int) point.y)) {
                compoundCaptionItemIndex = i;
                return;
            }
        }
    }

    /** The watermark image's box on the preview (view points), empty while there is none. */
    public Rect getWatermarkView() {
        List<PointF> box = TimelineData.getInstance().getMeicamWaterMark().getList();
        Rect rect = new Rect();
        if (box != null && box.size() >= 4) {
            rect.set((int) Math.min(box.get(0).x, box.get(2).x), (int) Math.min(box.get(0).y, box.get(2).y),
                    (int) Math.max(box.get(0).x, box.get(2).x), (int) Math.max(box.get(0).y, box.get(2).y));
        }
        return rect;
    }

    /** Shows the watermark image's box where TimelineData keeps it. */
    public void showWaterMarkBox() {
        setWatermarkVisibility(View.VISIBLE);
    }

    /** The overlay panel's region effect (1 mosaic, 2 blur) put over the video in a box of the bounds' middle. */
    public void applyOverlayType(int type) {
        watermarkMode = type;
        if (timeline == null || drawRect == null || boundsVertices == null) {
            return;
        }
        if (watermarkEffect != null) {
            timeline.removeTimelineVideoFx(watermarkEffect);
            TimelineData.getInstance().getMeicamTimelineVideoFxClipList().remove(watermarkData);
        }
        PointF min = boundsVertices.get(0);
        PointF max = boundsVertices.get(2);
        float width = (max.x - min.x) / 4;
        float height = (max.y - min.y) / 4;
        float centerX = (min.x + max.x) / 2;
        float centerY = (min.y + max.y) / 2;
        drawRect.setDrawRect(makeRectVertices(centerX - width, centerX + width, centerY - height, centerY + height));
        String fxName = type == 1 ? "Mosaic" : "Gaussian Blur";
        watermarkData = new MeicamTimelineVideoFxClip();
        watermarkData.setDesc(fxName);
        watermarkData.setInPoint(0);
        watermarkData.setOutPoint(timeline.getDuration());
        watermarkEffect = timeline.addBuiltinTimelineVideoFx(0, timeline.getDuration(), fxName);
        watermarkData.setObject(watermarkEffect);
        TimelineData.getInstance().getMeicamTimelineVideoFxClipList().add(watermarkData);
        refreshOverlay();
    }

    /** The box on the selected sticker where it stands now. */
    public void updateStickerBox(NvsTimelineAnimatedSticker sticker) {
        currentSticker = sticker;
        updateStickerRect(sticker);
    }

    /**
     * The box on the track area's selected clip (type: the clip's kind, as the track's drag view shows it):
     * a caption, compound caption or sticker is boxed where it stands; other kinds have none.
     */
    public void updateSelectBox(renvolix.ClipItem clip, String type) {
        Object object = clip == null ? null : clip.getNvsObject();
        if (object instanceof NvsTimelineCaption) {
            updateCaptionRect((NvsTimelineCaption) object);
        } else if (object instanceof NvsTimelineCompoundCaption) {
            updateCompoundCaptionRect((NvsTimelineCompoundCaption) object);
        } else if (object instanceof NvsTimelineAnimatedSticker) {
            updateStickerRect((NvsTimelineAnimatedSticker) object);
        } else {
            setDrawRectVisible(false);
            return;
        }
        setDrawRectVisible(true);
    }

    /** Shows the sound switch over the preview for a sticker that has sound, or hides it. */
    public void setStickerMuteVisible(boolean visible) {
        if (stickerMuteView == null) {
            if (!visible || previewLayout == null) {
                return;
            }
            stickerMuteView = new ImageView(previewLayout.getContext());
            stickerMuteView.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            previewLayout.addView(stickerMuteView, params);
        }
        stickerMuteView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The sound switch's state: 0 the sticker plays its sound, 1 it is muted. */
    public void setStickerMuteState(int state) {
        if (stickerMuteView != null) {
            stickerMuteView.setSelected(state == 1);
            stickerMuteView.setImageResource(state == 1 ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
        }
    }

    public void updateDrawRect(List<PointF> vertices) {
        if (drawRect != null) {
            drawRect.setDrawRect(toViewPoints(vertices));
        }
    }

    private List<PointF> toViewPoints(List<PointF> vertices) {
        List<PointF> points = new ArrayList<>();
        if (vertices != null && liveWindow != null) {
            for (PointF vertex : vertices) {
                points.add(liveWindow.mapCanonicalToView(vertex));
            }
        }
        return points;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        context.stop();
        context.setPlaybackCallback(null);
        context.setPlaybackCallback2(null);
        context.setStreamingEngineCallback(null);
    }
}
