/*
 * Blends an image texture over the frame with a natively built shader. During the uniform lookup
 * it also loads the image matched by "filter_scanning_light_bar" from the resource directory into
 * a GL texture. On each frame it binds that texture to unit 16 and sets a fixed blend size, mode
 * and alpha.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class FrameBlendFilter extends GlFilter {
    public final String resourceDir;

    /**
     * GL name of the loaded image texture, or -1 while none has been loaded.
     */
    public int textureId = -1;

    public int mainTexLocation = -1;

    public int fullBlendTexSizeLocation = -1;

    public int blendModeLocation = -1;

    public int alphaFactorLocation = -1;

    public FrameBlendFilter(String resourceDir) {
        this.resourceDir = resourceDir;
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        List<String> paths = ZennovikFileUtilKt.takeResChildPaths(this.resourceDir);
        if (paths != null && !paths.isEmpty()) {
            String path = ZennovikFileUtilKt.findRightImgPath(paths, "filter_scanning_light_bar");
            // A repeated lookup would otherwise leave the earlier texture allocated on the GPU, so
            // it is deleted before the replacement loads; with no paths found the old texture is
            // kept as it is.
            if (this.textureId != -1) {
                GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            }
            this.textureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(path, -1);
        }
        mainTexLocation = GLES20.glGetUniformLocation(program, "_MainTex");
        fullBlendTexSizeLocation = GLES20.glGetUniformLocation(program, "fullBlendTexSize");
        blendModeLocation = GLES20.glGetUniformLocation(program, "blendMode");
        alphaFactorLocation = GLES20.glGetUniformLocation(program, "alphaFactor");
    }

    @Override
    public final void onStart() {
        mainTexLocation = -1;
        fullBlendTexSizeLocation = -1;
        blendModeLocation = -1;
        alphaFactorLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // The image is bound on unit 16 and the sampler is told to read unit 16; the active unit
        // is then set back to 0 so later texture binds target unit 0 again.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE16);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        GLES20.glUniform1i(mainTexLocation, 16);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        long duration = (renderContext.effectTime - renderContext.effectStartTime) / 1000;
        // The size 300 by 300, mode 21 and alpha 1 are passed unchanged on every frame.
        GLES20.glUniform2f(fullBlendTexSizeLocation, 300.0F, 300.0F);
        GLES20.glUniform1i(blendModeLocation, 21);
        GLES20.glUniform1f(alphaFactorLocation, 1.0F);
    }

    @Override
    public final void onStop() {
    }

    private final native int createNativeProgram();
}
