// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;

/** A caption package of several captions; with no renderer each caption is a fixed box, stacked. */
public class NvsCompoundCaption extends NvsPlacedFx {
    static final float CAPTION_WIDTH = 400;
    static final float CAPTION_HEIGHT = 100;

    final String packageId;
    final int captionCount = 1;

    NvsCompoundCaption(String packageId, long inPoint, long duration) {
        super(inPoint, duration);
        this.packageId = packageId;
    }

    @Override
    float baseWidth() {
        return CAPTION_WIDTH;
    }

    @Override
    float baseHeight() {
        return CAPTION_HEIGHT * captionCount;
    }

    /** The captions' texts as the app sets them; the package's own texts are not read here. */
    final String[] texts = new String[captionCount];

    /** A caption's text: what the app set, else "". */
    public String getText(int captionIndex) {
        return captionIndex >= 0 && captionIndex < captionCount && texts[captionIndex] != null ? texts[captionIndex] : "";
    }

    public void setText(int captionIndex, String text) {
        if (captionIndex >= 0 && captionIndex < captionCount) {
            texts[captionIndex] = text;
        }
    }

    public int getCaptionCount() {
        return captionCount;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public PointF getCaptionTranslation() {
        return new PointF(translation.x, translation.y);
    }

    public void translateCaption(PointF translationOffset) {
        move(translationOffset);
    }

    public void scaleCaption(float scaleFactor, PointF anchor) {
        scale(scaleFactor, anchor);
    }

    public void rotateCaption(float angle, PointF anchor) {
        rotate(angle, anchor);
    }
}
