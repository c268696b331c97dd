package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the text box (c), the close button (d) and the done button (e) of the text edit screen.
 * getRoot returns the linear layout passed in.
 */
public final class ActivityTextEditBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final EditText c;

	public final ImageView d;

	public final ImageView e;

	public ActivityTextEditBinding(LinearLayout rootView, EditText c, ImageView d, ImageView e) {
		this.rootView = rootView;
		this.c = c;
		this.d = d;
		this.e = e;
	}

	public View getRoot() {
		return rootView;
	}
}
