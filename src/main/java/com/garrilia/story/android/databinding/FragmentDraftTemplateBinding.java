/*
 * Holds a NestedScrollView root with an ExceptionLayout and a RecyclerView. bind looks up the two
 * children with nested null checks rather than a labeled block, and throws as soon as one of them
 * is absent.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrilia.story.android.R;

import com.garrilia.story.widget.ExceptionLayout;

public final class FragmentDraftTemplateBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final ExceptionLayout exceptionLayout;

  public final RecyclerView recyclerView;

  public FragmentDraftTemplateBinding(NestedScrollView rootView,
      ExceptionLayout exceptionLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.exceptionLayout = exceptionLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentDraftTemplateBinding bind(View rootView) {
    // id is reassigned before the second lookup, so the throw below reports whichever id failed.
    int id = R.id.exception_layout_draft_temp;
    ExceptionLayout exceptionLayout = ViewBindings.findChildViewById(rootView, id);
    if (exceptionLayout != null) {
      id = R.id.recycler_draft_template;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        return new FragmentDraftTemplateBinding((NestedScrollView) rootView, exceptionLayout, recyclerView);
      }
    }
    // Example: if exception_layout_draft_temp is found but recycler_draft_template is missing, id
    // is left at the recycler id, which names that view in the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
