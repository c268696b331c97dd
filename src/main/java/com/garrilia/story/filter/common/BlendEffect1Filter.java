/*
 * Blends each frame with one image from the config's resource folder. A JNI native method builds
 * the shader program. initUniformLocations finds the blendTexture, alphaFactor and blendMode
 * uniforms and loads the image, and onRender2 relies on that: it binds the stored texture to unit
 * 7 and uploads the config's mode and alpha every frame. onStop deletes the texture, and onStart
 * clears its id and two handles for the next run.
 */
package com.garrilia.story.filter.common;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.filter.data.BlendEffect1Config;

import renvolix.GlFilter;

import java.util.List;

public final class BlendEffect1Filter extends GlFilter {

   public final BlendEffect1Config blendConfig;

   /**
    * -1 is what glGetUniformLocation returns for a name the program lacks, and GL ignores uploads
    * to location -1.
    */
   public int alphaFactorHandle;
   public int blendModeHandle;
   /**
    * 加载进来的效果素材图的纹理 id
    */
   public int blendTextureId;
   public int blendTextureHandle;

   public BlendEffect1Filter(BlendEffect1Config blendConfig) {
      this.blendConfig = blendConfig;
      this.alphaFactorHandle = -1;
      this.blendModeHandle = -1;
      this.blendTextureId = -1;
      this.blendTextureHandle = -1;
   }

   @Override
   public void onStop() {
      // Only a loaded texture is deleted, and the id goes back to -1 so a second onStop deletes
      // nothing.
      if (blendTextureId != -1) {
         GLES20.glDeleteTextures(1, new int[]{blendTextureId}, 0);
         blendTextureId = -1;
      }
   }

   @Override
   public int createProgram() {
      return createNativeProgram();
   }

   @Override
   public void onStart() {
      blendModeHandle = -1;
      alphaFactorHandle = -1;
      blendTextureId = -1;
   }

   @Override
   public void initUniformLocations(int programHandle) {
      super.initUniformLocations(programHandle);
      blendTextureHandle = GLES20.glGetUniformLocation(programHandle, "blendTexture");
      alphaFactorHandle = GLES20.glGetUniformLocation(programHandle, "alphaFactor");
      blendModeHandle = GLES20.glGetUniformLocation(programHandle, "blendMode");
      List<String> resPaths = ZennovikFileUtilKt.takeResChildPaths(blendConfig.getResParentPath());
      // A null or empty listing loads nothing, so blendTextureId keeps its -1.
      if(resPaths!=null && !resPaths.isEmpty()){
         String resPath = ZennovikFileUtilKt.findRightImgPath(resPaths, blendConfig.getResImageName());
         blendTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(resPath, -1);
      }
   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext c) {
      // The sampler value 7 must match GL_TEXTURE7.
      GLES20.glActiveTexture(GLES20.GL_TEXTURE7);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blendTextureId);
      GLES20.glUniform1i(blendTextureHandle, 7);
      // Unit 0 is made active again so later binds in the frame don't replace the image on unit 7.
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glUniform1i(blendModeHandle, blendConfig.getBlendMode());
      GLES20.glUniform1f(alphaFactorHandle, blendConfig.getAlphaFactor());
   }

   private native int createNativeProgram();
}
