/*
 * Sets up a natively built shader that takes a colour speed: the "speed" uniform is found after
 * the parent's locations, and each render sends the constant 100.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class DiscoColorFilter extends GlFilter {
    public int colorSpeedLocation = -1;

    @Override
    public final void onStart() {
        // Drops the stored location until initUniformLocations looks it up again.
        this.colorSpeedLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // The speed stays fixed at 100 however far the effect has run.
        GLES20.glUniform1f(colorSpeedLocation, 100f);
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
        this.colorSpeedLocation = GLES20.glGetUniformLocation(program, "speed");
    }
}
