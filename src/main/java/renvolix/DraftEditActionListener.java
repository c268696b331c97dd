/*
 * Routes callbacks from DraftEditActivity's editing controls to the timeline. One class serves
 * many controls, and the kind fixed at construction picks the branch inside every callback.
 * onMetadataLoaded applies a chosen asset: a compound caption, a watermark or overlay, a mask, an
 * audio effect, a background, or a shared clip parameter. onStateChanged turns a number into
 * volume, opacity or watermark parameters, and onVisibilityChanged and onReset tidy up and
 * refresh. Every branch works on state owned by the activity (editManager, videoFragment,
 * selectedVideoClip, bottomContainer) and on the TimelineData singleton, so those fields must be
 * set before a callback fires.
 */
package renvolix;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.engine.bean.MaskInfoData;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioFx;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamFxParam;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.MaterialSingleSelectActivity;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.garrilia.story.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DraftEditActionListener extends CallbackAdapter2 {
    /**
     * Picks the branch in every callback. Each callback handles its own subset of 0 to 9 and does
     * nothing for any other value.
     */
    public final int kind;
    public final DraftEditActivity activity;
    public DraftEditActionListener(DraftEditActivity activity, int kind){
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The visible flag is not read, so the same cleanup runs on show and on hide. Kind 4 has
        // no case here and does nothing.
        switch (kind) {
            case 5:
                activity.bottomContainer.clearView();
                break;
            case 1:{
                DraftEditActivity activity = this.activity;
                activity.bottomContainer.clearView();
                // Kind 1 also hides the mask and zoom overlays before refreshing.
                activity.maskView.setVisibility(View.GONE);
                activity.zoomView.setVisibility(View.GONE);
                activity.notifyEditRefresh();
                break;
            }
            case 3:{
                DraftEditActivity  activity = this.activity;
                // Kind 3 makes all middle buttons visible again and removes the current compound
                // caption from the preview.
                activity.middleOperationView.setAllButtonsVisible(true);
                activity.notifyEditRefresh();
                activity.videoFragment.setCompoundCaptionVisible(false);
                activity.videoFragment.setCurrentCompoundCaption(null);
                TimelineEffectController effectController = activity.trackView;
                TimelineTrackUtil util = TimelineTrackUtil.getInstance();
                util.getClass();
                // Rebuilds the caption track over the whole timeline duration before
                // activity.bottomContainer.clearView() runs.
                HashMap map = TimelineTrackUtil.buildClipMapForType("caption");
                effectController.setTrackData(activity.editManager.timeline.getDuration(), map);
                activity.bottomContainer.clearView();
                break;
            }
            case 0:
                activity.bottomContainer.clearView();
                break;
            case 2:
                activity.bottomContainer.clearView();
                break;
            case 6:
                activity.bottomContainer.clearView();
                break;
            case 8:
                activity.bottomContainer.clearView();
                break;
            case 7:
                activity.bottomContainer.clearView();
                break;
            case 9:
                activity.bottomContainer.clearView();
                break;

        }

    }



    @Override
    public void onMetadataLoaded(StoryAssetInfo element, boolean z) {
        DraftEditActivity activity = this.activity;
        switch(kind){
            case 3:
                // An entry named like the "more" string is a link, not a caption. It opens the
                // asset page for its type, and nothing is added to the timeline.
                if (activity.getString(R.string.more).equals(element.getName())) {
                    int type = element.getType();
                    activity.openAssetPage(type);
                } else {
                    CaptionEditor captionEditor = activity.editManager;
                    MeicamCompoundCaptionClip caption = activity.compoundCaptionClip;
                    String name2 = element.getPackageId();
                    long curPosition = captionEditor.streamingContext.getTimelineCurrentPosition(captionEditor.timeline);
                    // The new caption starts at the playhead, but never inside the title theme,
                    // and lasts 4000000. Example: a playhead of 1000000 with a title theme of
                    // 3000000 gives in 3000000 and out 7000000. With no theme (duration 0) the
                    // playhead is kept.
                    long duration = TimelineData.getInstance().getTitleThemeDuration();
                    if(duration > 0 && curPosition < duration){
                        curPosition = duration;
                    }
                    long clipIn = curPosition;
                    long clipOut = curPosition + 4000000;
                    // Only one compound caption stays selected. The previous one is removed from
                    // TimelineDataUtil, keyed by its zValue and in point, and from the SDK
                    // timeline before the new one is added.
                    if(caption != null){
                        TimelineDataUtil.removeStickerCaption((int) caption.getzValue(),caption.getInPoint());
                        NvsTimelineCompoundCaption deleteCaption = caption.getObject();
                        if(deleteCaption != null)captionEditor.timeline.removeCompoundCaption(deleteCaption);
                    }
                    MeicamCompoundCaptionClip compoundCaption = new MeicamCompoundCaptionClip(name2);
                    compoundCaption.setInPoint(clipIn);
                    compoundCaption.setOutPoint(clipOut);
                    // The free track index is used three times: as the zValue, as the layer for
                    // addCompoundCaptionFirst, and as the key for addStickerCaption. This is what
                    // lets the removal above find the caption later.
                    int index = captionEditor.findTrackIndex(compoundCaption.getInPoint(), compoundCaption.getOutPoint());
                    compoundCaption.setzValue(index);
                    NvsTimelineCompoundCaption newComCaption = compoundCaption.addCompoundCaptionFirst(captionEditor.timeline, index);
                    compoundCaption.loadData(newComCaption);
                    if(newComCaption == null)AppLogger.log("addCompoundCaption error caption is null");
                    else {
                        TimelineDataUtil.addStickerCaption(index, compoundCaption);
                        // After a successful add, the timeline seeks to the playhead with flag 2,
                        // and the new caption goes to onEditClipSelected as type 2.
                        captionEditor.seekTo(2, curPosition);
                        DraftEditActivity editorActivity = activity;
                        if(editorActivity != null) {
                            editorActivity.onEditClipSelected(compoundCaption, 2);
                        }
                    }
                }
                break;
            case 4:
                // Edit mode 2 is set before either overlay path runs.
                activity.videoFragment.setEditMode(2);
                // Type 0 places an image watermark, and other types go to applyOverlayType. Both paths end in
                // return.
                if (element.getType() == 0) {
                    String assetPath = element.getAssetPath();
                    int type2 = element.getType();
                    VideoFragment fragment2 = activity.videoFragment;
                    int width = fragment2.getVideoView().getWidth();
                    int height = fragment2.getVideoView().getHeight();
                    float origin = 0;
                    // The watermark bounds start as the whole video view, from (0,0) to its width
                    // and height. The old watermark is deleted first, and the resulting draw
                    // rectangle is stored on TimelineData's watermark.
                    fragment2.boundsVertices = VideoFragment.makeRectVertices(origin, width, origin, height);
                    fragment2.watermarkMode = type2;
                    fragment2.timeline.deleteWatermark();
                    fragment2.addImageWatermark(type2, assetPath);
                    TimelineData.getInstance().getMeicamWaterMark().setList(fragment2.drawRect.getDrawRect());
                } else {
                	activity.videoFragment.applyOverlayType(element.getType());
                    activity.notifyEditRefresh();
                }
                // Type 3 skips setDrawRectVisible(true) and refreshOverlay.
                if (element.getType() != 3) {
                	activity.videoFragment.setDrawRectVisible(true);
                	activity.videoFragment.refreshOverlay();
                    return;
                } else {
                    return;
                }
            case 1:
                // For kind 1 the element must be a MaskInfoData, or the cast throws. A null
                // element passes the cast and returns here.
                MaskInfoData maskInfoData = (MaskInfoData) element;
                if (maskInfoData == null) {
                    return;
                }

                else{
                    // The mask shape is set on maskView even for type 0, which the next block then
                    // hides and resets.
                    activity.maskView.setMask(maskInfoData.getMaskType(), maskInfoData.isReverse());
                }
                // Mask type 0 hides both views and removes the "Mask Generator" fx from
                // activity.selectedVideoClip. The timeline is refreshed only if a mask fx was found.
                if (maskInfoData.getMaskType() == 0) {
                    activity.zoomView.setVisibility(View.GONE);
                    activity.maskView.setVisibility(View.GONE);
                    activity.maskView.reset();
                    CaptionEditor editor2 = activity.editManager;
                    MeicamVideoClip clip = activity.selectedVideoClip;
                    editor2.getClass();
                    MeicamVideoFx maskFx = CaptionEditor.getMaskFx(clip);
                    if(maskFx != null){
                        maskFx.setMeicamMaskRegionInfo(null);
                        clip.removeVideoFx("Mask Generator");
                        editor2.notifyChanged(0);
                    }
                }
                else{
                    // Any mask type other than 0 shows both overlays.
                    activity.zoomView.setVisibility(View.VISIBLE);
                    activity.maskView.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // Kind 5 ignores asset picks and only reacts to values in onStateChanged.
                return;
            case 6:
                CaptionEditor editor3 = activity.editManager;
                String effectId = element.getEffectId();
                // Without a current audio clip, the pick is dropped. An empty effect id clears the
                // clip's audio fx list. Any other id replaces the whole list with one builtin fx,
                // so earlier effects are not kept.
                if(editor3.audioClip != null){
                    if(TextUtils.isEmpty(effectId)){
                        editor3.audioClip.setMeicaAudioFxes(null);
                    }else{
                        ArrayList<MeicamAudioFx> audioFxes = new ArrayList<MeicamAudioFx>();
                        audioFxes.add(new MeicamAudioFx(0, "builtin", effectId));
                        editor3.audioClip.setMeicaAudioFxes(audioFxes);
                    }
                }
                break;
            case 7: {
                    // When z is true, every clip changes: a toast is shown and applyToAllClips
                    // gets type 0 with the asset's common info. Otherwise only the clip from
                    // getVideoClipAt(0, current position) changes. Kind 9 follows the same pattern
                    // with type 2.
                    if (z) {
                        ToastUtils.show(activity.getApplicationContext(), R.string.apply_to_all_clips);
                        activity.editManager.applyToAllClips(0, element.getCommonInfo());
                    } else {
                        MeicamVideoClip videoClip = activity.presenter.getVideoClipAt(0, CaptionEditor.instance.getCurrentPosition());
                        activity.editManager.applyToClip(videoClip, element.getCommonInfo(), 0);
                    }
                    activity.notifyEditRefresh();
                    return;
            }
            case 8:{
                if(z){
                    CaptionEditor editor = activity.editManager;
                    String assetPath2 = element.getAssetPath();
                    editor.getClass();
                    if(!TextUtils.isEmpty(assetPath2)){
                        // Track 0 must exist, or get(0) throws. An empty asset path applies
                        // nothing, but notifyEditRefresh still runs.
                        List videoClipList = ((MeicamVideoTrack)(TimelineData.getInstance().getMeicamVideoTrackList().get(0))).getClipInfoList();
                        if(!CollectionUtils2.isEmpty(videoClipList)){
                            for(int i15 = 0; i15 < videoClipList.size(); i15++){
                                editor.setBackgroundImage((MeicamVideoClip) videoClipList.get(i15), assetPath2, "assets:/background/image");
                            }
                            editor.notifyChanged(0);
                        }
                    }
                    activity.notifyEditRefresh();
                }else{
                    MeicamVideoClip clip2 = activity.presenter.getVideoClipAt(0, CaptionEditor.instance.getCurrentPosition());
                    // With no asset path, the entry whose cover is the add-resource icon opens
                    // MaterialSingleSelectActivity for a result (request 102, media.type 2). Any
                    // other such entry restores the default background on the current clip.
                    // getCoverPath must not be null here.
                    if(TextUtils.isEmpty(element.getAssetPath())){
                        if(element.getCoverPath().equals(AppUtils5.getResourceUri(R.mipmap.ic_canvas_add_resource))){
                            Bundle bundle = TextHelper.bundleInt(2, "media.type");
                            ActivityStack activityStack = ActivityStack.getInstance();
                            DraftEditActivity draftEditActivity = activity;
                            Class<MaterialSingleSelectActivity> cls = MaterialSingleSelectActivity.class;
                            activityStack.getClass();
                            ActivityStack.startForResult(draftEditActivity,cls,bundle,102);
                        }
                        else{
                            activity.editManager.setDefaultBackground(clip2,true);
                        }
                    }else{
                        // A non-empty asset path sets that image as the background of the current
                        // clip only, then calls notifyChanged with 0.
                        CaptionEditor editor2 = activity.editManager;
                        String assetPath = element.getAssetPath();
                        editor2.getClass();
                        if(!TextUtils.isEmpty(assetPath)){
                            editor2.setBackgroundImage(activity.presenter.getVideoClipAt(0, editor2.getCurrentPosition()), assetPath, "assets:/background/image");
                            editor2.notifyChanged(0);
                        }
                    }
                    activity.notifyEditRefresh();
                }
            }
                break;
            case 9: {
                if (z) {
                    ToastUtils.show(activity.getApplicationContext(), R.string.apply_to_all_clips);
                    // The strength is passed through String.valueOf, so 0.5f becomes "0.5".
                    activity.editManager.applyToAllClips(2, String.valueOf(element.getEffectStrength()));
                } else {
                    MeicamVideoClip videoClip2 = activity.presenter.getVideoClipAt(0, CaptionEditor.instance.getCurrentPosition());
                    activity.editManager.applyToClip(videoClip2, String.valueOf(element.getEffectStrength()), 2);
                }
                activity.notifyEditRefresh();
                return;
            }
        }

    }


    @Override
    public void onStateChanged(int i, boolean z, int i2) {
        switch(kind){
            case 4:
                if(z){
                    if(i2 == 5){
                        VideoFragment fragment5 = activity.videoFragment;
                        // When i2 is 5, intensity becomes i / 100 (75 gives 0.75) on both the
                        // stored clip and the live effect. With no watermark data, nothing is
                        // refreshed.
                        float f = ((float) i) / 100.0f;
                        MeicamTimelineVideoFxClip timelineVideoFxClip = fragment5.watermarkData;
                        if (timelineVideoFxClip != null) {
                            timelineVideoFxClip.setIntensity(f);
                            fragment5.watermarkEffect.setFilterIntensity(f);
                            fragment5.refreshOverlay();
                            break;
                        }
                    }
                    else if(i2 == 4){
                        VideoFragment fragment6 = activity.videoFragment;
                        // When i2 is 4, i is scaled by 1/1000 into "Unit Size", so 50 gives 0.05.
                        float f2 = ((float) i) / 1000.0f;
                        MeicamTimelineVideoFxClip timelineVideoFxClip2 = fragment6.watermarkData;
                        if (timelineVideoFxClip2 != null) {
                            List<MeicamFxParam> fxParamList = timelineVideoFxClip2.getMeicamFxParamList();
                            int i16 = 0;
                            while (true) {
                                if (i16 < fxParamList.size()) {
                                    MeicamFxParam fxParam = fxParamList.get(i16);
                                    // Only the first parameter whose key matches and whose type is
                                    // "float" changes, both in the saved list and on the live
                                    // effect. When none matches, refreshOverlay still runs.
                                    if (fxParam.getKey().equals("Unit Size") && fxParam.getType().equals("float")) {
                                        fxParam.setValue(f2);
                                        fragment6.watermarkEffect.setFloatVal("Unit Size", f2);
                                        break;
                                    }
                                    i16++;
                                } else {
                                    break;
                                }
                            }
                            fragment6.refreshOverlay();
                            break;
                        }
                    }
                    else if(i2 == 2){
                        VideoFragment fragment7 = activity.videoFragment;
                        // When i2 is 2, "Radius" becomes 0.64 * i (100 gives 64.0), using the same
                        // first-match search.
                        float f3 = 0.64f * ((float) i);
                        MeicamTimelineVideoFxClip timelineVideoFxClip3 = fragment7.watermarkData;
                        if (timelineVideoFxClip3 != null) {
                            List<MeicamFxParam> fxParamList2 = timelineVideoFxClip3.getMeicamFxParamList();
                            int i17 = 0;
                            while (true) {
                                if (i17 < fxParamList2.size()) {
                                    MeicamFxParam fxParam2 = fxParamList2.get(i17);
                                    if (fxParam2.getKey().equals("Radius") && fxParam2.getType().equals("float")) {
                                        fxParam2.setValue(f3);
                                        fragment7.watermarkEffect.setFloatVal("Radius", f3);
                                        break;
                                    }
                                    i17++;
                                } else {
                                    break;
                                }
                            }
                            fragment7.refreshOverlay();
                            return;
                        }
                    }
                }
                break;
            case 5:
                CaptionEditor editor = activity.editManager;
                // 8 * i / 200 equals i / 25, so 25 gives 1.0 and 100 gives 4.0. Without a current
                // audio clip, nothing changes.
                float volume = 8.0f * (((float) i) * 1.0f) / 200.0f;
                MeicamAudioClip meicamAudioClip = editor.audioClip;
                if (meicamAudioClip != null){
                    meicamAudioClip.setVolume(volume);
                }
                return;
            case 0:
                // Same scale as kind 5, applied to activity.selectedVideoClip without a null check.
                activity.selectedVideoClip.setVolume((8.0f * (((float) i) * 1.0f)) / 200.0f);
                break;
            case 2:
                // Opacity is applied only while one of the two edit pages shows in the navigation
                // bar. f is i / 100, so 40 gives 0.4.
                if(activity.navigationBar.isShowing(R.string.nb_video_edit1) || activity.navigationBar.isShowing(R.string.nb_picture_edit1)){
                    CaptionEditor editor5 = activity.editManager;
                    MeicamVideoClip clip = activity.selectedVideoClip;
                    float f = ((float) i) * 1.0f / 100.0f;
                    if(editor5.timeline != null && clip != null){
                        long curPosition = editor5.getCurrentPosition();
                        NvsVideoClip newClip = clip.getObject();
                        if(newClip != null){
                            // The value is stored on the clip data and written to the SDK clip's
                            // property fx as "Opacity". The timeline then seeks to the same
                            // position with flag 0.
                            clip.setOpacity(f);
                            NvsFx fx = newClip.getPropertyVideoFx();
                            if(fx != null){
                                fx.setFloatVal("Opacity",f);
                            }
                            editor5.seekTo(0, curPosition);
                        }
                    }
                }
                break;

        }

    }
    @Override
    public void onReset() {
        // Only kinds 2 and 4 react to a reset, and both just refresh the activity.
        switch (kind) {
            case 2: {
                activity.notifyEditRefresh();
                break;
            }
            case 4: {
                activity.notifyEditRefresh();
            }
        }
    }
}
