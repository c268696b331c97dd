package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

/**
 * Binding for the story top bar, with a RelativeLayout root, a back icon, an export text, the guide
 * anchor and the play bar.
 */
public final class LayoutMakeStoryTopBinding implements ViewBinding {
    public final ImageView backIcon;
    public final TextView exportText;
    public final View guideAnchor;
    public final View playBar;
    public final RelativeLayout root;

    /**
     * imageView becomes backIcon and textView becomes exportText, so the argument order decides
     * which view gets which role.
     */
    public LayoutMakeStoryTopBinding(RelativeLayout root, ImageView imageView, TextView textView, View guideAnchor,
            View playBar) {
        this.root = root;
        this.backIcon = imageView;
        this.exportText = textView;
        this.guideAnchor = guideAnchor;
        this.playBar = playBar;
    }

    /**
     * All child views must be present. The passed view itself is cast to RelativeLayout, so any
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
                id = R.id.v_guide_anchor;
                View guideAnchor = ViewBindings.findChildViewById(view, R.id.v_guide_anchor);
                if (guideAnchor != null) {
                    id = R.id.v_play_bar;
                    View playBar = ViewBindings.findChildViewById(view, R.id.v_play_bar);
                    if (playBar != null) {
                        // Reached only when every lookup found a view.
                        return new LayoutMakeStoryTopBinding((RelativeLayout) view, imageView, textView, guideAnchor,
                                playBar);
                    }
                }
            }
        }
        // Any null lookup ends here, and the message carries the full resource name of the ID that
        // was missing.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
