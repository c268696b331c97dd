/*
 * Implements ViewBinding without any fields; getRoot hands back null.
 */
package com.garrilia.story.widget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingDialogBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
