/*
 * Blends each frame with two images from one resource folder, and each image has its own blend
 * mode. A JNI native method builds the program. initUniformLocations looks up the two samplers,
 * the two modes and alphaFactor, and loads both images. onRender2 binds the images to units 1 and
 * 2 and uploads the config's modes and alpha every frame. Cleanup happens in onStart, not onStop:
 * onStart deletes the previous textures and clears the stored ids so the next initUniformLocations
 * reloads them.
 */
package com.garrilia.story.filter.common;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.filter.data.BlendEffect2Config;

import renvolix.GlFilter;

import java.util.List;

/**
 * 采用双贴图混合
 *
 */
public final class BlendEffect2Filter extends GlFilter {

   public final BlendEffect2Config blendConfig;

   public int alphaFactorHandle;
   public int blendMode1Handle;  /* 第一组贴图的混合模式*/
   public int blendMode2Handle;  /* 第二组贴图的混合模式*/
   /**
    * GL texture names of the two loaded images, -1 while not loaded.
    */
   public int blendTexture1Id;
   public int blendTexture2Id;
   public int blendImageTexture1Handle;
   public int blendImageTexture2Handle;

   public BlendEffect2Filter(BlendEffect2Config blendConfig) {
      this.blendConfig = blendConfig;
      this.alphaFactorHandle = -1;
      this.blendMode1Handle = -1;
      this.blendMode2Handle = -1;
      this.blendTexture1Id = -1;
      this.blendTexture2Id = -1;
      this.blendImageTexture1Handle = -1;
      this.blendImageTexture2Handle = -1;

   }

   @Override
   public void onStop() {

   }

   @Override
   public int createProgram() {
      return createNativeProgram();
   }

   @Override
   public void onStart() {
      // Runs when either image was loaded, and passes both names even if only one was loaded. It
      // comes before the ids are cleared, because afterwards the names would be lost.
      if (blendTexture1Id != -1 || blendTexture2Id != -1) {
         GLES20.glDeleteTextures(2, new int[]{blendTexture1Id, blendTexture2Id}, 0);
      }
      blendMode1Handle = -1;
      blendMode2Handle = -1;
      blendTexture1Id = -1;
      blendTexture2Id = -1;
      blendImageTexture1Handle = -1;
      blendImageTexture2Handle = -1;
   }

   @Override
   public void initUniformLocations(int programHandle) {
      super.initUniformLocations(programHandle);
      blendImageTexture1Handle = GLES20.glGetUniformLocation(programHandle, "blendImageTexture1");
      blendImageTexture2Handle = GLES20.glGetUniformLocation(programHandle, "blendImageTexture2");
      alphaFactorHandle = GLES20.glGetUniformLocation(programHandle, "alphaFactor");
      blendMode1Handle = GLES20.glGetUniformLocation(programHandle, "blendMode1");
      blendMode2Handle = GLES20.glGetUniformLocation(programHandle, "blendMode2");
      List<String> folderPath = ZennovikFileUtilKt.takeResChildPaths(blendConfig.getResParentPath());
      // Both images come from the same listing, each picked by its own configured name. A null or
      // empty listing leaves both ids at -1.
      if(folderPath!=null && !folderPath.isEmpty()){
         String blendImageName1 = ZennovikFileUtilKt.findRightImgPath(folderPath, blendConfig.getResImageName1());
         blendTexture1Id = OpenGLTools.INSTANCE.loadBitmapTextureByPath(blendImageName1, -1);
         String blendImageName2 = ZennovikFileUtilKt.findRightImgPath(folderPath, blendConfig.getResImageName2());
         blendTexture2Id = OpenGLTools.INSTANCE.loadBitmapTextureByPath(blendImageName2, -1);
      }
   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext c) {
      // Image 1 goes to unit 1 and image 2 to unit 2, and each sampler value must equal its unit
      // number. Unit 0 is made active again before the scalar uniforms are set.
      GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blendTexture1Id);
      GLES20.glUniform1i(blendImageTexture1Handle, 1);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blendTexture2Id);
      GLES20.glUniform1i(blendImageTexture2Handle, 2);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glUniform1i(blendMode1Handle, blendConfig.getBlendMode1());
      GLES20.glUniform1i(blendMode2Handle, blendConfig.getBlendMode2());
      GLES20.glUniform1f(alphaFactorHandle, blendConfig.getAlphaFactor());
   }

   private native int createNativeProgram();
}
