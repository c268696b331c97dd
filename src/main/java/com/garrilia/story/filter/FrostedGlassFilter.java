/*
 * Wraps a natively built shader program with no uniforms of its own; the start, render and stop
 * hooks do nothing, so no per-frame values come from this class.
 */
package com.garrilia.story.filter;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class FrostedGlassFilter extends GlFilter {

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
    }

    @Override
    public final void onStop() {
    }

    private final native int createNativeProgram();
}
