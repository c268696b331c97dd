/*
 * Supplies a native shader program with three image textures, each found by name among the files
 * under resPath. initUniformLocations looks up the inputImageTexture1 to 3 samplers and uploads
 * one image for each. onRender2 binds the three images to units 1, 2 and 3 on every frame, and
 * onStart returns all six ids and locations to -1.
 */
package com.garrilia.story.filter.texture;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class PhotoStyle2Filter extends GlFilter {

    public final String resPath;

    /**
     * Texture ids for the images looked up by the img1, img2 and img3 keys; each stays -1 until
     * loaded.
     */
    public int texture1Id;

    public int texture2Id;

    public int texture3Id;

    public int texture1Location;

    public int texture2Location;

    public int texture3Location;

    public PhotoStyle2Filter(String resPath) {
        this.resPath = resPath;
        this.texture1Id = -1;
        this.texture2Id = -1;
        this.texture3Id = -1;
        this.texture1Location = -1;
        this.texture2Location = -1;
        this.texture3Location = -1;
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    private native int createNativeProgram();

    @Override
    public final void initUniformLocations(int paramShaderProgram) {
        super.initUniformLocations(paramShaderProgram);
        this.texture1Location = GLES20.glGetUniformLocation(paramShaderProgram, "inputImageTexture1");
        this.texture2Location = GLES20.glGetUniformLocation(paramShaderProgram, "inputImageTexture2");
        this.texture3Location = GLES20.glGetUniformLocation(paramShaderProgram, "inputImageTexture3");
        List<String> imageList = ZennovikFileUtilKt.takeResChildPaths(this.resPath);
        // With a null or empty listing none of the three images is loaded and all ids stay -1. A
        // non-empty listing runs all three lookups, whatever findRightImgPath returns for each.
        if (imageList != null && !imageList.isEmpty()) {
            String imgPath1 = ZennovikFileUtilKt.findRightImgPath(imageList, "filter_texture_photo_style_2_img1");
            OpenGLTools tools = OpenGLTools.INSTANCE;
            this.texture1Id = tools.loadBitmapTextureByPath(imgPath1, -1);

            String imgPath2 = ZennovikFileUtilKt.findRightImgPath(imageList, "filter_texture_photo_style_2_img2");
            OpenGLTools tools2 = OpenGLTools.INSTANCE;
            this.texture2Id = tools2.loadBitmapTextureByPath(imgPath2, -1);

            String imgPath3 = ZennovikFileUtilKt.findRightImgPath(imageList, "filter_texture_photo_style_2_img3");
            OpenGLTools tools3 = OpenGLTools.INSTANCE;
            this.texture3Id = tools3.loadBitmapTextureByPath(imgPath3, -1);
        }

    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext paramRenderContext) {
        // Unit n holds texture n: GL_TEXTURE1, GL_TEXTURE2 and GL_TEXTURE3 each get their image on
        // GL_TEXTURE_2D, and each sampler is set to the matching unit number, 1, 2 or 3.
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, this.texture1Id);
        GLES20.glUniform1i(this.texture1Location, 1);
        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, this.texture2Id);
        GLES20.glUniform1i(this.texture2Location, 2);
        GLES20.glActiveTexture(33987);
        GLES20.glBindTexture(3553, this.texture3Id);
        GLES20.glUniform1i(this.texture3Location, 3);
        // GL_TEXTURE0 is made active again last, so binds made after this method don't replace any
        // of the three images.
        GLES20.glActiveTexture(33984);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
        this.texture1Id = -1;
        this.texture2Id = -1;
        this.texture3Id = -1;
        this.texture1Location = -1;
        this.texture2Location = -1;
        this.texture3Location = -1;
    }
}
