package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.NoScrollViewPager;

/**
 * The music screen's views: the back button, the three tabs (network music, local video, local
 * audio) or the single tab, and the pager that shows their pages.
 */
public final class ActivityMusicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout tabContainer;

  public final LinearLayout singleTabContainer;

  public final ImageView actionView;

  public final TextView firstTab;

  public final TextView secondTab;

  public final TextView thirdTab;

  public final NoScrollViewPager viewPager;

  public ActivityMusicBinding(ConstraintLayout rootView, LinearLayout tabContainer,
      LinearLayout singleTabContainer, ImageView actionView, TextView audioLocal,
      TextView musicNet, TextView videoLocal, NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.singleTabContainer = singleTabContainer;
    this.actionView = actionView;
    this.firstTab = musicNet;
    this.secondTab = videoLocal;
    this.thirdTab = audioLocal;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
