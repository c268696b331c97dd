package com.garrilia.story.widget.flowlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import renvolix.FlowLayout;
import renvolix.TagView;

/**
 * A FlowLayout of tags from a TagAdapter. Each tag is held in a TagView; selectedSet holds the
 * positions of the checked tags, at most maxSelectCount of them (0 or less: no limit).
 */
public class TagFlowLayout extends FlowLayout {

    /** Set by the tag row's owner; TagClickListener hands each tap on to it. */
    public interface OnTagSelectedListener {
    }

    public TagAdapter tagAdapter;
    public OnTagSelectedListener onSelectListener;
    public int maxSelectCount = 1;
    public HashSet<Integer> selectedSet = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rowWidths = new ArrayList();
        rowHeights = new ArrayList();
        rows = new ArrayList();
        currentRow = new ArrayList<View>();
        offsets = new HashMap<>();
        offsetViews = new HashMap<>();
        // 1 measures the tag offsets from the right, as the rows run in a right-to-left locale.
        direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        adapter.layout = this;
        selectedSet.clear();
        refreshTags();
    }

    public void setOnTagClickListener(OnTagSelectedListener listener) {
        onSelectListener = listener;
    }

    public void selectTag(TagView tagView) {
        tagView.setChecked(true);
        tagAdapter.onTagSelected(tagView.getTagView());
    }

    // Builds one TagView per adapter item; the adapter's selectedPositions and selectedSet start
    // checked.
    @SuppressWarnings("unchecked")
    public void refreshTags() {
        removeAllViews();
        offsets.clear();
        offsetViews.clear();
        TagAdapter adapter = tagAdapter;
        if (adapter == null) {
            return;
        }
        selectedSet.addAll(adapter.selectedPositions);
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            view.setDuplicateParentStateEnabled(true);
            // The tag's own margins go to its holder, which the rows measure.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (!(params instanceof MarginLayoutParams)) {
                params = params != null ? generateLayoutParams(params) : generateDefaultLayoutParams();
            }
            tagView.setLayoutParams(params);
            tagView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagView);
            tagView.setOnClickListener(new TagClickListener(this, tagView, i));
            if (selectedSet.contains(i)) {
                selectTag(tagView);
            }
        }
    }
}
