/*
 * Wraps a natively built GL shader program as a filter with no uniforms of its own; its render,
 * start and stop hooks are all empty.
 */
package com.garrilia.story.filter.basic;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class ExposureReduceFilter extends GlFilter {
   public ExposureReduceFilter() {
      super();
   }

   private native int createNativeProgram();

   @Override
   public int createProgram() {
      return this.createNativeProgram();
   }

   @Override
   public void onRender2(NvsCustomVideoFx.RenderContext context) {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }
}
