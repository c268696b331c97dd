package com.veltatix.myvideo.view.editview;

import com.veltatix.myvideo.bean.EffectResource;

import renvolix.ParamFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ApplyCallback extends Lambda implements ParamFunction {
   final EditAnimationView editView;
   final EffectResource effect;

   ApplyCallback(EditAnimationView editView, EffectResource effect) {
      super(1);
      this.editView = editView;
      this.effect = effect;
   }

   public final void onResult(boolean done) {
      if (done) {
         EditAnimationView.selectItemOf(this.editView, this.effect);
      }
   }

   @Override
   public Object invoke(Object done) {
      onResult((Boolean) done);
      return Unit.INSTANCE;
   }
}
