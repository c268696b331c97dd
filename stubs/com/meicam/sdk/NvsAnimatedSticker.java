// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

/** A sticker from an asset package; with no renderer its original box is a fixed square. */
public class NvsAnimatedSticker extends NvsPlacedFx {
    static final float BASE_SIZE = 200;

    final String packageId;
    float leftVolume = 1;
    float rightVolume = 1;

    NvsAnimatedSticker(String packageId, long inPoint, long duration) {
        super(inPoint, duration);
        this.packageId = packageId;
    }

    @Override
    float baseWidth() {
        return BASE_SIZE;
    }

    @Override
    float baseHeight() {
        return BASE_SIZE;
    }

    public float getScale() {
        return scaleX;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public PointF getTranslation() {
        return new PointF(translation.x, translation.y);
    }

    public void setTranslation(PointF translation) {
        this.translation.set(translation.x, translation.y);
    }

    public void translateAnimatedSticker(PointF translationOffset) {
        move(translationOffset);
    }

    public void scaleAnimatedSticker(float scaleFactor, PointF anchor) {
        scale(scaleFactor, anchor);
    }

    public void rotateAnimatedSticker(float angle) {
        rotationZ += angle;
    }

    public boolean getHorizontalFlip() {
        return horizontalFlip;
    }

    public void setHorizontalFlip(boolean flip) {
        horizontalFlip = flip;
    }

    /** Whether the sticker's package carries sound: no package is read here, so none does. */
    public boolean hasAudio() {
        return false;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(leftVolume, rightVolume);
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        leftVolume = leftVolumeGain;
        rightVolume = rightVolumeGain;
    }

    public RectF getOriginalBoundingRect() {
        return originalRect();
    }

    public List<PointF> getBoundingRectangleVertices() {
        return vertices(baseWidth(), baseHeight());
    }
}
