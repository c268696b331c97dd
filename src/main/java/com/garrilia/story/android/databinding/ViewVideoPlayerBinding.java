/*
 * Binds a video player layout by finding a cover ImageView and a TextureView inside a given root
 * view. The static bind factory runs both lookups through ViewBindings and only builds the binding
 * when both succeed; otherwise it throws NullPointerException naming the missing resource.
 */
package com.garrilia.story.android.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

public final class ViewVideoPlayerBinding implements ViewBinding {
    public final ImageView cover;
    public final View root;
    public final TextureView texture;

    public ViewVideoPlayerBinding(View rootView, ImageView cover, TextureView texture) {
        this.root = rootView;
        this.cover = cover;
        this.texture = texture;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The play icon is looked up first, then the texture; the first one missing is reported.
     */
    public static ViewVideoPlayerBinding bind(View rootView) {
        int id = R.id.img_play;
        // The view found under R.id.img_play becomes the cover field, despite the differing names.
        ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
        if (imgPlay != null) {
            // The id variable is overwritten before each lookup so that, on failure, it still
            // holds the id that came back null.
            id = R.id.textureResizeView;
            TextureView textureResizeView = ViewBindings.findChildViewById(rootView, id);
            if (textureResizeView != null) {
                return new ViewVideoPlayerBinding(rootView, imgPlay, textureResizeView);
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
