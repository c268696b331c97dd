/*
 * Applies a lookup-table image, bound to unit 1, to each frame and uploads an alpha from the
 * config, or 1 when there is no config. initUniformLocations looks up the lutTexture and uniAlpha
 * uniforms and loads the table from the config's folder. Then, when lutPath is non-empty, it loads
 * again from lutParentPath, and that second id replaces the first. A JNI native method builds the
 * program.
 */
package com.garrilia.story.filter.common;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.filter.data.LUTConfig;

import renvolix.GlFilter;

import java.util.List;

/**
 * 基于查找表(LUT)贴图的滤镜
 */
public final class LookupTableFilter extends GlFilter {
   public final LUTConfig lutConfig;
   public final String lutPath;
   public final String lutParentPath;
   public int uniAlphaHandle;
   public int lutTextureId;
   public int lutTextureHandle;

   /**
    * mask 中置位的参数使用默认值 null
    */
   public LookupTableFilter(LUTConfig lutConfig, String lutPath, String lutParentPath, int mask){
      // Example: mask 5 (bits 1 and 4) keeps only lutPath, and mask 0 keeps all three arguments.
      this.lutConfig = (mask & 1) !=0? null :lutConfig;
      this.lutPath = (mask & 2) !=0? null :lutPath;
      this.lutParentPath = (mask & 4) !=0? null :lutParentPath;
      this.uniAlphaHandle = -1;
      this.lutTextureId = -1;
      this.lutTextureHandle = -1;
   }

   @Override
   public int createProgram() {
      return createNativeProgram();
   }

   @Override
   public void onStart() {
      uniAlphaHandle = -1;
      lutTextureId = -1;
   }

   @Override
   public void initUniformLocations(int programHandle) {
      super.initUniformLocations(programHandle);
      lutTextureHandle = GLES20.glGetUniformLocation(programHandle, "lutTexture");
      uniAlphaHandle = GLES20.glGetUniformLocation(programHandle, "uniAlpha");
      LUTConfig copy = lutConfig;
      if(copy!=null){
         List<String> resUrls = ZennovikFileUtilKt.takeResChildPaths(copy.getResParentPath());
         if(resUrls!=null && !resUrls.isEmpty()){
            // An empty image name skips the name search and takes the first file in the listing.
            boolean hasSpecifyNamePic = copy.getResImageName().length() != 0;
            String lutPath = hasSpecifyNamePic ? ZennovikFileUtilKt.findRightImgPath(resUrls, copy.getResImageName()) : resUrls.get(0);
            lutTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(lutPath, -1);
         }
      }
      // lutPath only switches this branch on. The texture is loaded from the first file under
      // lutParentPath and overwrites any id set from the config above.
      String tempUrl = lutPath;
      if(tempUrl!=null && tempUrl.length()>0) {
         List<String> urls = ZennovikFileUtilKt.takeResChildPaths(lutParentPath);
         if (urls != null && !urls.isEmpty()) {
            lutTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(urls.get(0), -1);
         }
      }
   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext c) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTextureId);
      GLES20.glUniform1i(lutTextureHandle, 1);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      // Without a config the alpha is fixed at 1.
      GLES20.glUniform1f(uniAlphaHandle, lutConfig == null ? 1F : lutConfig.getUniAlpha());
   }

   @Override
   public void onStop() {

   }

   private native int createNativeProgram();
}
