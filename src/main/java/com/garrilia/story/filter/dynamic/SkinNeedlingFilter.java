package com.garrilia.story.filter.dynamic;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

/**
 * Skin-needling filter drawn by a native program; no uniforms are set per frame.
 */
public final class SkinNeedlingFilter extends GlFilter {
    public SkinNeedlingFilter() {
        super();
    }

    private native int createNativeProgram();

    @Override
    public int createProgram() {
        return this.createNativeProgram();
    }

    @Override
    public void onRender2(NvsCustomVideoFx.RenderContext context) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
