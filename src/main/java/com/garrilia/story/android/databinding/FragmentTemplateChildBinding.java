package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;
import com.garrilia.story.widget.VerticalContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import renvolix.TemplateChildBinder;

/**
 * The template page's views: the exception layout, the template list and its refresh layout.
 */
public final class FragmentTemplateChildBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ExceptionLayout exceptionLayout;

  public final VerticalContainer mRvTemplate;

  public final SmartRefreshLayout refreshLayout;

  public FragmentTemplateChildBinding(ConstraintLayout rootView, ExceptionLayout exceptionLayout,
      VerticalContainer mRvTemplate, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.exceptionLayout = exceptionLayout;
    this.mRvTemplate = mRvTemplate;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentTemplateChildBinding bind(View rootView) {
    return (FragmentTemplateChildBinding) TemplateChildBinder.BINDER.invoke(rootView);
  }
}
