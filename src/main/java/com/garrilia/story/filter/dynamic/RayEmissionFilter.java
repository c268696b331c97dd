/*
 * Shader video filter whose program comes from native code; after the base class's lookups it
 * finds two float uniforms by name and sets them to fixed values on every render.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class RayEmissionFilter extends GlFilter {

    private final native int createNativeProgram();

    public int radiusHandle = -1;

    public int blurSizeHandle = -1;

    @Override
    public final void onStart() {
        // Until initUniformLocations fills them, the -1 locations make the glUniform calls in
        // onRender2 have no effect.
        this.radiusHandle = -1;
        this.blurSizeHandle = -1;
    }

    @Override
    public final void initUniformLocations(int programId) {
        super.initUniformLocations(programId);
        this.radiusHandle = GLES20.glGetUniformLocation(programId, "fRadius");
        this.blurSizeHandle = GLES20.glGetUniformLocation(programId, "blurSize");
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext context) {
        // Radius 25 and blur size 5 are sent on every frame, whatever the context holds.
        GLES20.glUniform1f(this.radiusHandle, 25.0F);
        GLES20.glUniform1f(this.blurSizeHandle, 5.0F);
    }

    @Override
    public final void onStop() {}

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }
}
