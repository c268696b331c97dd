package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;
import com.google.android.material.tabs.TabLayout;
import com.veltatix.base.view.CustomViewPager;

/**
 * The transition panel's views: its loading state, the confirm button, the pages and their tabs.
 */
public final class LayoutTransitionParentFgBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ExceptionLayout loadingView;

  public final ImageView actionView;

  public final CustomViewPager primaryContent;

  public final TabLayout secondaryContent;

  public LayoutTransitionParentFgBinding(ConstraintLayout rootView, ExceptionLayout loadingView,
      ImageView actionView, CustomViewPager primaryContent, RelativeLayout menuContainer,
      TabLayout secondaryContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.actionView = actionView;
    this.primaryContent = primaryContent;
    this.secondaryContent = secondaryContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
