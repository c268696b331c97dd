/*
 * A BlurEffectBase subclass adding only its program, built by a JNI native method; the id goes to
 * the base.
 */
package com.garrilia.story.filter.compose;

import renvolix.BlurEffectBase;

public final class BlurVerticalFilter extends BlurEffectBase {

   public BlurVerticalFilter(String id) {
      super(id);
   }

   @Override
   public int createProgram() {
      return createNativeProgram();
   }

   private native int createNativeProgram();
}
