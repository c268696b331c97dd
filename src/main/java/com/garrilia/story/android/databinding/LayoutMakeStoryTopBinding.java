package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;


/**
 * Binding for the story top bar, with a RelativeLayout root, a back icon and an export text.
 */
public final class LayoutMakeStoryTopBinding implements ViewBinding {
    public final ImageView backIcon;
    public final TextView exportText;
    public final RelativeLayout root;

    /**
     * imageView becomes backIcon and textView becomes exportText, so the argument order decides
     * which view gets which role.
     */
    public LayoutMakeStoryTopBinding(RelativeLayout root, ImageView imageView, TextView textView) {
        this.root = root;
        this.backIcon = imageView;
        this.exportText = textView;
    }

    /**
     * Both child views must be present. The passed view itself is cast to RelativeLayout, so any
     * other root type throws ClassCastException.
     */
    public static LayoutMakeStoryTopBinding bind(View view) {
        // id of the view looked up last, reported when it is missing
        int id = R.id.iv_back;
        // findChildViewById gives null when no child carries this ID, which leads to the failure
        // path below.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (imageView != null) {
            // Moved forward before each lookup so that a failure reports the first ID that could
            // not be found.
            id = R.id.tv_story_export;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_story_export);
            if (textView != null) {
                // Reached only when both lookups found a view.
                return new LayoutMakeStoryTopBinding((RelativeLayout) view, imageView, textView);
            }
        }
        // Any null lookup ends here, and the message carries the full resource name of the ID that
        // was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
