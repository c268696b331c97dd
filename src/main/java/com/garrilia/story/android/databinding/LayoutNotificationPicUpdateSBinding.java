/*
 * Implements ViewBinding with no view fields; getRoot always returns null.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutNotificationPicUpdateSBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return (View)null;
    }
}
