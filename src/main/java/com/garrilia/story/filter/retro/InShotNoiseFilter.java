/*
 * Binds a noise image as a second texture for a natively built shader program.
 * initUniformLocations finds the "noiseTexture" sampler and, when the resource directory lists
 * child paths, loads the image chosen by the name filter_retro_in_shot_noise. onRender2 binds it
 * each frame, and onStart deletes any earlier texture and resets both ids.
 */
package com.garrilia.story.filter.retro;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class InShotNoiseFilter extends GlFilter {

    public final String resourceDir;

    public int noiseTextureId;
    public int noiseTextureLocation;

    public InShotNoiseFilter(String str) {
        this.resourceDir = str;
        this.noiseTextureId = -1;
        this.noiseTextureLocation = -1;
    }

    @Override
    public final void onStart() {
        // -1 means no texture is held, so only a real texture id is passed to glDeleteTextures.
        if (this.noiseTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.noiseTextureId}, 0);
        }
        this.noiseTextureId = -1;
        this.noiseTextureLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext context) {
        // 33985 is GL_TEXTURE1, matching the sampler value 1 set below, and the active unit is put
        // back to GL_TEXTURE0 (33984) so later binds land on unit 0.
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, this.noiseTextureId);
        GLES20.glUniform1i(this.noiseTextureLocation, 1);
        GLES20.glActiveTexture(33984);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int programIndex) {
        super.initUniformLocations(programIndex);
        this.noiseTextureLocation = GLES20.glGetUniformLocation(programIndex, "noiseTexture");
        List<String> takeResChildPaths = ZennovikFileUtilKt.takeResChildPaths(this.resourceDir);
        // With a null or empty listing no image is loaded, though the sampler location found above
        // is still kept.
        if (takeResChildPaths == null || takeResChildPaths.isEmpty()) {
            return;
        }
        this.noiseTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(ZennovikFileUtilKt.findRightImgPath(takeResChildPaths, "filter_retro_in_shot_noise"), -1);
    }

    private native int createNativeProgram();
}
