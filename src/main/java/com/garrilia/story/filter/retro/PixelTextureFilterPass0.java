/*
 * Supplies a sticker image and its pixel size to a natively built shader program.
 * initUniformLocations finds the "inputStickerTexture" sampler and the "iStickerResolution" vec2,
 * then, if the resource directory lists child paths, loads the image matched by
 * filter_texture_pixel_img and reads its dimensions. onRender2 binds the texture and uploads the
 * size each frame, and onStop deletes the texture. onStart clears the ids, so initUniformLocations
 * must run after it to give onRender2 real values.
 */
package com.garrilia.story.filter.retro;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class PixelTextureFilterPass0 extends GlFilter {

    public final String resourceDir;

    public int stickerTextureId;

    public int stickerTextureLocation;
    public int stickerResolutionLocation;
    /**
     * Stays (0, 0) until an image is found, and the one object is reused with only its fields
     * updated.
     */
    public final PointF stickerResolution;


    public PixelTextureFilterPass0(String str) {
        this.resourceDir = str;
        this.stickerTextureId = -1;
        this.stickerTextureLocation = -1;
        this.stickerResolutionLocation = -1;
        this.stickerResolution = new PointF(0.0f, 0.0f);
    }

    @Override
    public final void onStart() {
        this.stickerTextureId = -1;
        this.stickerTextureLocation = -1;
        this.stickerResolutionLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext context) {
        // The sticker goes on GL_TEXTURE1 (33985) to match the sampler value 1, then GL_TEXTURE0
        // (33984) is made active again.
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, this.stickerTextureId);
        GLES20.glUniform1i(this.stickerTextureLocation, 1);
        GLES20.glActiveTexture(33984);
        // Copies the size into a new two-float array, so a 512x256 image uploads {512, 256}.
        GLES20.glUniform2fv(this.stickerResolutionLocation, 1, new float[]{this.stickerResolution.x, this.stickerResolution.y}, 0);
    }

    @Override
    public final void onStop() {
        // The guard keeps -1 away from glDeleteTextures, and the reset makes a second onStop do
        // nothing.
        if (this.stickerTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.stickerTextureId}, 0);
            this.stickerTextureId = -1;
        }
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int programObj) {
        super.initUniformLocations(programObj);
        this.stickerResolutionLocation = GLES20.glGetUniformLocation(programObj, "iStickerResolution");
        this.stickerTextureLocation = GLES20.glGetUniformLocation(programObj, "inputStickerTexture");
        List<String> takeResChildPaths = ZennovikFileUtilKt.takeResChildPaths(this.resourceDir);
        if (takeResChildPaths == null || takeResChildPaths.isEmpty()) {
            return;
        }
        String findRightImgPath = ZennovikFileUtilKt.findRightImgPath(takeResChildPaths, "filter_texture_pixel_img");
        this.stickerTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(findRightImgPath, -1);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, which fills outWidth and outHeight without decoding pixels; if
        // the file can't be decoded both are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(findRightImgPath, options);
        this.stickerResolution.x = (float) options.outWidth;
        this.stickerResolution.y = (float) options.outHeight;
    }

    private native int createNativeProgram();
}
