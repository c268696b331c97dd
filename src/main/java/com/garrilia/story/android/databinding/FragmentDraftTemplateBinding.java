package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;

/**
 * The root is a NestedScrollView, and the constructor stores the exception layout and recycler
 * view as given, without checking either for null.
 */
public final class FragmentDraftTemplateBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ExceptionLayout exceptionLayout;

  public final RecyclerView recyclerView;

  public FragmentDraftTemplateBinding(NestedScrollView rootView,
      ExceptionLayout exceptionLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.exceptionLayout = exceptionLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
