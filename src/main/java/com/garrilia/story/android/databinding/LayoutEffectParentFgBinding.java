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
 * The effect panel's views: its loading state, the close and confirm buttons, the pages and their
 * tabs.
 */
public final class LayoutEffectParentFgBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ExceptionLayout loadingView;

  public final ImageView ivClose;

  public final ImageView ivConfirm;

  public final CustomViewPager viewPager;

  public final TabLayout tabLayout;

  public LayoutEffectParentFgBinding(ConstraintLayout rootView, ExceptionLayout loadingView,
      ImageView ivClose, ImageView ivConfirm, CustomViewPager viewPager,
      RelativeLayout menuContainer, TabLayout tabLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
