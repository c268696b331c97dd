/*
 * Hands the GlFilter pipeline a shader program made by a native method and returns its id
 * unchanged; the start, render and stop hooks are empty, so no textures or uniforms are set here.
 */
package com.garrilia.story.filter.retro.sharpening;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

/**
 * 锐化滤镜。分为两个Pass。
 */
public final class SharpeningFilterPass0 extends GlFilter {

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    private native int createNativeProgram();

    @Override
    public final void onStart() {

    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext paramRenderContext) {

    }

    @Override
    public final void onStop() {

    }
}
