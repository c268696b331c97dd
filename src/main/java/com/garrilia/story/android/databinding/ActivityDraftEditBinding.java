/*
 * Implements ViewBinding with no view fields; getRoot returns null.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityDraftEditBinding implements ViewBinding {
	public View getRoot() {
		return null;
	}
}
