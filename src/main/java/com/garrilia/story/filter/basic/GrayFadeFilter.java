package com.garrilia.story.filter.basic;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

/**
 * Gray-fade filter drawn by a native program; it keeps the effect name it was made for (BecomeGray or Stamp).
 */
public final class GrayFadeFilter extends GlFilter {
    public final String name;

    public GrayFadeFilter(String name) {
        super();
        this.name = name;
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
