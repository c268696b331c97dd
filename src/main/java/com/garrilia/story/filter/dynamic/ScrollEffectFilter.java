/*
 * Shader filter whose only behavior is handing a natively created program to the base class; its
 * start, render and stop hooks are empty, so it sets no uniforms of its own.
 */
package com.garrilia.story.filter.dynamic;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class ScrollEffectFilter extends GlFilter {

    private final native int createNativeProgram();

    @Override
    public final void onStart() {
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext context) {

    }

    @Override
    public final void onStop() {
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

}
