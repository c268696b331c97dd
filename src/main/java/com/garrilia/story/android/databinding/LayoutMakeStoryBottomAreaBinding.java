package com.garrilia.story.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

/**
 * Binding for the story editor's bottom area: the media strip, the text strip with its add button,
 * the edit tabs, and the stubs of the filter, sticker, template and music panels, the text-time
 * view and the swap tip. storyBottomView and volumeView are the layout's StoryEditBottomView and
 * StoryMusicVolumeView, typed by their build-side base until those classes join the build.
 */
public final class LayoutMakeStoryBottomAreaBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout videoEditLayout;
    public final RecyclerView recyclerMedia;
    public final FrameLayout textEmptyLayout;
    public final LinearLayout textListLayout;
    public final RecyclerView recyclerText;
    public final FrameLayout storyBottomView;
    public final TextView tvAddText;
    public final ViewStub filterStub;
    public final ViewStub stickerStub;
    public final ViewStub templateStub;
    public final ViewStub musicStub;
    public final ViewStub viewStubMakeTime;
    public final ViewStub viewStubSwap;
    public final FrameLayout volumeView;

    private LayoutMakeStoryBottomAreaBinding(View view) {
        this.root = (FrameLayout) view;
        this.videoEditLayout = find(view, R.id.video_edit_layout);
        this.recyclerMedia = find(view, R.id.recycler_media);
        this.textEmptyLayout = find(view, R.id.text_empty_layout);
        this.textListLayout = find(view, R.id.text_list_layout);
        this.recyclerText = find(view, R.id.recycler_text);
        this.storyBottomView = find(view, R.id.story_bottom_view);
        this.tvAddText = find(view, R.id.tv_add_text);
        this.filterStub = find(view, R.id.filter_stub);
        this.stickerStub = find(view, R.id.sticker_stub);
        this.templateStub = find(view, R.id.template_stub);
        this.musicStub = find(view, R.id.music_stub);
        this.viewStubMakeTime = find(view, R.id.view_stub_make_time);
        this.viewStubSwap = find(view, R.id.view_stub_swap);
        this.volumeView = find(view, R.id.volume_view);
    }

    /** The child with this id; a missing one fails with the id's full resource name. */
    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    public static LayoutMakeStoryBottomAreaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_make_story_bottom_area, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutMakeStoryBottomAreaBinding bind(View view) {
        return new LayoutMakeStoryBottomAreaBinding(view);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
