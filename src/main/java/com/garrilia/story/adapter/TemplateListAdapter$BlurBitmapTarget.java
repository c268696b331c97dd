package com.garrilia.story.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrilia.story.base.utils.BitmapUtil;

public final class TemplateListAdapter$BlurBitmapTarget extends CustomTarget<Bitmap> {
   final View view;

   TemplateListAdapter$BlurBitmapTarget(View view) {
      super();
      this.view = view;
   }

   @Override
   public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      Bitmap blurred = BitmapUtil.INSTANCE.fastBlur(this.view.getContext(), resource, 25);
      this.view.setBackground(new BitmapDrawable(blurred));
   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
   }
}
