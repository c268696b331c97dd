/*
 * Blends the input frame with the first image in a resource folder. The shader gets the frame's
 * size and the image's pixel size so it can place the image. The constructor fixes the blend mode
 * from the effect name. initUniformLocations looks up the uniforms, loads the image as a texture
 * and reads its size from the file header. onRender2 binds the texture and uploads both sizes and
 * the mode every frame. A JNI native method builds the program.
 */
package com.garrilia.story.filter.common;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;
import renvolix.StringUtils3;

import java.util.List;

/**
 * 将输入画面与对应的图像素材进行混合的滤镜, 混合模式由效果名决定.
 *
 */
public final class CenterCropFilter extends GlFilter {

   public final String resPath;
   public int fullBlendTexSizeHandle;
   public int blendModeHandle;
   public int blendTextureId;
   public int mainTexHandle;
   /**
    * 素材图的尺寸, 直接传入像素值
    */
   public final PointF fullSize;
   public final int blendMode;

   public CenterCropFilter(String fxName, String resPath) {
      this.resPath = resPath;
      this.fullBlendTexSizeHandle = -1;
      this.blendModeHandle = -1;
      this.blendTextureId = -1;
      this.mainTexHandle = -1;
      // The size stays 0 by 0 when no image is found, and the shader then receives a zero size.
      this.fullSize = new PointF(0.0F,0.0F);
      boolean isH5 = kotlin.jvm.internal.Intrinsics.areEqual(fxName, "LowPixel1") || kotlin.jvm.internal.Intrinsics.areEqual(fxName, "LowPixel2");
      boolean isMagazine = kotlin.jvm.internal.Intrinsics.areEqual(fxName, "Magazine");
      boolean isAlphaFilter = kotlin.jvm.internal.Intrinsics.areEqual(fxName, "PlasticCover1")
              || kotlin.jvm.internal.Intrinsics.areEqual(fxName, "PlasticCover2") || kotlin.jvm.internal.Intrinsics.areEqual(fxName, "KinkMark")
              || kotlin.jvm.internal.Intrinsics.areEqual(fxName, "PlaidPaper1") || kotlin.jvm.internal.Intrinsics.areEqual(fxName, "PlaidPaper2")
              || kotlin.jvm.internal.Intrinsics.areEqual(fxName, "LeakNoise");
      // Only the six names tested in isAlphaFilter get mode 2. Everything else gets mode 1, for
      // example "KinkMark" → 2, "Magazine" → 1, and any unlisted name → 1.
      this.blendMode = isH5 || isMagazine ? 1 : isAlphaFilter ? 2 : 1;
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
      fullBlendTexSizeHandle = -1;
      blendModeHandle = -1;
      blendTextureId = -1;
   }

   @Override
   public void initUniformLocations(int programHandle) {
      super.initUniformLocations(programHandle);
      mainTexHandle = GLES20.glGetUniformLocation(programHandle, "_MainTex");
      fullBlendTexSizeHandle = GLES20.glGetUniformLocation(programHandle, "fullBlendTexSize");
      blendModeHandle = GLES20.glGetUniformLocation(programHandle, "blendMode");
      List<String> resPaths = ZennovikFileUtilKt.takeResChildPaths(resPath);
      if(resPaths!=null && !resPaths.isEmpty()){
         // Only the first path in the listing is used, so the listing's order decides the image.
         blendTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(resPaths.get(0), -1);
         BitmapFactory.Options opts = new BitmapFactory.Options();
         // inJustDecodeBounds makes decodeFile read only the header and fill outWidth and
         // outHeight without building a bitmap. A file that can't be decoded reports -1 for both.
         opts.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(resPaths.get(0), opts);
         fullSize.x = opts.outWidth;
         fullSize.y = opts.outHeight;
      }
   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext c) {
      // The image is bound to unit 16, or to the last unit the device has if that is lower,
      // and the _MainTex sampler gets the same unit to match.
      int[] maxUnits = new int[1];
      GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_IMAGE_UNITS, maxUnits, 0);
      // For example, a device reporting 16 units uses unit 15, and one reporting 32 uses unit 16.
      int unit = Math.min(16, maxUnits[0] - 1);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, blendTextureId);
      GLES20.glUniform1i(mainTexHandle, unit);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      //传入输入帧的尺寸
      GLES20.glUniform1i(baseTexWidthLoc, c.inputVideoFrame.width);
      GLES20.glUniform1i(baseTexHeightLoc, c.inputVideoFrame.height);
      GLES20.glUniform2fv(fullBlendTexSizeHandle, 1, new float[]{fullSize.x, fullSize.y}, 0);
      GLES20.glUniform1i(blendModeHandle, blendMode);
   }

   private native int createNativeProgram();

}
