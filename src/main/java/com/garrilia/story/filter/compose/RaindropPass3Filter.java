/*
 * A GlFilter that supplies only its shader program, built by a JNI native method. Its start,
 * render and stop hooks are empty, so it binds nothing and sets no uniforms itself.
 */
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
   public void onStart() {

   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext context) {

   }

   @Override
   public void onStop() {

   }

   private native int createNativeProgram();
}
