package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;

/**
 * The donation page's views: the three plan backgrounds (c to e), the buy button (f), the
 * exception layout (g), the price panel (h) and, per plan, its price (i to k), period (l to n) and
 * yearly line (o to q).
 */
public final class FragmentDonationSubBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final View c;

  public final View d;

  public final View e;

  public final TextView f;

  public final ExceptionLayout g;

  public final ConstraintLayout h;

  public final TextView i;

  public final TextView j;

  public final TextView k;

  public final TextView l;

  public final TextView m;

  public final TextView n;

  public final TextView o;

  public final TextView p;

  public final TextView q;

  public FragmentDonationSubBinding(NestedScrollView rootView, View c, View d, View e, TextView f,
      ExceptionLayout g, ConstraintLayout h, TextView i, TextView j, TextView k, TextView l,
      TextView m, TextView n, TextView o, TextView p, TextView q) {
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
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
