/*
 * Holds a ConstraintLayout root plus an ImageView and a plain View, all supplied through the
 * constructor; getRoot returns the root, and no lookup by id happens here.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPromotionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final View view;

  public DialogPromotionBinding(ConstraintLayout rootView, ImageView imageView,
      View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.view = view;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
