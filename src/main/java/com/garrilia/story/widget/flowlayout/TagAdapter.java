package com.garrilia.story.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;

import renvolix.FlowLayout;
import renvolix.TagSelectionState;

/**
 * Gives a TagFlowLayout its tags: one view per item. Positions in selectedPositions start
 * checked when the layout builds its tags.
 */
public abstract class TagAdapter<T> extends TagSelectionState {

    public TagAdapter(List<T> items) {
        this.items = items;
        this.selectedPositions = new HashSet<Integer>();
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        return (T) items.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    public void onTagSelected(View view) {
    }

    public void onTagUnselected(View view) {
    }

    // Rebuilds the tags of the layout that shows this adapter.
    public void notifyDataChanged() {
        if (layout != null) {
            layout.refreshTags();
        }
    }
}
