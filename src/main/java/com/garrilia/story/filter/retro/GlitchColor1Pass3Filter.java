/*
 * Supplies a natively created shader program through createProgram, and all three lifecycle hooks
 * do nothing, so this pass relies on GlFilter alone for its inputs.
 */
package com.garrilia.story.filter.retro;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class GlitchColor1Pass3Filter extends GlFilter {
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

    private native int createNativeProgram();
}
