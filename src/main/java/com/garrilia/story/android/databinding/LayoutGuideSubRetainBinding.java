/*
 * Implements ViewBinding with no fields; getRoot throws NullPointerException, since it throws
 * null.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutGuideSubRetainBinding implements ViewBinding {
    @Override
    public View getRoot() {
        throw null;
    }
}
