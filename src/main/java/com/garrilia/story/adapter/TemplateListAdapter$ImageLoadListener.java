package com.garrilia.story.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class TemplateListAdapter$ImageLoadListener implements RequestListener<Drawable> {
   final ImageView imageView;
   final View placeholderView;

   TemplateListAdapter$ImageLoadListener(ImageView imageView, View placeholderView) {
      this.imageView = imageView;
      this.placeholderView = placeholderView;
   }

   @Override
   public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
      return false;
   }

   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      this.placeholderView.setVisibility(View.GONE);
      return false;
   }
}
