package com.veltatix.myvideo.activity.presenter;

import android.graphics.Point;
import android.graphics.RectF;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.model.Presenter;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.edit.ClipEditor;
import com.veltatix.myvideo.activity.iview.ClipCuttingView;
import com.veltatix.myvideo.player.view.CutVideoFragment;

import java.util.Map;

import renvolix.CropUtils;
import renvolix.CutData;
import renvolix.CutVideoView;
import renvolix.ImageLoader;

/**
 * The presenter of the clip cutting screen. The screen fills in the preview timeline, its view
 * size, the track and the cut read from the selected clip; applyCut writes the cut back into that
 * clip's cropper effects, in the form the screen reads them.
 */
public class ClipCuttingPresenter extends Presenter<CutVideoView> {
    public NvsStreamingContext streamingContext;
    public NvsTimeline timeline;
    public int timelineWidth;
    public int timelineHeight;
    public int trackIndex;
    public CutData cutData;
    private ClipEditor clipEditor;

    /**
     * Writes the preview's cut into the selected clip: the transform into its "cropper_transform" effect
     * (y and rotation negated, as the screen negates them when reading) and the ratio into its
     * "cropper" effect ("free" for ratio 0). Missing effects are added uncut first. The make-same
     * cutting screen then ends with the result.
     */
    public void applyCut() {
        MeicamVideoClip clip = TimelineData.getInstance().getSelectedMeicamClipInfo();
        // The preview fragment holds the cut as the user left it; without one the read cut stays.
        CutVideoView view = getView();
        CutVideoFragment fragment = view == null ? null : view.getCutVideoFragment();
        CutData data = fragment != null && fragment.cutData != null ? fragment.cutData : cutData;
        if (clip == null || data == null) {
            return;
        }
        MeicamVideoFx transformFx = clip.getVideoFxByType("rawBuiltin", "cropper_transform");
        if (transformFx == null) {
            transformFx = CropUtils.createTransformFx();
            clip.addVideoFx(transformFx);
        }
        Map transform = data.mTransformData;
        transformFx.setFloatVal("Trans X", (Float) transform.get("transX"));
        transformFx.setFloatVal("Trans Y", -(Float) transform.get("transY"));
        transformFx.setFloatVal("Scale X", (Float) transform.get("scaleX"));
        transformFx.setFloatVal("Scale Y", (Float) transform.get("scaleY"));
        transformFx.setFloatVal("Rotation", -(Float) transform.get("rotationZ"));
        MeicamVideoFx cropperFx = clip.getVideoFxByType("rawBuiltin", "cropper");
        if (cropperFx == null) {
            cropperFx = CropUtils.createMaskFx(clip.getFilePath(), new RectF(-1f, 1f, 1f, -1f));
            clip.addVideoFx(cropperFx);
        }
        cropperFx.setStringVal("cropperRatio", data.mRatio == 0 ? "free" : String.valueOf(data.mRatio));
        if (data.mValue > 0f) {
            cropperFx.setFloatVal("cropperAssetAspectRatio", data.mValue);
        }
        if (view instanceof ClipCuttingView) {
            ((ClipCuttingView) view).finishWithResult();
        }
    }

    /**
     * The make-same cutting screen's start: the clip that the template screen selected in TimelineData,
     * alone on a preview timeline of its file's size, with its saved rotation as the cut to edit.
     */
    public void initClip(int trackIndex, int clipIndex, int endTime) {
        this.trackIndex = trackIndex;
        MeicamVideoClip clip = getClip();
        if (clip == null) {
            return;
        }
        timeline = ImageLoader.createTimeline(TimelineData.getInstance(), ImageLoader.getVideoResolution(clip.getFilePath()));
        if (timeline != null) {
            timeline.appendVideoTrack().appendClip(clip.getFilePath());
        }
        cutData = new CutData();
        MeicamVideoFx transformFx = clip.getVideoFxByType("rawBuiltin", "cropper_transform");
        if (transformFx != null) {
            cutData.putTransform(-transformFx.getFloatVal("Rotation"), "rotationZ");
        }
        clipEditor = new ClipEditor(cutData);
    }

    public ClipEditor getClipEditor() {
        return clipEditor;
    }

    /** The clip being cut: the one selected in TimelineData. */
    public MeicamVideoClip getClip() {
        return TimelineData.getInstance().getSelectedMeicamClipInfo();
    }

    /** The size (pixels) that the preview shows the clip at. */
    public void setCropPoint(Point point) {
        timelineWidth = point.x;
        timelineHeight = point.y;
    }

    /**
     * A video clip of a make-same template keeps its length: it now starts inMs (milliseconds) into
     * its file (-1 keeps its start); then the screen ends with the result.
     */
    public void setTrimInMs(long inMs) {
        MeicamVideoClip clip = getClip();
        if (clip != null && inMs >= 0) {
            long length = clip.getTrimOut() - clip.getTrimIn();
            clip.setTrimIn(inMs * 1000);
            clip.setTrimOut(inMs * 1000 + length);
        }
        if (view instanceof ClipCuttingView) {
            ((ClipCuttingView) view).finishWithResult();
        }
    }
}
