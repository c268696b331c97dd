/*
 * Gives a natively built ripple shader a square texture size: the inherited width and height
 * uniforms both receive the shorter side of the input frame on every frame.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class RiverRippleFilter extends GlFilter {
    private final native int createNativeProgram();

    @Override // renvolix.GlFilter
    public final void onStart() {
    }

    @Override // renvolix.GlFilter
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        NvsCustomVideoFx.VideoFrame videoFrame = renderContext.inputVideoFrame;
        // For example, a 1920x1080 input sends 1080 for both width and height.
        int min = Math.min(videoFrame.width, videoFrame.height);
        GLES20.glUniform1i(textureWidthLoc, min);
        GLES20.glUniform1i(textureHeightLoc, min);
    }

    @Override // renvolix.GlFilter
    public final void onStop() {
    }

    @Override // renvolix.GlFilter
    public final int createProgram() {
        return createNativeProgram();
    }
}
