package com.veltatix.engine.bean;

import com.meicam.sdk.NvsTimelineCaption;

import java.io.Serializable;

/**
 * A text caption on the timeline: its text and style (font, bold, italic, shadow, outline, colours,
 * alignment, spacing, bubble and rich-word packages) and its place (move, scale, turn).
 */
public class MeicamCaptionClip extends ClipInfo<NvsTimelineCaption> implements Serializable, Cloneable {
    private float translationX;
    private float translationY;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float rotation;
    private String text;
    private String fontFamily;
    private String fontPath;
    private boolean bold;
    private boolean italic;
    private boolean shadow;
    private boolean drawOutline;
    private float outlineWidth;
    private float[] textColor;
    private float[] backgroundColor;
    private float backgroundAngle;
    private int textAlign;
    private float letterSpacing;
    private float lineSpacing;
    private String richWordUuid;
    private String bubbleUuid;
    private int fxIsPayed;

    public MeicamCaptionClip() {
        super("caption");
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public boolean isDrawOutline() {
        return drawOutline;
    }

    public void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public float[] getTextColor() {
        return textColor;
    }

    public void setTextColor(float[] textColor) {
        this.textColor = textColor;
    }

    public float[] getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(float[] backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getBackgroundAngle() {
        return backgroundAngle;
    }

    public void setBackgroundAngle(float backgroundAngle) {
        this.backgroundAngle = backgroundAngle;
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public String getRichWordUuid() {
        return richWordUuid;
    }

    public void setRichWordUuid(String richWordUuid) {
        this.richWordUuid = richWordUuid;
    }

    public String getBubbleUuid() {
        return bubbleUuid;
    }

    public void setBubbleUuid(String bubbleUuid) {
        this.bubbleUuid = bubbleUuid;
    }

    public int getFxIsPayed() {
        return fxIsPayed;
    }

    public void setFxIsPayed(int fxIsPayed) {
        this.fxIsPayed = fxIsPayed;
    }
}
