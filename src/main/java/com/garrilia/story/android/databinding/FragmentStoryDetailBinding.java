/*
 * Holds a ConstraintLayout root, its ExceptionLayout, two ImageViews and a ViewPager2. bind casts
 * the root first, then checks five child ids in order and stops at the first missing one. On
 * success, the cast root fills both the root and the contentLayout fields.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.ErrorReporter;

public final class FragmentStoryDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ExceptionLayout exceptionLayout;

  public final ImageView imgBack;

  public final ImageView removeAdView;

  public final ViewPager2 storyViewPager;

  public FragmentStoryDetailBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ExceptionLayout exceptionLayout,
      ImageView imgBack, ImageView removeAdView,
      ViewPager2 storyViewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.exceptionLayout = exceptionLayout;
    this.imgBack = imgBack;
    this.removeAdView = removeAdView;
    this.storyViewPager = storyViewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens before any lookup, so a wrong type
   * throws ClassCastException even when every child exists.
   */
  public static FragmentStoryDetailBinding bind(View rootView) {
    // The root view also serves as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // id tracks the current lookup, so after a break it holds the first id that was not found.
    int id;
    missingId: {
      id = R.id.exception_layout;
      ExceptionLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exceptionLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_remove_ad;
      ImageView removeAdView = ViewBindings.findChildViewById(rootView, id);
      if (removeAdView == null) {
        break missingId;
      }

      id = R.id.story_viewpager2;
      ViewPager2 storyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storyViewPager == null) {
        break missingId;
      }

      // view_stub_guide must be present for bind to succeed, but the ViewStub is not stored in the
      // binding.
      id = R.id.view_stub_guide;
      ViewStub viewStubGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewStubGuide == null) {
        break missingId;
      }

      return new FragmentStoryDetailBinding(contentLayout, contentLayout, exceptionLayout, imgBack,
          removeAdView, storyViewPager);
    }
    // Example: with exception_layout and img_back found but iv_remove_ad missing, id is
    // R.id.iv_remove_ad here; if ErrorReporter.fail returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
