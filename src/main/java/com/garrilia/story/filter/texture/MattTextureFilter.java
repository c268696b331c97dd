/*
 * Gives a native shader program the first image found under resPath, plus the sizes it needs.
 * initUniformLocations looks up two uniform locations, uploads that image as a texture and reads
 * its width and height into blendTexSize. On every frame, onRender2 binds the texture to unit 1
 * and sends both the input frame's size and the image's size. onStart puts the id and both
 * locations back to -1.
 */
package com.garrilia.story.filter.texture;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class MattTextureFilter extends GlFilter {

    public final String resPath;

    public int textureId;

    public int blendTextureLocation;

    public int fullBlendTexSizeLocation;

    /**
     * Pixel size of the loaded image, read in initUniformLocations. It stays (0, 0) when no image
     * is found, and onStart does not reset it.
     */
    public final PointF blendTexSize;

    public MattTextureFilter(String resPath) {
        this.resPath = resPath;
        this.textureId = -1;
        this.blendTextureLocation = -1;
        this.fullBlendTexSizeLocation = -1;
        this.blendTexSize = new PointF(0.0F, 0.0F);
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    private native int createNativeProgram();

    @Override
    public final void initUniformLocations(int paramShaderProgram) {
        super.initUniformLocations(paramShaderProgram);
        this.fullBlendTexSizeLocation = GLES20.glGetUniformLocation(paramShaderProgram, "fullBlendTexSize");
        this.blendTextureLocation = GLES20.glGetUniformLocation(paramShaderProgram, "blendTexture");
        List<String> paths = ZennovikFileUtilKt.takeResChildPaths(this.resPath);
        // Only paths.get(0) is used, both for the texture and for the size; any other files in the
        // listing are ignored.
        if (paths != null && !paths.isEmpty()) {
            OpenGLTools tools = OpenGLTools.INSTANCE;
            this.textureId = tools.loadBitmapTextureByPath(paths.get(0), -1);
            // Only read the image size, the bitmap itself is not decoded
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(0),option);
            // For a 1080 x 1920 image this gives blendTexSize (1080, 1920), which is sent each
            // frame as the fullBlendTexSize vec2.
            this.blendTexSize.x = (float) option.outWidth;
            this.blendTexSize.y = (float) option.outHeight;
        }

    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext paramRenderContext) {
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, this.textureId);
        GLES20.glUniform1i(blendTextureLocation, 1);
        GLES20.glActiveTexture(33984);
        // baseTexWidthLoc and baseTexHeightLoc come from GlFilter. They are set as ints from the
        // current frame's size on every call, so a change in input size is picked up on the next
        // frame.
        GLES20.glUniform1i(this.baseTexWidthLoc, paramRenderContext.inputVideoFrame.width);
        GLES20.glUniform1i(this.baseTexHeightLoc, paramRenderContext.inputVideoFrame.height);
        GLES20.glUniform2fv(this.fullBlendTexSizeLocation, 1, new float[]{this.blendTexSize.x, this.blendTexSize.y}, 0);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
        this.textureId = -1;
        this.blendTextureLocation = -1;
        this.fullBlendTexSizeLocation = -1;
    }

}
