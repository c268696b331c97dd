/*
 * Supplies a natively built shader program to GlFilter and adds nothing per frame: start, render
 * and stop hooks are all empty, so the program alone decides the result.
 */
package com.garrilia.story.filter.basic;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class WhiteOpenFilter extends GlFilter {

    private final native int createNativeProgram();


    @Override
    public final void onStart() {

    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }
}
