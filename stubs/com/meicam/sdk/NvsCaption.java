// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.List;

/** A caption's text and style; its box grows with the text and the font size. */
public class NvsCaption extends NvsPlacedFx {
    public static final int TEXT_ALIGNMENT_LEFT = 0;
    public static final int TEXT_ALIGNMENT_CENTER = 1;
    public static final int TEXT_ALIGNMENT_RIGHT = 2;

    String text;
    float fontSize = 72;
    String fontFilePath;
    NvsColor textColor = new NvsColor(1, 1, 1, 1);
    NvsColor backgroundColor = new NvsColor(0, 0, 0, 0);
    NvsColor outlineColor = new NvsColor(0, 0, 0, 1);
    float outlineWidth;
    boolean drawOutline;
    float letterSpacing = 100;
    float lineSpacing;
    int textAlignment = TEXT_ALIGNMENT_CENTER;

    NvsCaption(String text, long inPoint, long duration) {
        super(inPoint, duration);
        this.text = text == null ? "" : text;
    }

    @Override
    float baseWidth() {
        int longest = 1;
        for (String line : text.split("\n")) {
            longest = Math.max(longest, line.length());
        }
        return longest * fontSize * letterSpacing / 100;
    }

    @Override
    float baseHeight() {
        return text.split("\n").length * fontSize + lineSpacing * (text.split("\n").length - 1);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public NvsColor getTextColor() {
        return textColor;
    }

    public void setTextColor(NvsColor color) {
        textColor = color;
    }

    public void setBackgroundColor(NvsColor color) {
        backgroundColor = color;
    }

    public NvsColor getBackgroundColor() {
        return backgroundColor;
    }

    public NvsColor getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineWidth(float width) {
        outlineWidth = width;
    }

    public void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    public void setFontByFilePath(String fontFilePath) {
        this.fontFilePath = fontFilePath;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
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

    public void rotateCaption(float angle) {
        rotationZ += angle;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    public List<PointF> getBoundingRectangleVertices() {
        return vertices(baseWidth(), baseHeight());
    }
}
