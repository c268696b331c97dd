/*
 * Declares a ViewBinding with no view fields; getRoot returns null every time.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutViewStubGuideAlbumBinding implements ViewBinding {
    public View getRoot() {
        return null;
    }
}
