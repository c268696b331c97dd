package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The guide's title strip: a horizontal scroll view holding three titles. The view that builds it
 * looks the titles up itself and passes them in.
 */
public final class LayoutDynamicHorizontalBinding implements ViewBinding {

	public final HorizontalScrollView rootView;

	public final HorizontalScrollView scrollView;

	public final TextView tvTitle1;

	public final TextView tvTitle2;

	public final TextView tvTitle3;

	public LayoutDynamicHorizontalBinding(HorizontalScrollView rootView, HorizontalScrollView scrollView,
			TextView tvTitle1, TextView tvTitle2, TextView tvTitle3) {
		this.rootView = rootView;
		this.scrollView = scrollView;
		this.tvTitle1 = tvTitle1;
		this.tvTitle2 = tvTitle2;
		this.tvTitle3 = tvTitle3;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
