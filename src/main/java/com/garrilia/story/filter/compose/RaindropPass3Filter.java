package com.garrilia.story.filter.compose;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

/**
 * 雨滴效果的第3个pass的程序
 */
public final class RaindropPass3Filter extends GlFilter {

   @Override
   public int createProgram() {
      return createNativeProgram();
   }

   @Override
   public void resetHandles() {

   }

   @Override
   public void setUniforms(NvsCustomVideoFx.RenderContext context) {

   }

   @Override
   public void afterDraw() {

   }

   private native int createNativeProgram();
}
