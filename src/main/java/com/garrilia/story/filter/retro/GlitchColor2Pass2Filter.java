/*
 * Feeds one constant into a natively built shader program: initUniformLocations looks up the
 * "grid_num" uniform, onStart resets that slot, and every onRender2 call sets it.
 */
package com.garrilia.story.filter.retro;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class GlitchColor2Pass2Filter extends GlFilter {
    public int gridNumLocation;

    @Override
    public final void onStart() {
        this.gridNumLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext context) {
        // Uploaded with glUniform1f, so the shader's grid_num must be a float, and a location of
        // -1 makes the call a no-op.
        GLES20.glUniform1f(this.gridNumLocation, 15.0f);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int programObj) {
        super.initUniformLocations(programObj);
        this.gridNumLocation = GLES20.glGetUniformLocation(programObj, "grid_num");
    }

    private native int createNativeProgram();
}
