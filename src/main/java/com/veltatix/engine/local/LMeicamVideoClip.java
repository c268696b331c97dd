package com.veltatix.engine.local;

import android.text.TextUtils;

import com.veltatix.engine.local.background.LMeicamStoryboardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of a video or image clip: its source (or the reversed copy), speed curve,
 * whether a template locks it, its effects, adjustments and storyboard effects.
 */
public class LMeicamVideoClip extends LClipInfo implements Cloneable, Serializable {
    private String imagePath;
    private String reverseFilePath;
    private boolean videoReverse;
    private boolean isReverse;
    private boolean convertSuccess;
    private boolean isLocked;
    private boolean keepAudioPitch = true;
    private String curveSpeed;
    private int originalWidth;
    private int originalHeight;
    private List<LMeicamVideoFx> videoFxs = new ArrayList<>();
    private List<LMeicamStoryboardInfo> storyboardInfos = new ArrayList<>();
    private LMeicamAdjustData meicamAdjustData = new LMeicamAdjustData();

    public LMeicamVideoClip() {
        super("video");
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

    public void setReverse(boolean reverse) {
        isReverse = reverse;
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

    public void setCurveSpeed(String curveSpeed) {
        this.curveSpeed = curveSpeed;
    }

    public List<LMeicamVideoFx> getVideoFxs() {
        return videoFxs;
    }

    /** The effect named {@code desc}, or null. */
    public LMeicamVideoFx getVideoFx(String desc) {
        for (LMeicamVideoFx fx : videoFxs) {
            if (TextUtils.equals(desc, fx.getDesc())) {
                return fx;
            }
        }
        return null;
    }
}
