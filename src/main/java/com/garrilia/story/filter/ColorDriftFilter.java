/*
 * Supplies a natively built shader program and sets its float uniform "fringing" to a fixed 0.5 on
 * every rendered frame.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class ColorDriftFilter extends GlFilter {
    public int fringingLocation = -1;

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        fringingLocation = GLES20.glGetUniformLocation(program, "fringing");
    }

    @Override
    public final void onStart() {
        // OpenGL ES ignores glUniform calls at location -1, so until the lookup runs again the
        // render step sets nothing.
        fringingLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        GLES20.glUniform1f(fringingLocation, 0.5F);
    }

    @Override
    public final void onStop() {
    }

    private final native int createNativeProgram();
}
