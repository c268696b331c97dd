/*
 * Shows album folders as a row of tabs. The tab at selectedIndex gets white 16sp text and a
 * visible indicator line; every other tab gets translucent white 14sp text and no line. Each bind
 * attaches an AlbumTabClickListener that carries the bound position and folder.
 */
package com.garrilia.story.album.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;

import renvolix.AlbumTabClickListener;
import renvolix.AlbumFolder;
import renvolix.MultiRoleAdapter;
import renvolix.TabViewHolder;

public final class AlbumTabAdapter extends BaseAdapter<AlbumFolder, RecyclerView.ViewHolder> {
    public MultiRoleAdapter tabListener;
    public boolean tabsEnabled;

    /**
     * Position of the highlighted tab. It is compared with each bound position, so a change shows
     * only after the affected rows are rebound.
     */
    public int selectedIndex;

    @Override
    public final void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.getClass();
        // Every holder is cast to TabViewHolder, which is the only holder createItem builds.
        TabViewHolder tabCustomView = (TabViewHolder) holder;
        View indicatorLine = tabCustomView.indicatorLine;
        AlbumFolder item = (AlbumFolder) items.get(position);
        int selectedIndex = this.selectedIndex;
        TextView tabTitle = tabCustomView.tabTitle;
        if (selectedIndex == position) {
            tabTitle.setTextColor(Color.WHITE);
            tabTitle.setTextSize(16F);
            indicatorLine.setVisibility(View.VISIBLE);
        } else {
            // 0x66FFFFFF is white with alpha 0x66, about 40% opacity.
            tabTitle.setTextColor(0x66FFFFFF);
            tabTitle.setTextSize(14F);
            indicatorLine.setVisibility(View.GONE);
        }
        // The tab text comes from the folder itself, resolved with the adapter's context.
        tabTitle.setText(item.getDisplayName(this.context));
        AlbumTabClickListener clickListener = new AlbumTabClickListener(this, position, item);
        tabCustomView.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        View inflaterView = this.inflater.inflate(R.layout.tab_album_img_text_layout, parent, false);
        TabViewHolder tabCustomView = new TabViewHolder(inflaterView);
        return tabCustomView;
    }

    public AlbumTabAdapter(Context context) {
        super(context);
    }
}
