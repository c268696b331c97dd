package com.veltatix.engine.bean;

import android.text.TextUtils;

import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A video or image clip of a video track: its source (or the reversed copy), trims, speed and
 * speed curve, volume, its effects, beauty parameters and storyboard (crop) effects.
 */
public class MeicamVideoClip extends ClipInfo<NvsVideoClip> implements Serializable, Cloneable {
    public static final String BEAUTY_FX_NAME = "AR Scene";
    public static final String BEAUTY_FX_ATTACHMENT_KEY = "attachment_key_video_clip_ar_scene";

    private String imagePath;
    private String reverseFilePath;
    private boolean videoReverse;
    private boolean convertSuccess;
    private boolean isLocked;
    private boolean keepAudioPitch = true;
    private String curveSpeed;
    private String curveSpeedName;
    private int originalWidth;
    private int originalHeight;
    private List<MeicamVideoFx> videoFxs = new ArrayList<>();
    private Map<String, Float> faceEffectParameter = new HashMap<>();
    private Map<String, MeicamVideoFx> storyboardInfos = new HashMap<>();
    private MeicamAdjustData meicamAdjustData = new MeicamAdjustData();

    public MeicamVideoClip() {
        super("video");
    }

    public MeicamVideoClip(String filePath, String videoType, long orgDuration) {
        super("video");
        setFilePath(filePath);
        setVideoType(videoType);
        setOrgDuration(orgDuration);
        setTrimIn(0);
        setTrimOut(orgDuration);
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getReverseFilePath() {
        return reverseFilePath;
    }

    public void setReverseFilePath(String reverseFilePath) {
        this.reverseFilePath = reverseFilePath;
    }

    public boolean getVideoReverse() {
        return videoReverse;
    }

    public void setVideoReverse(boolean videoReverse) {
        this.videoReverse = videoReverse;
    }

    public boolean isConvertSuccess() {
        return convertSuccess;
    }

    public void setConvertSuccess(boolean convertSuccess) {
        this.convertSuccess = convertSuccess;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isKeepAudioPitch() {
        return keepAudioPitch;
    }

    /** The new speed, also on the engine's clip. */
    public void setSpeed(float speed, boolean keepAudioPitch) {
        setSpeed(speed);
        this.keepAudioPitch = keepAudioPitch;
        NvsVideoClip clip = getObject();
        if (clip != null) {
            clip.changeSpeed(speed);
        }
    }

    public String getCurveSpeed() {
        return curveSpeed;
    }

    public String getCurveSpeedName() {
        return curveSpeedName;
    }

    public void setCurveSpeed(String curveSpeed, String curveSpeedName) {
        this.curveSpeed = curveSpeed;
        this.curveSpeedName = curveSpeedName;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
    }

    public MeicamAdjustData getMeicamAdjustData() {
        return meicamAdjustData;
    }

    public Map<String, MeicamVideoFx> getStoryboardInfos() {
        return storyboardInfos;
    }

    /** The clip's background storyboard, its "background" entry; null when it has none. */
    public MeicamVideoFx getBackgroundInfo() {
        return storyboardInfos.get("background");
    }

    public List<MeicamVideoFx> getVideoFxs() {
        return videoFxs;
    }

    /** The effect named {@code desc}, or null. */
    public MeicamVideoFx getVideoFx(String desc) {
        for (MeicamVideoFx fx : videoFxs) {
            if (TextUtils.equals(desc, fx.getDesc())) {
                return fx;
            }
        }
        return null;
    }

    /** The effect of that kind and sub kind, or null. */
    public MeicamVideoFx getVideoFxByType(String type, String subType) {
        for (MeicamVideoFx fx : videoFxs) {
            if (TextUtils.equals(type, fx.getType()) && TextUtils.equals(subType, fx.getSubType())) {
                return fx;
            }
        }
        return null;
    }

    /** Strength of the effect with that sub kind ("clipFilter", "timelineFilter"), 0 without one. */
    public float getFilterIntensity(String subType) {
        for (MeicamVideoFx fx : videoFxs) {
            if (TextUtils.equals(subType, fx.getSubType())) {
                return fx.getIntensity();
            }
        }
        return 0.0f;
    }

    public void addVideoFx(MeicamVideoFx fx) {
        videoFxs.add(fx);
        NvsVideoClip clip = getObject();
        if (clip != null) {
            fx.bindToTimeline(clip);
        }
    }

    @Override
    public void removeVideoFx(String desc) {
        removeFx(getVideoFx(desc));
    }

    public void removeVideoFx(String type, String subType) {
        removeFx(getVideoFxByType(type, subType));
    }

    private void removeFx(MeicamVideoFx fx) {
        if (fx == null) {
            return;
        }
        videoFxs.remove(fx);
        NvsVideoClip clip = getObject();
        NvsVideoFx bound = fx.getObject();
        if (clip != null && bound != null) {
            for (int i = 0; i < clip.getFxCount(); i++) {
                if (clip.getFxByIndex(i) == bound) {
                    clip.removeFx(i);
                    break;
                }
            }
        }
        fx.setObject(null);
    }

    public Map<String, Float> getFaceEffectParameter() {
        return faceEffectParameter;
    }

    public void setFaceBeautyEffectParameter(Map<String, Float> parameter) {
        faceEffectParameter.putAll(parameter);
    }

    public void setFaceBeautyShapeEffectParameter(Map<String, Float> parameter) {
        faceEffectParameter.putAll(parameter);
    }

    /** Takes the clip's beauty effect of the engine and gives it this clip's face parameters. */
    public void openBeautyFx(NvsVideoFx beautyFx) {
        if (beautyFx == null) {
            return;
        }
        for (Map.Entry<String, Float> entry : faceEffectParameter.entrySet()) {
            beautyFx.setFloatVal(entry.getKey(), entry.getValue());
        }
    }

    public void applyBeautyFaceEffect() {
        openBeautyFx(findBeautyFx());
    }

    public void applyBeautyShapeFaceEffect() {
        openBeautyFx(findBeautyFx());
    }

    private NvsVideoFx findBeautyFx() {
        NvsVideoClip clip = getObject();
        if (clip == null) {
            return null;
        }
        for (int i = 0; i < clip.getFxCount(); i++) {
            NvsVideoFx fx = clip.getFxByIndex(i);
            if (fx.getAttachment(BEAUTY_FX_ATTACHMENT_KEY) != null) {
                return fx;
            }
        }
        NvsVideoFx fx = clip.appendBuiltinFx(BEAUTY_FX_NAME);
        if (fx != null) {
            fx.setAttachment(BEAUTY_FX_ATTACHMENT_KEY, BEAUTY_FX_NAME);
        }
        return fx;
    }

    /** Appends this clip to the engine's track (its reversed copy when reversed) with its speed, volume and effects. */
    public NvsVideoClip appendToTimeline(NvsVideoTrack track) {
        if (track == null) {
            return null;
        }
        String path = videoReverse && !TextUtils.isEmpty(reverseFilePath) ? reverseFilePath : getFilePath();
        NvsVideoClip clip = track.appendClip(path, getTrimIn(), getTrimOut());
        if (clip == null) {
            return null;
        }
        if (getSpeed() != 1.0f) {
            clip.changeSpeed(getSpeed());
        }
        loadData(clip);
        clip.setVolumeGain(getVolume(), getVolume());
        for (MeicamVideoFx fx : videoFxs) {
            fx.bindToTimeline(clip);
        }
        if (!faceEffectParameter.isEmpty()) {
            applyBeautyFaceEffect();
        }
        return clip;
    }

    /** Takes the engine clip's place on the timeline. */
    public void loadData(NvsVideoClip clip) {
        setObject(clip);
        if (clip != null) {
            setIndex(clip.getIndex());
            setInPoint(clip.getInPoint());
            setOutPoint(clip.getOutPoint());
        }
    }

    @Override
    public MeicamVideoClip clone() {
        MeicamVideoClip copy = (MeicamVideoClip) super.clone();
        copy.videoFxs = new ArrayList<>();
        for (Iterator<MeicamVideoFx> it = videoFxs.iterator(); it.hasNext(); ) {
            copy.videoFxs.add(it.next().clone());
        }
        copy.faceEffectParameter = new HashMap<>(faceEffectParameter);
        copy.storyboardInfos = new HashMap<>();
        for (Map.Entry<String, MeicamVideoFx> entry : storyboardInfos.entrySet()) {
            copy.storyboardInfos.put(entry.getKey(), entry.getValue().clone());
        }
        return copy;
    }

    /** The adjust effect's name on the engine's clip and timeline. */
    public static final String ADJUST_FX_NAME = "Basic Image Adjust";
    /** 1 when the clip's animation is a paid one (as the animation panel's item is), else 0. */
    private int animationIsPayed;

    public int getAnimationIsPayed() {
        return animationIsPayed;
    }

    public void setAnimationIsPayed(int animationIsPayed) {
        this.animationIsPayed = animationIsPayed;
    }

    /** The clip's adjust values (getMeicamAdjustData) on its engine clip, in its adjust effect, added on first use. */
    public void setAdjustEffects() {
        NvsVideoClip clip = getObject();
        if (clip == null) {
            return;
        }
        com.meicam.sdk.NvsVideoFx adjustFx = null;
        for (int i = 0; i < clip.getFxCount(); i++) {
            if (ADJUST_FX_NAME.equals(clip.getFxByIndex(i).getBuiltinVideoFxName())) {
                adjustFx = clip.getFxByIndex(i);
            }
        }
        if (adjustFx == null) {
            adjustFx = clip.appendBuiltinFx(ADJUST_FX_NAME);
        }
        meicamAdjustData.applyTo(adjustFx);
    }
}
