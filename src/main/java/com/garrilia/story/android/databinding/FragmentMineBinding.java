package com.garrilia.story.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

/**
 * Binds fragment_mine: the title bar with the story count and the action button, the stubs of the
 * notice, banner and empty views, the ad container and the grid of the user's stories.
 */
public final class FragmentMineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView actionButton;

  public final FrameLayout adContainer;

  public final RecyclerView rvStories;

  public final ViewStub stubBanner;

  public final ViewStub stubEmpty;

  public final ViewStub stubNotice;

  public final LinearLayout titleBar;

  public final TextView tvStoryCount;

  public FragmentMineBinding(ConstraintLayout rootView, ImageView actionButton,
      FrameLayout adContainer, RecyclerView rvStories, ViewStub stubBanner, ViewStub stubEmpty,
      ViewStub stubNotice, LinearLayout titleBar, TextView tvStoryCount) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.rvStories = rvStories;
    this.stubBanner = stubBanner;
    this.stubEmpty = stubEmpty;
    this.stubNotice = stubNotice;
    this.titleBar = titleBar;
    this.tvStoryCount = tvStoryCount;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches below rootView. The first missing ID is reported, and no binding is
   * built.
   */
  public static FragmentMineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.stub_banner;
      ViewStub stubBanner = ViewBindings.findChildViewById(rootView, id);
      if (stubBanner == null) {
        break missingId;
      }

      id = R.id.stub_empty;
      ViewStub stubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stubEmpty == null) {
        break missingId;
      }

      id = R.id.stub_notice;
      ViewStub stubNotice = ViewBindings.findChildViewById(rootView, id);
      if (stubNotice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_story_count;
      TextView tvStoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryCount == null) {
        break missingId;
      }

      return new FragmentMineBinding((ConstraintLayout) rootView, actionButton, adContainer,
          rvStories, stubBanner, stubEmpty, stubNotice, titleBar, tvStoryCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
