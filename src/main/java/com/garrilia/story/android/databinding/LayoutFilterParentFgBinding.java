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
 * The filter panel's views: its loading state, the confirm button, the pages and their tabs.
 */
public final class LayoutFilterParentFgBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ExceptionLayout loadingView;

  public final ImageView ivClose;

  public final CustomViewPager viewPager;

  public final TabLayout tabLayout;

  public LayoutFilterParentFgBinding(ConstraintLayout rootView, ExceptionLayout loadingView,
      ImageView ivClose, CustomViewPager viewPager, RelativeLayout menuContainer,
      TabLayout tabLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
