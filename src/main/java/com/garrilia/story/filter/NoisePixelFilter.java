/*
 * Feeds a natively built noise shader one fixed strength: slider_value is looked up once the
 * program exists and is set to 1.5 on every frame, whatever the time.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class NoisePixelFilter extends GlFilter {
    public int sliderValueLocation = -1;

    private final native int createNativeProgram();

    @Override // renvolix.GlFilter
    public final void onStart() {
        // After the reset, uploads are ignored until initUniformLocations resolves the location
        // again.
        this.sliderValueLocation = -1;
    }

    @Override // renvolix.GlFilter
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        GLES20.glUniform1f(this.sliderValueLocation, 1.5f);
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
        this.sliderValueLocation = GLES20.glGetUniformLocation(program, "slider_value");
    }
}
