/*
 * Drives a shader's "xPos" uniform from effect time on a three-second cycle: initUniformLocations
 * finds the slot, onStart resets it, and onRender2 sets it each frame.
 */
package com.garrilia.story.filter.retro;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class WindowGridFilter extends GlFilter {
    public int xPosLocation = -1;

    @Override
    public final void onStart() {
        this.xPosLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext context) {
        // Dividing by 1000 twice scales the elapsed span down by a million, turning microseconds
        // into seconds. At 4.5 s, 4.5 % 3 = 1.5, so xPos is (1.5 - 1) * 0.55 = 0.275. It climbs
        // from -0.55 towards 1.1 and then jumps back.
        float time = (((float) (context.effectTime - context.effectStartTime)) / 1000.0f) / 1000.0f;
        GLES20.glUniform1f(this.xPosLocation, (time % 3.0f - 1.0f) * 0.55f);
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
        this.xPosLocation = GLES20.glGetUniformLocation(programObj, "xPos");
    }

    private native int createNativeProgram();
}
