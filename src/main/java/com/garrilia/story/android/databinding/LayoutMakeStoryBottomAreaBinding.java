package com.garrilia.story.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import renvolix.ErrorReporter;

/**
 * Binding for the story editor's bottom area: the media strip, the text strip with its add button,
 * the edit tabs, and the stubs of the text-time view and the swap tip. storyBottomView is the
 * layout's StoryEditBottomView, typed by its build-side base until that class joins the build.
 */
public final class LayoutMakeStoryBottomAreaBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerMedia;
    public final RecyclerView recyclerText;
    public final FrameLayout storyBottomView;
    public final TextView tvAddText;
    public final ViewStub viewStubMakeTime;
    public final ViewStub viewStubSwap;

    public LayoutMakeStoryBottomAreaBinding(FrameLayout root, RecyclerView recyclerMedia, RecyclerView recyclerText,
            FrameLayout storyBottomView, TextView tvAddText, ViewStub viewStubMakeTime, ViewStub viewStubSwap) {
        this.root = root;
        this.recyclerMedia = recyclerMedia;
        this.recyclerText = recyclerText;
        this.storyBottomView = storyBottomView;
        this.tvAddText = tvAddText;
        this.viewStubMakeTime = viewStubMakeTime;
        this.viewStubSwap = viewStubSwap;
    }

    public static LayoutMakeStoryBottomAreaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_make_story_bottom_area, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutMakeStoryBottomAreaBinding bind(View view) {
        int id = R.id.recycler_media;
        RecyclerView recyclerMedia = ViewBindings.findChildViewById(view, id);
        if (recyclerMedia != null) {
            id = R.id.recycler_text;
            RecyclerView recyclerText = ViewBindings.findChildViewById(view, id);
            if (recyclerText != null) {
                id = R.id.story_bottom_view;
                FrameLayout storyBottomView = ViewBindings.findChildViewById(view, id);
                if (storyBottomView != null) {
                    id = R.id.tv_add_text;
                    TextView tvAddText = ViewBindings.findChildViewById(view, id);
                    if (tvAddText != null) {
                        id = R.id.view_stub_make_time;
                        ViewStub viewStubMakeTime = ViewBindings.findChildViewById(view, id);
                        if (viewStubMakeTime != null) {
                            id = R.id.view_stub_swap;
                            ViewStub viewStubSwap = ViewBindings.findChildViewById(view, id);
                            if (viewStubSwap != null) {
                                return new LayoutMakeStoryBottomAreaBinding((FrameLayout) view, recyclerMedia,
                                        recyclerText, storyBottomView, tvAddText, viewStubMakeTime, viewStubSwap);
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
