package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.widget.ExceptionLayout;

/**
 * The new-user subscription page: its error state (c), banner (d), close (e), the offer block (f),
 * the animation, the buy and restore rows, and the price, discount, trial, terms, privacy and
 * restore texts. renvolix.SubNewUserBootBinder binds it; fields keep the names the page uses.
 */
public final class FragmentSubNewUserBootBinding implements ViewBinding {

	public final ConstraintLayout rootView;

	public final ExceptionLayout c;

	public final ImageView d;

	public final ImageView e;

	public final LinearLayout f;

	public final LottieAnimationView g;

	public final RelativeLayout h;

	public final RelativeLayout i;

	public final Space j;

	public final TextView k;

	public final TextView l;

	public final TextView m;

	public final TextView n;

	public final TextView o;

	public final TextView p;

	public final TextView q;

	public final TextView r;

	public final TextView s;

	public final TextView t;

	public final TextView u;

	public FragmentSubNewUserBootBinding(ConstraintLayout rootView, ExceptionLayout c, ImageView d, ImageView e, LinearLayout f, LottieAnimationView g, RelativeLayout h, RelativeLayout i, Space j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u) {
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
		this.s = s;
		this.t = t;
		this.u = u;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	// The generated bind: its binder looks up each required child view.
	public static FragmentSubNewUserBootBinding bind(View rootView) {
		return (FragmentSubNewUserBootBinding) renvolix.SubNewUserBootBinder.BINDER.invoke(rootView);
	}
}
