/*
 * Drives a natively built RGB splash shader with a progress value that repeats every 1000 units of
 * elapsed time divided by 1000.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class SplashRGBFilter extends GlFilter {
    private final native int createNativeProgram();

    @Override // renvolix.GlFilter
    public final void onStart() {
    }

    @Override // renvolix.GlFilter
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // Long division and modulo run before the float scaling, so a difference of 2,345,000
        // gives 2345 % 1000 = 345 and progress 0.345.
        float progress = (renderContext.effectTime - renderContext.effectStartTime) / 1000 % 1000L * 1.0f / 1000L;
        GLES20.glUniform1f(this.progressLoc, progress);
    }

    @Override // renvolix.GlFilter
    public final void onStop() {
    }

    @Override // renvolix.GlFilter
    public final int createProgram() {
        return createNativeProgram();
    }
}
