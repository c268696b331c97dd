/*
 * Wraps a ConstraintLayout root and one FrameLayout container, both given to the constructor
 * without checks; getRoot returns the root, and no bind method looks views up by id.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogRateForStoreBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout container;

  public DialogRateForStoreBinding(ConstraintLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
