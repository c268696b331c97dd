package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.android.R;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.ErrorReporter;

/**
 * Binds fragment_all_category: the category tabs over their pager, and the state view that covers
 * the pager while categories load or fail.
 */
public final class FragmentAllCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ExceptionLayout reloadNetParent;

  public final TabLayout tabLayout;

  public final ViewPager2 vpContainer;

  public FragmentAllCategoryBinding(ConstraintLayout rootView, ExceptionLayout reloadNetParent,
      TabLayout tabLayout, ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.reloadNetParent = reloadNetParent;
    this.tabLayout = tabLayout;
    this.vpContainer = vpContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches below rootView. The first missing ID is reported, and no binding is
   * built.
   */
  public static FragmentAllCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.reload_net_parent;
      ExceptionLayout reloadNetParent = ViewBindings.findChildViewById(rootView, id);
      if (reloadNetParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new FragmentAllCategoryBinding((ConstraintLayout) rootView, reloadNetParent,
          tabLayout, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
