/*
 * Selects a split-screen layout for a native GL shader. The constructor maps an effect name to an
 * integer split type. initUniformLocations looks up the shader's splitType uniform, and each
 * onRender2 call uploads the stored type to it. onStart clears the location so that it is looked
 * up again.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;
import renvolix.StringUtils3;

public final class SplitScreenFilter extends GlFilter {
   public int splitTypeLocation = -1;
   public final int splitType;

   public SplitScreenFilter(String effectName) {
      super();
      // The default is 1, so "multiScreen2", null and any unrecognised name all give 1.
      // multiScreen3 gives 2, multiScreen4 gives 3, multiScreen6 gives 4, multiScreen9 gives 5,
      // SS6 gives 6 and SS7 gives 7.
      int type = 1;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(effectName, "multiScreen2")) {
         if (kotlin.jvm.internal.Intrinsics.areEqual(effectName, "multiScreen3")) {
            type = 2;
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(effectName, "multiScreen4")) {
            type = 3;
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(effectName, "multiScreen6")) {
            type = 4;
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(effectName, "multiScreen9")) {
            type = 5;
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(effectName, "SS6")) {
            type = 6;
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(effectName, "SS7")) {
            type = 7;
         }
      }

      this.splitType = type;
   }

   private native int createNativeProgram();

   @Override
   public int createProgram() {
      return this.createNativeProgram();
   }

   @Override
   public void initUniformLocations(int programId) {
      super.initUniformLocations(programId);
      this.splitTypeLocation = GLES20.glGetUniformLocation(programId, "splitType");
   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext context) {
      // While the location is still -1, GL silently ignores this upload.
      GLES20.glUniform1i(this.splitTypeLocation, this.splitType);
   }

   @Override
   public void onStart() {
      this.splitTypeLocation = -1;
   }

   @Override
   public void onStop() {
   }
}
