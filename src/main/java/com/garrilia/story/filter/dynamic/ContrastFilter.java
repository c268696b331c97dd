/*
 * Sets up a natively built shader program that takes a contrast factor: its uniform location is
 * looked up after the parent's locations, and every render sends the fixed factor 3.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class ContrastFilter extends GlFilter {

    public int contrastLocation = -1;

    @Override
    public final void onStart() {
        // Clears the stored location; initUniformLocations sets it again from the program.
        this.contrastLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // Sends the same constant each frame, so the contrast never changes over the effect's
        // time.
        GLES20.glUniform1f(contrastLocation, 3f);
    }

    @Override
    public final void onStop() {
    }

    private native int createNativeProgram();

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        this.contrastLocation = GLES20.glGetUniformLocation(program, "ContrastFactor");
    }
}
