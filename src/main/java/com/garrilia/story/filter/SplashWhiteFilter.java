/*
 * Feeds a natively built white-flash shader one uniform, alphaTimeLine, that ramps from 0 toward 1
 * and restarts every 150 units of elapsed time divided by 1000. Its location is reset in onStart
 * and resolved in initUniformLocations.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class SplashWhiteFilter extends GlFilter {
    private final native int createNativeProgram();
    public int alphaTimeLineLocation = -1;

    @Override // renvolix.GlFilter
    public final void onStart() {
        this.alphaTimeLineLocation = -1;
    }

    @Override // renvolix.GlFilter
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // A difference of 225,000 gives 225 % 150 = 75, so the shader receives 75 / 150 = 0.5.
        float elapsed = ((renderContext.effectTime - renderContext.effectStartTime) / 1000.0f) % 150.0f;
        GLES20.glUniform1f(this.alphaTimeLineLocation, elapsed / 150.0f);
    }

    @Override // renvolix.GlFilter
    public final void onStop() {
    }

    @Override // renvolix.GlFilter
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override // renvolix.GlFilter
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        this.alphaTimeLineLocation = GLES20.glGetUniformLocation(program, "alphaTimeLine");
    }
}
