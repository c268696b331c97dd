/*
 * Overlays a corner image chosen for an aspect ratio. initUniformLocations lists the files in
 * imageDirPath, picks the one that matches cornerRatio, loads it as a GL texture and finds the
 * _MainTex sampler. onRender2 then binds that texture on unit 1 every frame. onStart resets both
 * ids to -1, so they are set again by the next initUniformLocations.
 */
package com.garrilia.story.filter.basic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class BlackCornerFilter extends GlFilter {
   public final float cornerRatio;
   public final String imageDirPath;
   public int textureId;
   public int mainTexLocation;

   public BlackCornerFilter(float cornerRatio, String imageDirPath) {
      super();
      this.cornerRatio = cornerRatio;
      this.imageDirPath = imageDirPath;
      this.textureId = -1;
      this.mainTexLocation = -1;
   }

   private native int createNativeProgram();

   @Override
   public int createProgram() {
      return this.createNativeProgram();
   }

   @Override
   public void initUniformLocations(int programId) {
      super.initUniformLocations(programId);
      this.mainTexLocation = GLES20.glGetUniformLocation(programId, "_MainTex");
      List<String> paths = ZennovikFileUtilKt.takeResChildPaths(this.imageDirPath);
      // When no files are found, no texture is loaded and textureId stays -1.
      if (paths != null && !paths.isEmpty()) {
         String imagePath = ZennovikFileUtilKt.takeRightImgRes(this.cornerRatio, paths);
         this.textureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(imagePath, -1);
      }

   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext context) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
      GLES20.glBindTexture(3553, this.textureId);
      GLES20.glUniform1i(this.mainTexLocation, 1);
      // Switching back to unit 0 keeps later binds from replacing the corner texture on unit 1.
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
   }

   @Override
   public void onStart() {
      this.textureId = -1;
      this.mainTexLocation = -1;
   }

   @Override
   public void onStop() {
   }
}
