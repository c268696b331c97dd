package com.veltatix.engine.local;

import java.io.Serializable;

/**
 * The saved (draft) form of a caption: its text, font, place and looks.
 */
public class LMeicamCaptionClip extends LClipInfo implements Cloneable, Serializable {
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
    private float zValue;

    public LMeicamCaptionClip() {
        super("caption");
    }
}
