package com.veltatix.engine.bean;

import android.graphics.PointF;

import com.meicam.sdk.NvsTimelineVideoFx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An effect over a stretch of the whole timeline: its kind (in the clip type), name or package id
 * (desc), shown name, strength, cover and parameters.
 */
public class MeicamTimelineVideoFxClip extends ClipInfo<NvsTimelineVideoFx> implements Serializable, Cloneable {
    private String desc;
    private String displayName;
    private float intensity = 1.0f;
    private String imgPath;
    private int fxIsPayed;
    private List<MeicamFxParam> meicamFxParamList = new ArrayList<>();
    /** The region's box on the preview, in view points, as the preview's edit box last drew it. */
    private transient List<PointF> list = new ArrayList<>();

    public MeicamTimelineVideoFxClip() {
        super("timelineVideoFx");
    }

    public void setList(List<PointF> list) {
        this.list = list;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        NvsTimelineVideoFx fx = getObject();
        if (fx != null) {
            fx.setFilterIntensity(intensity);
        }
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getFxIsPayed() {
        return fxIsPayed;
    }

    public void setFxIsPayed(int fxIsPayed) {
        this.fxIsPayed = fxIsPayed;
    }

    public List<MeicamFxParam> getMeicamFxParamList() {
        return meicamFxParamList;
    }
}
