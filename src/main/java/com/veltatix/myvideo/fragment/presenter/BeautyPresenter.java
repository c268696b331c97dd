/*
 * Edits the face beauty settings of one video clip through one tagged AR Scene video fx on that
 * clip. bindClip must run first, because it finds or appends that fx and every other method reads
 * the clip and fx fields it sets. Each change goes to the fx, which renders it, and to the clip's
 * face effect parameter map, which isBeautyDefault and applyBeautyToAllClips read later.
 * Parameters fall into three skin keys and all other keys.
 */
package com.veltatix.myvideo.fragment.presenter;

import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.veltatix.base.model.Presenter;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.garrilia.story.android.R;

import renvolix.AppContextHolder;
import renvolix.AppLogger;
import renvolix.CaptionEditor;
import renvolix.CollectionUtils2;
import renvolix.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BeautyPresenter extends Presenter<Object> {
    /**
     * Set only by bindClip, and it stays null if appending the fx failed there.
     */
    public NvsVideoFx beautyFx;
    public MeicamVideoClip clip;

    /**
     * Marks the editor dirty, writes the value to the fx and to the clip's map as a float (0.35
     * becomes 0.35f), then notifies the editor with 0, so listeners run after the map holds the
     * new value.
     */
    public final void updateFaceEffectParameter(String str, double d) {
        CaptionEditor captionEditor = CaptionEditor.instance;
        if (!captionEditor.dirty) {
            captionEditor.dirty = true;
        }
        beautyFx.setFloatVal(str, d);
        Map<String, Float> faceEffectParameter = clip.getFaceEffectParameter();
        faceEffectParameter.put(str, (float) d);
        captionEditor.notifyChanged(0);
    }

    /**
     * The value that the bound clip's beauty fx renders for one parameter.
     */
    public final double getFloatParam(String str) {
        return beautyFx.getFloatVal(str);
    }

    /**
     * Puts the three skin beauty parameters back to their defaults: strength 0.5, whitening and
     * reddening 0.
     */
    public final void resetBeauty() {
        updateFaceEffectParameter("Beauty Strength", 0.5d);
        updateFaceEffectParameter("Beauty Whitening", 0.0d);
        updateFaceEffectParameter("Beauty Reddening", 0.0d);
    }

    /**
     * Puts every face shape parameter of the clip (all but the three skin beauty ones) back to 0,
     * the value isBeautyDefault counts as default.
     */
    public final void resetBeautyShape() {
        Map<String, Float> faceEffectParameter = clip.getFaceEffectParameter();
        if (faceEffectParameter == null) {
            return;
        }
        // Iterates a copy of the keys because each update writes back into this same map. Only
        // keys already in the map are reset; none are added.
        for (String key : new ArrayList<>(faceEffectParameter.keySet())) {
            if (!key.equals("Beauty Strength") && !key.equals("Beauty Whitening") && !key.equals("Beauty Reddening")) {
                updateFaceEffectParameter(key, 0.0d);
            }
        }
    }

    /**
     * True when the map is null or empty, or when every key other than the three skin keys holds
     * exactly 0; skin values are never checked. Example: Beauty Strength 0.8 with a shape key at 0
     * gives true, while a shape key at 0.2 gives false and ends the loop there.
     */
    public final boolean isBeautyDefault() {
        Map<String, Float> faceEffectParameter = clip.getFaceEffectParameter();
        boolean z = true;
        if (faceEffectParameter != null && faceEffectParameter.size() != 0) {
            Iterator<Map.Entry<String, Float>> it = faceEffectParameter.entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    Map.Entry<String, Float> next = it.next();
                    if (!next.getKey().equals("Beauty Strength") && !next.getKey().equals("Beauty Whitening") && !next.getKey().equals("Beauty Reddening")) {
                        if (next.getValue().floatValue() != 0.0f) {
                            z = false;
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        }
        return z;
    }


    /**
     * Pushes the bound clip's map to every other MeicamVideoClip on every video track. z true goes
     * through the shape setter and applyBeautyShapeFaceEffect, and z false through the beauty
     * setter and applyBeautyFaceEffect. The bound clip is skipped by identity, and null or empty
     * lists are skipped.
     */
    public final void applyBeautyToAllClips(boolean z) {
        Map<String, Float> faceEffectParameter = clip.getFaceEffectParameter();
        List<MeicamVideoTrack> meicamVideoTrackList = TimelineData.getInstance().getMeicamVideoTrackList();
        if (!CollectionUtils2.isEmpty(meicamVideoTrackList)) {
            for (MeicamVideoTrack meicamVideoTrack : meicamVideoTrackList) {
                List<ClipInfo> clipInfoList = meicamVideoTrack.getClipInfoList();
                if (!CollectionUtils2.isEmpty(clipInfoList)) {
                    for (ClipInfo clipInfo : clipInfoList) {
                        if ((clipInfo instanceof MeicamVideoClip) && clipInfo != clip) {
                            if (z) {
                                ((MeicamVideoClip) clipInfo).setFaceBeautyShapeEffectParameter(faceEffectParameter);
                                ((MeicamVideoClip) clipInfo).applyBeautyShapeFaceEffect();
                            } else {
                                ((MeicamVideoClip) clipInfo).setFaceBeautyEffectParameter(faceEffectParameter);
                                ((MeicamVideoClip) clipInfo).applyBeautyFaceEffect();
                            }
                        }
                    }
                }
            }
        }
        // Shown even when no other clip was updated.
        ToastUtils.showToastForDuration(AppContextHolder.getContext(), R.string.apply_to_all_clips, 0);
    }


    /**
     * Binds the first fx on the clip tagged under attachment_key_video_clip_ar_scene. Tagging a
     * newly appended fx lets later binds of the same clip reuse it rather than append another.
     */
    public final void bindClip(MeicamVideoClip clip) {
        this.clip = clip;
        NvsVideoClip nvsClip = clip.getObject();
        int fxCount = nvsClip.getFxCount();
        int i = 0;
        while (true) {
            if (i >= fxCount) {
                // No tagged beauty fx on the clip yet, so a new one is appended and tagged.
                beautyFx = nvsClip.appendBuiltinFx("AR Scene");
                // On failure the method returns before openBeautyFx, leaving clip set and beautyFx
                // null.
                if (beautyFx == null) {
                    AppLogger.warn("appendBuiltinFx mBeautyFx is null");
                    return;
                }
                beautyFx.setAttachment("attachment_key_video_clip_ar_scene", "AR Scene");
                break;
            }
            NvsVideoFx fxByIndex = nvsClip.getFxByIndex(i);
            if (fxByIndex.getAttachment("attachment_key_video_clip_ar_scene") != null) {
                beautyFx = fxByIndex;
                break;
            }
            i++;
        }
        clip.openBeautyFx(beautyFx);
    }
}
