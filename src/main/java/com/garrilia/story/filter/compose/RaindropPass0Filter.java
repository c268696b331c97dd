/*
 * A GlFilter that supplies only its shader program, built by a JNI native method. Its start,
 * render and stop hooks are empty, so it sets no uniforms or textures of its own.
 */
package com.garrilia.story.filter.compose;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

/**
 * 雨滴效果的第0个pass的程序
 */
public final class RaindropPass0Filter extends GlFilter {

   private native int createNativeProgram();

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

}
