package com.garrilia.story.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.DynamicHorizontalView;
import com.garrilia.story.widget.GuideBtn;
import com.garrilia.story.widget.VideoShareIndicator;

/**
 * The new-user guide: the page pager with its indicator, the title and subtitle strips, the next
 * button, skip and close, and the subscription block (c) with its price, trial, terms, privacy and
 * restore views. Fields keep the names the guide uses.
 */
public final class FragmentGuideMainBinding implements ViewBinding {

	public final ConstraintLayout rootView;

	public final View c;

	public final DynamicHorizontalView d;

	public final DynamicHorizontalView e;

	public final GuideBtn f;

	public final View g;

	public final TextView h;

	public final VideoShareIndicator i;

	public final ViewPager2 j;

	public final View k;

	public final TextView l;

	public final View m;

	public final TextView n;

	public final View o;

	public final View p;

	public final TextView q;

	public final View r;

	public FragmentGuideMainBinding(ConstraintLayout rootView, View c, DynamicHorizontalView d, DynamicHorizontalView e, GuideBtn f, View g, TextView h, VideoShareIndicator i, ViewPager2 j, View k, TextView l, View m, TextView n, View o, View p, TextView q, View r) {
		this.rootView = rootView;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
		this.h = h;
		this.i = i;
		this.j = j;
		this.k = k;
		this.l = l;
		this.m = m;
		this.n = n;
		this.o = o;
		this.p = p;
		this.q = q;
		this.r = r;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static FragmentGuideMainBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.fragment_guide_main, null, false));
	}

	public static FragmentGuideMainBinding bind(View rootView) {
		int id;
		id = R.id.cl_guide_sub;
		View c = ViewBindings.findChildViewById(rootView, id);
		if (c == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_subtitle;
		DynamicHorizontalView d = ViewBindings.findChildViewById(rootView, id);
		if (d == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_title;
		DynamicHorizontalView e = ViewBindings.findChildViewById(rootView, id);
		if (e == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_next;
		GuideBtn f = ViewBindings.findChildViewById(rootView, id);
		if (f == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_close;
		View g = ViewBindings.findChildViewById(rootView, id);
		if (g == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_skip;
		TextView h = ViewBindings.findChildViewById(rootView, id);
		if (h == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_indicator;
		VideoShareIndicator i = ViewBindings.findChildViewById(rootView, id);
		if (i == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_pager;
		ViewPager2 j = ViewBindings.findChildViewById(rootView, id);
		if (j == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_price_bg;
		View k = ViewBindings.findChildViewById(rootView, id);
		if (k == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_sub_desc;
		TextView l = ViewBindings.findChildViewById(rootView, id);
		if (l == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_privacy;
		View m = ViewBindings.findChildViewById(rootView, id);
		if (m == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_service_text;
		TextView n = ViewBindings.findChildViewById(rootView, id);
		if (n == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_restore;
		View o = ViewBindings.findChildViewById(rootView, id);
		if (o == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_agreement;
		View p = ViewBindings.findChildViewById(rootView, id);
		if (p == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_trial;
		TextView q = ViewBindings.findChildViewById(rootView, id);
		if (q == null) {
			throw missing(rootView, id);
		}
		id = R.id.guide_sub_line;
		View r = ViewBindings.findChildViewById(rootView, id);
		if (r == null) {
			throw missing(rootView, id);
		}
		return new FragmentGuideMainBinding((ConstraintLayout) rootView, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r);
	}

	private static NullPointerException missing(View rootView, int id) {
		return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
