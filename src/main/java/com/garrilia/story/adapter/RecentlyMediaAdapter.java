/*
 * Lists recent media thumbnails for picking. Each cell loads a thumbnail from the item's URI. It
 * shows a mask and check mark when the supplied SelectionChecker reports the item as selected, a
 * duration for videos, and a pick count read from AlbumSelectActivity's shared indexMap. Clicks go
 * to a StoryItemClickListener carrying this adapter, the holder, the position and type 2.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.adapter.AlbumMediaListAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;

import renvolix.ClipThumbHolder;
import renvolix.ImageLoader;
import renvolix.LogUtils;
import renvolix.MediaItem;
import renvolix.MediaTypeUtils;
import renvolix.SelectionChecker;
import renvolix.StoryItemClickListener;

public class RecentlyMediaAdapter extends BaseAdapter<MediaItem, ClipThumbHolder> {
    public AlbumMediaListAdapter albumAdapter;
    /**
     * Supplied by the creator and asked on each bind; a change in selection shows only after the
     * cell is rebound.
     */
    public final SelectionChecker selectionChecker;

    public RecentlyMediaAdapter(Context context, SelectionChecker selectionChecker) {
        super(context);
        this.selectionChecker = selectionChecker;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        ClipThumbHolder thumbHolder = (ClipThumbHolder) holder;
        MediaItem item = (MediaItem) this.getItem(position);
        // A null item returns early, leaving the holder showing whatever it was last bound to.
        if (item == null) {
            return;
        }

        Uri uri = item.uri;
        ImageView coverView = thumbHolder.coverView;
        TextView timeView = thumbHolder.timeView;
        View checkView = thumbHolder.checkView;
        TextView numView = thumbHolder.numView;
        ImageLoader.loadThumbnail(this.context, -1, null, coverView, uri);
        MediaItem current = (MediaItem) this.getItem(position);
        SelectionChecker checker = this.selectionChecker;
        // Mask and check mark are set in both branches so a recycled holder never keeps the
        // previous item's selection state.
        if (checker.isSelected(current)) {
            thumbHolder.selectedMask.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.VISIBLE);
        } else {
            thumbHolder.selectedMask.setVisibility(View.GONE);
            checkView.setVisibility(View.GONE);
        }

        thumbHolder.itemView.setOnClickListener(new StoryItemClickListener(this, thumbHolder, position, 2));
        if (MediaTypeUtils.isVideo(item.mimeType)) {
            // Duration is divided by 1000 before formatting, so it is read as milliseconds.
            // Example: 75000 displays as 01:15.
            timeView.setText(DateUtils.formatElapsedTime(item.duration / 1000L));
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }

        if (this.getItem(position) != null) {
            // Shows how many times this media was picked
            Integer count = (Integer) AlbumSelectActivity.indexMap.get(uri.toString());
            // Counts of one or less, or a URI missing from the map, hide the badge. Example: a
            // count of 3 shows "X 3".
            if (count == null || count.intValue() <= 1) {
                numView.setVisibility(View.GONE);
            } else {
                numView.setText("X " + count);
                numView.setVisibility(View.VISIBLE);
            }
        } else {
            numView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        View view = LogUtils.inflate(parent, R.layout.item_recently_media, parent, false);
        ClipThumbHolder stub = new ClipThumbHolder(view);
        return stub;
    }
}
