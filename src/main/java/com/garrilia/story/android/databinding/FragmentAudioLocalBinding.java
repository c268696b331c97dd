/*
 * Holds a ConstraintLayout root and its RecyclerView; getRoot returns the root. Building a binding
 * from an inflated view is handed off to renvolix.AudioLocalBinding.BINDING_FACTORY, and the
 * result is cast back to this type.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAudioLocalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public FragmentAudioLocalBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // The generated bind: its binder looks up each required child view.
  public static FragmentAudioLocalBinding bind(View rootView) {
    // The cast throws ClassCastException if the factory returns an object of any other type.
    return (FragmentAudioLocalBinding) renvolix.AudioLocalBinding.BINDING_FACTORY.invoke(rootView);
  }
}
