package com.garrilia.story.filter.basic;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

/**
 * Film-format filter drawn by a native program; it keeps the frame ratio and the resource directory it was made with.
 */
public final class FilmFormatFilter extends GlFilter {
    public final float ratio;
    public final String resDir;

    public FilmFormatFilter(float ratio, String resDir) {
        super();
        this.ratio = ratio;
        this.resDir = resDir;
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
