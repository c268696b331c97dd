package com.veltatix.engine.bean;

import android.graphics.PointF;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCompoundCaption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A compound caption (a package with several text items) on the timeline: its package, the texts
 * of its items, which item is selected, and its place (move, scale, turn).
 */
public class MeicamCompoundCaptionClip extends ClipInfo<NvsTimelineCompoundCaption> implements Serializable, Cloneable {
    private String packageId;
    private List<MeicamCompoundCaptionItem> compoundCaptionItems = new ArrayList<>();
    private float translationX;
    private float translationY;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float rotation;
    private int itemSelectedIndex;

    public MeicamCompoundCaptionClip(String packageId) {
        super("compound_caption");
        this.packageId = packageId;
    }

    public String getPackageId() {
        return packageId;
    }

    public List<MeicamCompoundCaptionItem> getCompoundCaptionItems() {
        return compoundCaptionItems;
    }

    /** Adds this caption package to the engine's timeline from its in to its out point, at z value zValue. */
    public NvsTimelineCompoundCaption addCompoundCaptionFirst(NvsTimeline timeline, int zValue) {
        if (timeline == null) {
            return null;
        }
        NvsTimelineCompoundCaption caption = timeline.addCompoundCaption(getInPoint(), getOutPoint() - getInPoint(), packageId);
        if (caption != null) {
            caption.setZValue(zValue);
        }
        return caption;
    }

    /** Takes the engine caption's place, transform and the texts of its items. */
    public void loadData(NvsTimelineCompoundCaption caption) {
        setObject(caption);
        if (caption == null) {
            return;
        }
        setInPoint(caption.getInPoint());
        setOutPoint(caption.getOutPoint());
        setzValue(caption.getZValue());
        setScaleX(caption.getScaleX());
        setScaleY(caption.getScaleY());
        setRotation(caption.getRotationZ());
        PointF translation = caption.getCaptionTranslation();
        setTranslationX(translation.x);
        setTranslationY(translation.y);
        compoundCaptionItems.clear();
        for (int i = 0; i < caption.getCaptionCount(); i++) {
            compoundCaptionItems.add(new MeicamCompoundCaptionItem(i, caption.getText(i)));
        }
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getItemSelectedIndex() {
        return itemSelectedIndex;
    }

    public void setItemSelectedIndex(int itemSelectedIndex) {
        this.itemSelectedIndex = itemSelectedIndex;
    }
}
