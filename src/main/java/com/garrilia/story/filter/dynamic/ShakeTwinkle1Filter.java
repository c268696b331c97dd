package com.garrilia.story.filter.dynamic;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

/**
 * Swing filter drawn by a native program; no uniforms are set per frame.
 */
public final class ShakeTwinkle1Filter extends GlFilter {
    public ShakeTwinkle1Filter() {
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
