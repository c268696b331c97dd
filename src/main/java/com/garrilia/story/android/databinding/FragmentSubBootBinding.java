package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The user boot subscription page (fragment_sub_boot): the yearly discount panel (c), banner (d),
 * offer day label (e), discounted year price (f) and OFF badge (g). renvolix.SubBootBinder binds it;
 * fields keep the names the page uses, and the page looks its other views up by ID.
 */
public final class FragmentSubBootBinding implements ViewBinding {

	public final FrameLayout rootView;

	public final LinearLayout c;

	public final ImageView d;

	public final TextView e;

	public final TextView f;

	public final TextView g;

	public FragmentSubBootBinding(FrameLayout rootView, LinearLayout c, ImageView d, TextView e, TextView f, TextView g) {
		this.rootView = rootView;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	// The generated bind: its binder looks up each required child view.
	public static FragmentSubBootBinding bind(View rootView) {
		return renvolix.SubBootBinder.BINDER.invoke(rootView);
	}
}
