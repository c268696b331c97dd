/*
 * A BlurEffectBase subclass that adds only its shader program, built by a JNI native method; the
 * id goes straight to the base.
 */
package com.garrilia.story.filter.compose;

import renvolix.BlurEffectBase;

public final class BlurHorizontalFilter extends BlurEffectBase {


   public BlurHorizontalFilter(String id) {
      super(id);
   }

   @Override
   public int createProgram() {
      return createNativeProgram();
   }

   private native int createNativeProgram();
}
