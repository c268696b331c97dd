/*
 * Holds a ConstraintLayout root and a LifecycleLottieView, both stored as given by the
 * constructor; getRoot returns the root, and this class does no lookup of views by id.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.LifecycleLottieView;

public final class FragmentFreeLottieBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LifecycleLottieView lottieView;

  public FragmentFreeLottieBinding(ConstraintLayout rootView,
      LifecycleLottieView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
