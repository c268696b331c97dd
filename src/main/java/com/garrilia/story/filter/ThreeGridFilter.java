/*
 * Passes a two-way direction flag to a native GL shader. The constructor fixes the flag from the
 * effect name, initUniformLocations finds the direction uniform, and onRender2 uploads the flag on
 * each frame.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;
import renvolix.StringUtils3;

public final class ThreeGridFilter extends GlFilter {
   public int directionLocation = -1;
   public final int direction;

   public ThreeGridFilter(String effectName) {
      super();
      int value;
      // Only "TG2" gives 1; every other name, including null, gives 0.
      if (kotlin.jvm.internal.Intrinsics.areEqual(effectName, "TG2")) {
         value = 1;
      } else {
         value = 0;
      }

      this.direction = value;
   }

   private native int createNativeProgram();

   @Override
   public int createProgram() {
      return this.createNativeProgram();
   }

   @Override
   public void initUniformLocations(int programId) {
      super.initUniformLocations(programId);
      this.directionLocation = GLES20.glGetUniformLocation(programId, "direction");
   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext context) {
      GLES20.glUniform1i(this.directionLocation, this.direction);
   }

   @Override
   public void onStart() {
      // Forces a fresh lookup; while the location is -1, GL ignores the upload.
      this.directionLocation = -1;
   }

   @Override
   public void onStop() {
   }
}
