/*
 * Adds a mask texture on unit 1 to the GlFilter base pass, using a shader program from the native
 * library. initUniformLocations resolves the "_MainTex" sampler and loads a mask image chosen from
 * the resource directory by strength; onRender2 binds that mask each frame.
 */
package com.garrilia.story.filter.dynamic.magic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class MagicWordsFilterPass0 extends GlFilter {
    public MagicWordsFilterPass0(float strength,String path){
        super();
        this.strength = strength;
        resPath = path;
        maskTextureId = -1;
        mainTexSamplerHandle = -1;
    }
    public final String resPath;
    public final float strength;
    public int maskTextureId;
    public int mainTexSamplerHandle;



    @Override
    public int createProgram() {
        return  createNativeProgram();
    }

    private native int createNativeProgram();

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        this.mainTexSamplerHandle = GLES20.glGetUniformLocation(program, "_MainTex");
        List<String> list = ZennovikFileUtilKt.takeResChildPaths(resPath);
        if (list != null && !list.isEmpty()){
            // Which image is taken from the list depends on strength, which is fixed at
            // construction; with an empty or null list no mask is loaded and maskTextureId keeps
            // its value.
            var resPath = ZennovikFileUtilKt.takeRightImgRes(strength,list);
            maskTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(resPath,-1);
        }

    }

    @Override
    public void onStart() {
        maskTextureId = -1;
        mainTexSamplerHandle = -1;
    }

    @Override
    public void onRender2(NvsCustomVideoFx.RenderContext rc) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTextureId);
        // The "_MainTex" sampler is pointed at unit 1, where the mask is bound, and unit 0 is left
        // active on return.
        GLES20.glUniform1i(mainTexSamplerHandle, 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void onStop() {
    }


}
