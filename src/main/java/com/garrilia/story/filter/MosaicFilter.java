/*
 * Supplies a natively built shader and sets its float uniform "grid_num" to a fixed 15 on each
 * frame; the location is looked up per program.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class MosaicFilter extends GlFilter {
    public int gridNumLocation = -1;

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        gridNumLocation = GLES20.glGetUniformLocation(program, "grid_num");
    }

    @Override
    public final void onStart() {
        // Reset to -1, so the render call does nothing in OpenGL ES until initUniformLocations
        // runs again.
        gridNumLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        GLES20.glUniform1f(gridNumLocation, 15.0F);
    }

    @Override
    public final void onStop() {
    }

    private final native int createNativeProgram();
}
