package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.ExceptionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvolix.ErrorReporter;

/**
 * Binds fragment_new_main: the status bar space, the header and VIP buttons, the home list inside
 * its load-more layout, and the state view over the list.
 */
public final class FragmentNewMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView headerButton;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final ExceptionLayout stateLayout;

  public final View statusBarSpace;

  public final ImageView vipButton;

  public FragmentNewMainBinding(ConstraintLayout rootView, ImageView headerButton,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ExceptionLayout stateLayout,
      View statusBarSpace, ImageView vipButton) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.statusBarSpace = statusBarSpace;
    this.vipButton = vipButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches below rootView. The first missing ID is reported, and no binding is
   * built.
   */
  public static FragmentNewMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_button;
      ImageView headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      ExceptionLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.vip_button;
      ImageView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      return new FragmentNewMainBinding((ConstraintLayout) rootView, headerButton, recyclerView,
          refreshLayout, stateLayout, statusBarSpace, vipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
