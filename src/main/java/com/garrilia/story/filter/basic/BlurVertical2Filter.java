/*
 * Feeds a native blur shader its step size and the input frame's pixel size on each frame. The
 * step uniform location is found in initUniformLocations and cleared in onStart.
 */
package com.garrilia.story.filter.basic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class BlurVertical2Filter extends GlFilter {
   public int stepSizeLocation;

   public BlurVertical2Filter() {
      super();
      this.stepSizeLocation = -1;
   }

   private native int createNativeProgram();

   @Override
   public int createProgram() {
      return this.createNativeProgram();
   }

   @Override
   public void initUniformLocations(int programId) {
      super.initUniformLocations(programId);
      this.stepSizeLocation = GLES20.glGetUniformLocation(programId, "stepSize");
   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext context) {
      // The step size is fixed at 0.8. The width and height go to locations held by GlFilter, as
      // integers taken from the input frame.
      GLES20.glUniform1f(this.stepSizeLocation, 0.8F);
      GLES20.glUniform1i(this.baseTexWidthLoc, context.inputVideoFrame.width);
      GLES20.glUniform1i(this.baseTexHeightLoc, context.inputVideoFrame.height);
   }

   @Override
   public void onStart() {
      this.stepSizeLocation = -1;
   }

   @Override
   public void onStop() {
   }
}
