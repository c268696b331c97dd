/*
 * Holds a FrameLayout root and a RecyclerView supplied by the constructor; getRoot returns the
 * FrameLayout, and this class has no bind method to find views by id.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchSuggestBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public FragmentSearchSuggestBinding(FrameLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
