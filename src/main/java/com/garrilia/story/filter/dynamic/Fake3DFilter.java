/*
 * Drives a natively built scaling shader: each render picks a scale from a fixed table using the
 * time since the effect began, so the same sequence of scale values repeats.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class Fake3DFilter extends GlFilter {

    public int scaleLocation = -1;
    public final static float[] scaleTable = {1f, 1.07f, 1.1f, 1.13f, 1.17f, 1.2f, 1.2f, 1f,
            1f, 1f, 1f, 1f, 1f, 1f, 1f};

    @Override
    public final void onStart() {
        this.scaleLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        float timestamp = (renderContext.effectTime - renderContext.effectStartTime) / 1000f / 1000f;
        // Microseconds become seconds, then the frame count within each second (0 to 29) wraps at
        // 14. At 0.125 s this gives 3 and scale 1.13; at 0.5 s it gives 15, then 1, and scale
        // 1.07.
        int index = (int) (timestamp * 30 % 30f) % 14;
        GLES20.glUniform1f(scaleLocation, scaleTable[index]);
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
        // The parent's locations come first, then the "scale" uniform this filter adds.
        this.scaleLocation = GLES20.glGetUniformLocation(program, "scale");
    }
}
