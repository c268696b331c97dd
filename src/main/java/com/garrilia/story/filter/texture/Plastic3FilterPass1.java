/*
 * Gives a native shader program one image texture, found by name among the files under resPath,
 * through its blendTexture sampler. The image is uploaded once in initUniformLocations and bound
 * to unit 1 on every frame in onRender2. onStart clears the id and location back to -1.
 */
package com.garrilia.story.filter.texture;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

/**
 * 塑料3滤镜。
 * 该滤镜有2个Pass。
 */
public final class Plastic3FilterPass1 extends GlFilter {

    public final String resPath;

    public int textureId;

    public int blendTextureLocation;

    public Plastic3FilterPass1(String resPath) {
        this.resPath = resPath;
        textureId = -1;
        this.blendTextureLocation = -1;
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    private native int createNativeProgram();

    @Override
    public final void initUniformLocations(int paramShaderProgram) {
        super.initUniformLocations(paramShaderProgram);
        this.blendTextureLocation = GLES20.glGetUniformLocation(paramShaderProgram, "blendTexture");
        List<String> paths = ZennovikFileUtilKt.takeResChildPaths(this.resPath);
        // A null or empty listing skips the lookup, and textureId stays -1.
        if (paths != null && !paths.isEmpty()) {
            String imgPath = ZennovikFileUtilKt.findRightImgPath(paths, "filter_texture_plastic_cover_3");
            OpenGLTools tools = OpenGLTools.INSTANCE;
            this.textureId =  tools.loadBitmapTextureByPath(imgPath, -1);
        }
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext paramRenderContext) {
        // Uses unit 1 with sampler value 1. Unit 0 is made active again last so that binds made
        // after this method don't replace the blend image.
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, this.textureId);
        GLES20.glUniform1i(this.blendTextureLocation, 1);
        GLES20.glActiveTexture(33984);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
        this.textureId = -1;
        this.blendTextureLocation = -1;
    }

}
