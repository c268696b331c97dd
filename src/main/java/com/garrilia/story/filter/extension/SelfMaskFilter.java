/*
 * Feeds a native shader program three values per frame: an index for the chosen side and
 * horizontal and vertical offsets. The constructor maps the side name to that index; getMode
 * compares an aspect ratio taken from anchorPoint with the frame's aspect ratio to choose one of
 * eight modes for the side, and the offset getters return a nonzero value only for modes 2 and 4
 * (horizontal) or 6 and 8 (vertical). onStart sets the three uniform handles to -1.
 */
package com.garrilia.story.filter.extension;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.TemplateFilter;

public final class SelfMaskFilter extends TemplateFilter {
    public SelfMaskFilter(String position, PointF anchorPoint){
        program = -1;
        positionAttrib = -1;
        texCoordAttrib = -1;
        inputTextureLoc = -1;
        textureWidthLoc = -1;
        textureHeightLoc = -1;
        side = position;
        this.anchorPoint = anchorPoint;

        sideHandle = -1;
        offsetXHandle = -1;
        offsetYHandle = -1;

        // Index of the masked side passed to the shader
        switch (position) {
            // "right" maps to 0, "left" 1, "bottom" 2, "top" 3 and any other name to 4; a null
            // position throws NullPointerException from the switch.
            case "bottom" -> sideIndex = 2;
            case "top" -> sideIndex = 3;
            case "left" -> sideIndex = 1;
            case "right" -> sideIndex = 0;
            default -> sideIndex = 4;
        }
    }
    public final int sideIndex;
    public final String side;
    public final PointF anchorPoint;

    public int sideHandle;
    public int offsetXHandle;
    public int offsetYHandle;

    @Override
    public void onStart() {
        sideHandle = -1;
        offsetXHandle = -1;
        offsetYHandle = -1;
    }

    @Override
    public void onRender2(NvsCustomVideoFx.RenderContext rc) {
        GLES20.glUniform1i(sideHandle, sideIndex);
        // getOffsetX and getOffsetY each call getMode again, so the mode is computed twice per
        // frame.
        GLES20.glUniform1f(offsetXHandle, getOffsetX(rc));
        GLES20.glUniform1f(offsetYHandle, getOffsetY(rc));
    }

    @Override
    public int getMode(NvsCustomVideoFx.RenderContext rc) {
        float ratio = 1;
        switch (side) {
            // Left and right use 2·x/y and top and bottom use x/(2·y); any other side keeps 1. For
            // example, with anchorPoint (1, 1) and "left", ratio = 2.
            case "left", "right" -> ratio = anchorPoint.x * 2 / anchorPoint.y;
            case "top", "bottom" -> ratio = anchorPoint.x / 2 / anchorPoint.y;
        }
        float frameRatio = rc.inputVideoFrame.width * 1.0f / rc.inputVideoFrame.height;
        // For each side, a ratio larger than the frame's width/height picks one mode and anything
        // else the other; unknown sides return 1. E.g. "left" with ratio 2 on a 1920×1080 frame
        // (about 1.78) gives mode 1.
        switch (side) {
            case "left" -> {
                if (ratio > frameRatio) {
                    return 1;
                }
                return 2;
            }
            case "right" -> {
                if (ratio > frameRatio)
                    return 3;
                return 4;
            }
            case "top" -> {
                if (ratio > frameRatio) {
                    return 6;
                }
                return 5;
            }
            case "bottom" -> {
                if (ratio > frameRatio) {
                    return 8;
                }
                return 7;
            }
        }
        return 1;
    }

    @Override
    public float getOffsetX(NvsCustomVideoFx.RenderContext rc) {
        int mode = getMode(rc);
        if (mode == 2 || mode == 4) {
            float frameWidth = rc.inputVideoFrame.width;
            float frameHeight = rc.inputVideoFrame.height;
            // Half the width left over by a 2·x/y-wide area at full height, as a fraction of
            // width. Example: 1920×1080 frame with anchorPoint (0.5, 1) gives ratio 1.0, mode 2,
            // and (1920 − 1080) / 1920 / 2 = 0.21875.
            float offsetX = (frameWidth - frameHeight / anchorPoint.y * 2 * anchorPoint.x) / frameWidth / 2;
            return offsetX;
        }
        return 0;
    }




    @Override
    public float getOffsetY(NvsCustomVideoFx.RenderContext rc) {
        int mode = getMode(rc);
        if (mode == 6 || mode == 8) {
            float frameWidth = rc.inputVideoFrame.width;
            float frameHeight = rc.inputVideoFrame.height;
            // Half the height left over by a 2·y/x-tall area at full width, as a fraction of
            // height. Example: 1080×1920 frame, "top", anchorPoint (2, 1): ratio 1 > 0.5625 gives
            // mode 6, and (1920 − 1080) / 1920 / 2 = 0.21875.
            float offsetY = (frameHeight - frameWidth / anchorPoint.x * 2 * anchorPoint.y) / frameHeight / 2;
            return offsetY;
        }
        return 0;

    }

    @Override
    public int createProgram() {
        return createNativeProgram();
    }

    private native int createNativeProgram();

    @Override
    public void onStop() {
        throw null;
    }
}
