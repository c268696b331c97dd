/*
 * Adds a noise texture on unit 1 to the GlFilter base pass, whose shader program comes from the
 * native library. initUniformLocations resolves the "inputImageTexture2" sampler and loads the
 * noise image from the resource directory, and onRender2 binds that image each frame and passes
 * the input frame's width and height to the base class's size uniforms.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class XSignalFilter extends GlFilter {
    public XSignalFilter(String path){
        resPath = path;
        noiseTextureId = -1;
        // -1 marks both the texture and the sampler location as not set yet.
        noiseSamplerHandle = -1;
    }
    public final String resPath;

    public int noiseTextureId;
    public int noiseSamplerHandle;

    private native int createNativeProgram();

    @Override
    public int createProgram() {
        return createNativeProgram();
    }

    @Override
    public void initUniformLocations(int program) {
        super.initUniformLocations(program);
        this.noiseSamplerHandle = GLES20.glGetUniformLocation(program, "inputImageTexture2");

        List<String> list = ZennovikFileUtilKt.takeResChildPaths(resPath);
        // The noise image is loaded only when the resource list is non-null and non-empty;
        // otherwise noiseTextureId keeps its previous value.
        if (list != null && !list.isEmpty()){
            // This local shadows the resPath field and holds the image path picked from the list.
            var resPath = ZennovikFileUtilKt.findRightImgPath(list,"filter_dynamic_x_signal_noise");
            noiseTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(resPath,-1);
        }

    }

    @Override
    public void onStart() {
        noiseTextureId = -1;
        noiseSamplerHandle = -1;
    }

    @Override
    public void onRender2(NvsCustomVideoFx.RenderContext rc) {
        // Binds the noise texture to unit 1 and points the sampler there, then makes unit 0 the
        // active unit again before returning.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, noiseTextureId);
        GLES20.glUniform1i(noiseSamplerHandle, 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // baseTexWidthLoc and baseTexHeightLoc are locations held by GlFilter, filled here with
        // this frame's input size in pixels.
        GLES20.glUniform1i(this.baseTexWidthLoc, rc.inputVideoFrame.width);
        GLES20.glUniform1i(this.baseTexHeightLoc, rc.inputVideoFrame.height);
    }

    @Override
    public void onStop() {
    }
}
