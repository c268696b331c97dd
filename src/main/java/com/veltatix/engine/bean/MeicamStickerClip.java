package com.veltatix.engine.bean;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;

import java.io.Serializable;

/**
 * An animated sticker on the timeline: its package (or the user's own image on a custom sticker),
 * cover, place (move, scale, turn, mirror) and sound volume.
 */
public class MeicamStickerClip extends ClipInfo<NvsTimelineAnimatedSticker> implements Serializable, Cloneable {
    private float translationX;
    private float translationY;
    private float rotation;
    private String packageId;
    private boolean isCustomSticker;
    private String customanimatedStickerImagePath;
    private String coverImagePath;
    private float scale = 1.0f;
    private boolean horizontalFlip;
    private float leftVolume = 1.0f;
    private int fxIsPayed;

    public MeicamStickerClip(String packageId) {
        super("sticker");
        this.packageId = packageId;
    }

    /** Adds this sticker to the engine's timeline at its in point; its placement follows. */
    public NvsTimelineAnimatedSticker bindToTimeline(NvsTimeline timeline) {
        if (timeline == null) {
            return null;
        }
        long duration = getOutPoint() - getInPoint();
        // The stand-in engine adds every sticker this way; a plain one has no image of its own.
        NvsTimelineAnimatedSticker sticker = timeline.addCustomAnimatedSticker(getInPoint(), duration, packageId,
                isCustomSticker ? customanimatedStickerImagePath : null);
        if (sticker == null) {
            return null;
        }
        sticker.setHorizontalFlip(horizontalFlip);
        sticker.setZValue(getZValue());
        setObject(sticker);
        return sticker;
    }

    @Override
    public MeicamStickerClip clone() {
        return (MeicamStickerClip) super.clone();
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

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public boolean isCustomSticker() {
        return isCustomSticker;
    }

    public void setIsCustomSticker(boolean isCustomSticker) {
        this.isCustomSticker = isCustomSticker;
    }

    public String getCustomanimatedStickerImagePath() {
        return customanimatedStickerImagePath;
    }

    public void setCustomanimatedStickerImagePath(String customanimatedStickerImagePath) {
        this.customanimatedStickerImagePath = customanimatedStickerImagePath;
    }

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isHorizontalFlip() {
        return horizontalFlip;
    }

    public void setHorizontalFlip(boolean horizontalFlip) {
        this.horizontalFlip = horizontalFlip;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    public void setLeftVolume(float leftVolume) {
        this.leftVolume = leftVolume;
    }

    public int getFxIsPayed() {
        return fxIsPayed;
    }

    public void setFxIsPayed(int fxIsPayed) {
        this.fxIsPayed = fxIsPayed;
    }
}
