/*
 * Implements ViewBinding with no stored views; getRoot always returns null.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewStoryCardMoreBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
