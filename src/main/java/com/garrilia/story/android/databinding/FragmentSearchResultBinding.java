/*
 * Holds a ConstraintLayout root, a Container and a SmartRefreshLayout; getRoot returns the root.
 * bind hands all lookup to renvolix.FragmentSearchResultBindingFactory.INSTANCE and casts what it
 * returns, so the factory must produce this exact type.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import im.ene.toro.widget.Container;

public final class FragmentSearchResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Container container;

  public final SmartRefreshLayout refreshLayout;

  public FragmentSearchResultBinding(ConstraintLayout rootView,
      Container container, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // The generated bind: its binder looks up each required child view.
  public static FragmentSearchResultBinding bind(View rootView) {
    // The cast throws ClassCastException if the factory returns any other type; a null result
    // passes through the cast unchanged.
    return (FragmentSearchResultBinding) renvolix.FragmentSearchResultBindingFactory.INSTANCE.invoke(rootView);
  }
}
