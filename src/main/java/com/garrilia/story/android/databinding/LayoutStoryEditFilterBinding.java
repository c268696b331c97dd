/*
 * Declares a ViewBinding with no views; getRoot always returns null.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutStoryEditFilterBinding implements ViewBinding {
    public View getRoot() {
        return null;
    }
}
