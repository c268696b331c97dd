package com.veltatix.myvideo.activity.presenter;

import android.graphics.RectF;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.model.Presenter;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.player.view.CutVideoFragment;

import java.util.Map;

import renvolix.CropUtils;
import renvolix.CutData;
import renvolix.CutVideoView;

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

    /**
     * Writes the preview's cut into the selected clip: the transform into its "cropper_transform" effect
     * (y and rotation negated, as the screen negates them when reading) and the ratio into its
     * "cropper" effect ("free" for ratio 0). Missing effects are added uncut first.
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
    }
}
