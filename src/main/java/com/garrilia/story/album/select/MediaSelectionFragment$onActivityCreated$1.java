/*
 * Span-size lookup for the media grid: an item whose adapter view type is 2 takes one column,
 * while any other item, or every item before the adapter exists, spans the full row of the
 * fragment's grid layout manager.
 */
package com.garrilia.story.album.select;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garrilia.story.album.adapter.AlbumMediaListAdapter;

public final class MediaSelectionFragment$onActivityCreated$1 extends GridLayoutManager.SpanSizeLookup {
    public final MediaSelectionFragment this$0;

    public MediaSelectionFragment$onActivityCreated$1(MediaSelectionFragment mediaSelectionFragment) {
        this.this$0 = mediaSelectionFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        MediaSelectionFragment mediaSelectionFragment = this.this$0;
        AlbumMediaListAdapter albumMediaListAdapter = mediaSelectionFragment.adapter;
        if (albumMediaListAdapter == null || albumMediaListAdapter.getItemViewType(i) != 2) {
            GridLayoutManager gridLayoutManager = mediaSelectionFragment.gridLayoutManager;
            if (gridLayoutManager != null) {
                return gridLayoutManager.getSpanCount();
            }
        }
        // Reached for view type 2, or when the grid layout manager is still null, so the item
        // falls back to a single column.
        return 1;
    }
}
