/*
 * Supplies a natively built shader and, on each frame, sets three float uniforms to fixed values:
 * GLITCH 0.1, swing 8 and yStep 10. Their locations are found per program and reset to -1 when
 * rendering starts.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class ColorRippleFilter extends GlFilter {
    public int glitchLocation = -1;

    public int swingLocation = -1;

    public int yStepLocation = -1;

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        glitchLocation = GLES20.glGetUniformLocation(program, "GLITCH");
        swingLocation = GLES20.glGetUniformLocation(program, "swing");
        yStepLocation = GLES20.glGetUniformLocation(program, "yStep");
    }

    @Override
    public final void onStart() {
        // With every location at -1 the three glUniform1f calls in onRender2 do nothing, because
        // OpenGL ES skips location -1.
        glitchLocation = -1;
        swingLocation = -1;
        yStepLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        GLES20.glUniform1f(glitchLocation, 0.1F);
        GLES20.glUniform1f(swingLocation, 8.0F);
        GLES20.glUniform1f(yStepLocation, 10.0F);
    }

    @Override
    public final void onStop() {
    }

    private final native int createNativeProgram();
}
