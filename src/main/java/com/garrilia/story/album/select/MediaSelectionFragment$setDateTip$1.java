/*
 * Scroll listener that shows a year-month date tip over the media grid when the user starts
 * dragging it. On the change to state 1 (dragging), it takes the first completely visible position
 * from the fragment's grid layout manager, looks up the item at that position in the fragment's
 * mediaList, and shows its dateAdded formatted as yyyy-MM. Every other scroll state, a missing
 * position, a missing list or item, or a date of 1 or less hides the tip.
 */
package com.garrilia.story.album.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renvolix.ChannelInfo;
import renvolix.MediaItem;

import java.util.ArrayList;

public final class MediaSelectionFragment$setDateTip$1 extends RecyclerView.OnScrollListener {
    public final MediaSelectionFragment this$0;

    public MediaSelectionFragment$setDateTip$1(MediaSelectionFragment mediaSelectionFragment) {
        this.this$0 = mediaSelectionFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        MediaSelectionFragment mediaSelectionFragment = this.this$0;
        if (i == 1) {
            LinearLayoutManager linearLayoutManager = mediaSelectionFragment.gridLayoutManager;
            // -1 matches RecyclerView.NO_POSITION, which is also what
            // findFirstCompletelyVisibleItemPosition returns when no item is fully visible. A
            // missing layout manager and a grid with no fully visible item therefore both take the
            // hide path below.
            int position = -1;
            if (linearLayoutManager != null) {
                position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            }
            if (position == -1) {
                mediaSelectionFragment.getBinding().tvDateTip.setVisibility(View.GONE);
                return;
            }
            ArrayList arrayList = mediaSelectionFragment.mediaList;
            // The adapter position indexes mediaList directly, so this relies on mediaList holding
            // items at the same positions as the adapter.
            MediaItem mediaItem = arrayList != null ? (MediaItem) arrayList.get(position) : null;
            if (mediaItem != null) {
                long dateTaken = mediaItem.dateAdded;
                // dateAdded is treated as seconds and multiplied by 1000 for the formatter, so
                // 1,600,000,000 becomes 1,600,000,000,000 ms. Values of 0 or 1 fall through and
                // hide the tip.
                if (dateTaken > 1L) {
                    mediaSelectionFragment.getBinding().tvDateTip.setVisibility(View.VISIBLE);
                    TextView textView = mediaSelectionFragment.getBinding().tvDateTip;
                    textView.setText(ChannelInfo.formatDate(dateTaken * 1000, "yyyy-MM"));
                    return;
                }
            }
            mediaSelectionFragment.getBinding().tvDateTip.setVisibility(View.GONE);
            return;
        }
        mediaSelectionFragment.getBinding().tvDateTip.setVisibility(View.GONE);
    }
}
