/*
 * Holds a NestedScrollView root, an ExceptionLayout, a VerticalContainer and a SmartRefreshLayout.
 * bind checks the three child ids in a fixed order and leaves a labeled block at the first one it
 * cannot find. Otherwise it casts the root and builds the binding.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.ExceptionLayout;
import com.garrilia.story.widget.VerticalContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvolix.ErrorReporter;

public final class FragmentTemplateListBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ExceptionLayout exceptionLayout;

  public final VerticalContainer templateList;

  public final SmartRefreshLayout refreshLayout;

  public FragmentTemplateListBinding(NestedScrollView rootView,
      ExceptionLayout exceptionLayout, VerticalContainer templateList,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.exceptionLayout = exceptionLayout;
    this.templateList = templateList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTemplateListBinding bind(View rootView) {
    int id;
    // Each break jumps past the return to the error path, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.exception_layout;
      ExceptionLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exceptionLayout == null) {
        break missingId;
      }

      id = R.id.rlv_template;
      VerticalContainer templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a NestedScrollView throws ClassCastException
      // only after all three children have been found.
      return new FragmentTemplateListBinding((NestedScrollView) rootView, exceptionLayout,
          templateList, refreshLayout);
    }
    // Example: if rlv_template is missing, id is left at R.id.rlv_template and its resource name
    // is reported; if ErrorReporter.fail returns, the caller gets null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
