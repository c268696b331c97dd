/*
 * Runs a native shader program with one image texture bound to its _MainTex sampler; the image is
 * chosen by strength from the files under resPath. initUniformLocations uploads the image once,
 * onRender2 binds it to unit 1 on each frame, and onStart sets the id and location back to -1.
 */
package com.garrilia.story.filter.texture;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

/**
 * 塑料3滤镜
 * 有多个pass。
 */
public final class Plastic3FilterPass0 extends GlFilter {

    public final float strength;

    public final String resPath;

    public int textureId;

    public int mainTexLocation;

    public Plastic3FilterPass0(float strength, String resPath) {
        this.strength = strength;
        this.resPath = resPath;
        this.textureId = -1;
        this.mainTexLocation = -1;
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    private native int createNativeProgram();

    @Override
    public final void initUniformLocations(int paramShaderProgram) {
        super.initUniformLocations(paramShaderProgram);
        this.mainTexLocation = GLES20.glGetUniformLocation(paramShaderProgram, "_MainTex");
        List<String> paths = ZennovikFileUtilKt.takeResChildPaths(this.resPath);
        // No image is loaded for a null or empty listing, so textureId keeps -1.
        if (paths != null && !paths.isEmpty()) {
            String imgPath = ZennovikFileUtilKt.takeRightImgRes(this.strength, paths);
            OpenGLTools tools = OpenGLTools.INSTANCE;
            this.textureId = tools.loadBitmapTextureByPath(imgPath, -1);
        }
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext paramRenderContext) {
        // Bound on GL_TEXTURE1 with _MainTex set to 1 to match. GL_TEXTURE0 is made active again
        // afterwards so that later binds leave unit 1 alone.
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, this.textureId);
        GLES20.glUniform1i(this.mainTexLocation, 1);
        GLES20.glActiveTexture(33984);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
        this.textureId = -1;
        this.mainTexLocation = -1;
    }
}
