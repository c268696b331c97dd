/*
 * Returns a shader program from native code and leaves all lifecycle hooks empty. After GlFilter's
 * lookup, initUniformLocations asks for "inputImageTexture2" and discards the result, so no
 * uniform is written from here.
 */
package com.garrilia.story.filter.retro;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class NinetyFilterPass2 extends GlFilter {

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

    @Override
    public final void initUniformLocations(int programObj) {
        super.initUniformLocations(programObj);
        GLES20.glGetUniformLocation(programObj, "inputImageTexture2");
    }

    private native int createNativeProgram();
}
