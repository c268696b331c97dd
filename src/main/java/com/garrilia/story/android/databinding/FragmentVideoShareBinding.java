/*
 * Holds a ConstraintLayout root, a BottomShareView, a VideoShareIndicator and a NoScrollViewPager.
 * bind checks four child ids in order and stops at the first missing one. On success it builds the
 * binding from the cast root and three of the found views.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.BottomShareView;
import com.garrilia.story.widget.NoScrollViewPager;
import com.garrilia.story.widget.VideoShareIndicator;

import renvolix.ErrorReporter;

public final class FragmentVideoShareBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomShareView bottomShareView;

  public final VideoShareIndicator pagerIndicator;

  public final NoScrollViewPager viewPager;

  public FragmentVideoShareBinding(ConstraintLayout rootView,
      BottomShareView bottomShareView, VideoShareIndicator pagerIndicator,
      NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomShareView = bottomShareView;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentVideoShareBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so the error path can name the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.bottom_share_view;
      BottomShareView bottomShareView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareView == null) {
        break missingId;
      }

      // cl_share_root must exist for bind to succeed, though the ConstraintLayout found here is
      // not stored in any field.
      id = R.id.cl_share_root;
      ConstraintLayout clShareRoot = ViewBindings.findChildViewById(rootView, id);
      if (clShareRoot == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      VideoShareIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentVideoShareBinding((ConstraintLayout) rootView, bottomShareView,
          pagerIndicator, viewPager);
    }
    // Example: if bottom_share_view and cl_share_root are found but pager_indicator is missing, id
    // is left at R.id.pager_indicator for the message; if ErrorReporter.fail returns, bind returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
