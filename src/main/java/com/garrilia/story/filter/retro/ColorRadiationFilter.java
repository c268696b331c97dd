/*
 * Feeds two fixed float uniforms into a shader program built by native code. initUniformLocations
 * looks up the "offset" and "blurSize" slots, onStart clears them to -1, and onRender2 writes 0.01
 * and 0.2 into whichever slots are held.
 */
package com.garrilia.story.filter.retro;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class ColorRadiationFilter extends GlFilter {
    public int offsetLocation = -1;
    public int blurSizeLocation = -1;

    @Override
    public final void onStart() {
        this.offsetLocation = -1;
        this.blurSizeLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext context) {
        // OpenGL ignores an upload to location -1, so these calls have no effect until
        // initUniformLocations has found the uniforms.
        GLES20.glUniform1f(this.offsetLocation, 0.01f);
        GLES20.glUniform1f(this.blurSizeLocation, 0.2f);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int programIndex) {
        super.initUniformLocations(programIndex);
        this.offsetLocation = GLES20.glGetUniformLocation(programIndex, "offset");
        this.blurSizeLocation = GLES20.glGetUniformLocation(programIndex, "blurSize");
    }

    private native int createNativeProgram();
}
