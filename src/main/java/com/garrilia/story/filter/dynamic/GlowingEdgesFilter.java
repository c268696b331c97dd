/*
 * Runs a natively built edge shader whose edge colour and step scale are fixed by the name given
 * at construction. Each render sends those two vectors plus the input frame's width and height as
 * uniforms, using locations found in initUniformLocations.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;
import renvolix.StringUtils3;

public final class GlowingEdgesFilter extends GlFilter {

    public int lightColorLocation = -1;
    public int stepScaleLocation = -1;

    public final float[] edgeColor;
    public final float[] edgeScale;


    /**
     * Names are compared with Kotlin's null-safe equality, so a null or unknown name falls to the
     * last choice. "EdgeColoring1" gives red (RGBA 1,0,0,1) with scale 4,4, "EdgeColoring2" gives
     * magenta (1,0,1,1) with 3,3, and anything else gives yellow (1,1,0,1) with 1,1.
     */
    public GlowingEdgesFilter(String name) {
        this.edgeColor = kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeColoring1") ? new float[]{1f,0f,0f,1f} :
                kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeColoring2") ? new float[]{1f,0f,1f,1f} : new float[]{1f,1f,0f,1f};
        this.edgeScale = kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeColoring1") ? new float[]{4f,4f} :
                kotlin.jvm.internal.Intrinsics.areEqual(name, "EdgeColoring2") ? new float[]{3f,3f} : new float[]{1f,1f};
    }

    @Override
    public final void onStart() {
        // Both locations stay at -1 until initUniformLocations sets them from the program.
        this.lightColorLocation = -1;
        this.stepScaleLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // One vec4 and one vec2 are read from offset 0 of the arrays chosen by the constructor.
        GLES20.glUniform4fv(lightColorLocation, 1, edgeColor, 0);
        GLES20.glUniform2fv(stepScaleLocation, 1, edgeScale, 0);
        // Width and height go as integers to locations held by the parent class.
        GLES20.glUniform1i(baseTexWidthLoc, renderContext.inputVideoFrame.width);
        GLES20.glUniform1i(baseTexHeightLoc, renderContext.inputVideoFrame.height);
    }

    @Override
    public final void onStop() {

    }

    private native int createNativeProgram();

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        // The parent's locations are looked up first, then the two uniforms this filter adds.
        super.initUniformLocations(program);
        this.lightColorLocation = GLES20.glGetUniformLocation(program, "lightColor");
        this.stepScaleLocation = GLES20.glGetUniformLocation(program, "stepScale");
    }
}
