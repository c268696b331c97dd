/*
 * Sticker list for the edit panel. Row 0 is a fixed add item, and rows 1 to n show the stickers
 * list shifted by one. Selection is a single adapter position, and selectPosition rebinds only the
 * old and new rows so the border follows the choice. Sticker rows get a fresh click listener on
 * every bind carrying their sticker and position. The add row's listener is set once at creation.
 * The owning view fills stickers and assigns the two callback fields.
 */
package com.garrilia.story.zennovik.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.ImageSticker;

import renvolix.UrlImageLoader;
import renvolix.LogUtils;
import renvolix.StickerViewCallback;
import renvolix.ClickDispatcher;
import renvolix.StoryItemClickListener;
import renvolix.CallbackDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class StoryEditStickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds ImageSticker items; a sticker's list index is its adapter position minus one.
     */
    public final ArrayList stickers = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep alive the RecyclerView it was attached to.
     */
    public WeakReference recyclerView;
    /**
     * Adapter position of the highlighted row; -1 until something is selected.
     */
    public int selectedPosition = -1;
    /**
     * Assigned by the owning StoryEditStickerView, together with onStickerSelected.
     */
    public CallbackDispatcher onStickerChanged;
    public StickerViewCallback onStickerSelected;


    @Override
    public final int getItemViewType(int position) {
        int viewType;
        // position 0 is the "add sticker" item
        if (position == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    public final int getItemCount() {
        // One extra row for the add item, so an empty list still gives a count of 1.
        return this.stickers.size() + 1;
    }

    public final void selectPosition(int position) {
        // Positions at or past the count are ignored, and reselecting the current row does
        // nothing. Otherwise both rows rebind: going from 2 to 4 redraws rows 2 and 4, and only
        // row 4 gets the selected border.
        if (position < this.getItemCount()) {
            int oldPosition = this.selectedPosition;
            if (oldPosition != position) {
                this.selectedPosition = position;
                this.notifyItemChanged(oldPosition);
                this.notifyItemChanged(position);
            }
        }

    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = new WeakReference<RecyclerView>(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerViewHolder) {
            StickerViewHolder stickerHolder = (StickerViewHolder) holder;
            // Position p shows stickers[p - 1], so position 1 is the first sticker. The add row is
            // not a StickerViewHolder and is skipped.
            ImageSticker sticker = (ImageSticker) this.stickers.get(position - 1);
            UrlImageLoader.load(sticker.getContentID(), stickerHolder.icon, null, null, null, 0.0, 60);
            stickerHolder.border.setSelected(this.selectedPosition == position);
            // A new listener is built on each bind so it carries this row's current sticker and
            // position.
            holder.itemView.setOnClickListener(new StoryItemClickListener(this, sticker, position, 7));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            AddStickerViewHolder addHolder = new AddStickerViewHolder(LogUtils.inflate(parent, R.layout.layout_item_add_edit_text, parent, false));
            // The add row's click handler is set here because onBindViewHolder never touches that
            // row.
            addHolder.itemView.setOnClickListener(new ClickDispatcher(this, 5));
            holder = addHolder;
        } else {
            View view = LogUtils.inflate(parent, R.layout.layout_story_edit_item_sticker, parent, false);
            holder = new StoryEditStickerAdapter.StickerViewHolder(view);
        }

        return holder;
    }

    public final class AddStickerViewHolder extends RecyclerView.ViewHolder {
        public AddStickerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_MODE = 0;
        public final ImageView icon;
        public final ImageView border;

        public StickerViewHolder(View itemView) {
            super(itemView);
            // Both image views are looked up once here and reused on every bind.
            this.icon = (ImageView) itemView.findViewById(R.id.ic_sticker_icon);
            this.border = (ImageView) itemView.findViewById(R.id.ic_sticker_border);
        }
    }

}
