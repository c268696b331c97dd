/*
 * Supplies a natively built shader program to GlFilter and, on every render, passes the input
 * frame's pixel width and height to the base texture size uniforms; start and stop do nothing.
 */
package com.garrilia.story.filter.basic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class VignetteBlurFilter extends GlFilter {

    private final native int createNativeProgram();

    @Override
    public final void onStart() {

    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        GLES20.glUniform1i(baseTexWidthLoc, renderContext.inputVideoFrame.width);
        GLES20.glUniform1i(baseTexHeightLoc, renderContext.inputVideoFrame.height);
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }
}
