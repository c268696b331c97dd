/*
 * Wraps a shader program built in native code and adds no uniforms or state of its own; its start,
 * render and stop hooks are all empty.
 */
package com.garrilia.story.filter;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class SeventyFilter extends GlFilter {
    private final native int createNativeProgram();

    @Override // renvolix.GlFilter
    public final void onStart() {
    }

    @Override // renvolix.GlFilter
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
    }

    @Override // renvolix.GlFilter
    public final void onStop() {
    }

    @Override // renvolix.GlFilter
    public final int createProgram() {
        return createNativeProgram();
    }
}
