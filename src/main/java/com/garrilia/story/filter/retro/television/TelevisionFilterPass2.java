/*
 * Feeds a native shader program one extra image texture, picked according to strength from the
 * files under resPath. initUniformLocations finds the blendTexture sampler and uploads that image
 * once. onRender2 binds it to texture unit 1 on every frame, and onStart puts the texture id and
 * sampler location back to -1, as the constructor set them.
 */
package com.garrilia.story.filter.retro.television;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

/**
 * 电视滤镜
 * 有多个Pass。
 */
public final class TelevisionFilterPass2 extends GlFilter {

    /**
     * Passed with the path listing to takeRightImgRes to pick which image is loaded; it is final,
     * so the choice is fixed for this filter's life.
     */
    public final float strength;

    public final String resPath;

    public int blendTextureId;

    public int blendTextureLocation;

    public TelevisionFilterPass2(float strength, String resPath) {
        this.strength = strength;
        this.resPath = resPath;
        this.blendTextureId = -1;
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
        // A null or empty listing loads nothing, leaving blendTextureId at -1.
        if (paths != null && !paths.isEmpty()) {
            String imgPath = ZennovikFileUtilKt.takeRightImgRes(this.strength, paths);
            OpenGLTools tools = OpenGLTools.INSTANCE;
            this.blendTextureId = tools.loadBitmapTextureByPath(imgPath,  -1);
        }
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext paramRenderContext) {
        // GL_TEXTURE1 is made active and the image is bound to GL_TEXTURE_2D there. The sampler is
        // set to 1 to match that unit. GL_TEXTURE0 is then made active again so that binds made
        // after this method don't replace the image on unit 1.
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, this.blendTextureId);
        GLES20.glUniform1i(this.blendTextureLocation, 1);
        GLES20.glActiveTexture(33984);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
        this.blendTextureId = -1;
        this.blendTextureLocation = -1;
    }
}
