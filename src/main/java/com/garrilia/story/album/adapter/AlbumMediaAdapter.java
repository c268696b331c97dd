package com.garrilia.story.album.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.album.loader.Album;
import com.garrilia.story.album.loader.Item;
import com.garrilia.story.album.loader.ItemSelector;
import com.garrilia.story.album.loader.RecyclerViewCursorAdapter;
import com.garrilia.story.album.loader.SelectionError;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Tag;
import com.garrilia.story.android.StringDecoder;

import widget.MediaGridView;

import java.util.ArrayList;
import java.util.List;

public class AlbumMediaAdapter extends RecyclerViewCursorAdapter<RecyclerView.ViewHolder> implements MediaGridView.OnMediaGridClickListener {

    public static final String TAG = StringDecoder.decode("");

    private final ItemSelector selector;
    private final Drawable placeholderDrawable;

    private SelectionListener selectionListener;
    private MediaClickListener mediaClickListener;
    private ItemLimitListener limitListener;
    private RecyclerView recyclerView;
    private int itemWidth;

    private boolean singleMode;
    private boolean limitMode;
    private ArrayList<Tag> selectedTags = new ArrayList<>();
    private Context context;


    public AlbumMediaAdapter(Context context, ItemSelector selector, RecyclerView recyclerView, boolean singleMode, List<Tag> selectedTags, boolean limitMode) {
        super(null);
        this.context = context;
        this.selector = selector;
        this.placeholderDrawable = context.getDrawable(R.drawable.ix);
        this.recyclerView = recyclerView;
        this.singleMode = singleMode;
        this.limitMode = limitMode;
        this.selectedTags.clear();
        if (selectedTags != null && selectedTags.size() > 0) {
            this.selectedTags.addAll(selectedTags);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 3 is the tag footer
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fk, parent, false);
            return new FooterHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.he, parent, false);
        MediaHolder holder = new MediaHolder(view);
        if (limitMode) {
            holder.mediaView.setShowMode(2);
        } else if (singleMode) {
            holder.mediaView.setShowMode(1);
        } else {
            holder.mediaView.setShowMode(3);
        }

        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {

        if (holder instanceof MediaHolder) {
            MediaHolder mediaHolder = (MediaHolder) holder;
            Item item = Item.fromCursor(cursor);
            mediaHolder.mediaView.setConfig(new MediaGridView.Config(getItemWidth(mediaHolder.mediaView.getContext()), placeholderDrawable, false, holder));
            mediaHolder.mediaView.setItem(item);
            mediaHolder.mediaView.setOnMediaGridClickListener(this);
            applyCheckState(item, mediaHolder.mediaView);
        } else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            if (selectedTags.isEmpty()) {
                ViewGroup.LayoutParams layoutParams = footerHolder.itemView.getLayoutParams();
                layoutParams.height = 0;
                footerHolder.itemView.setLayoutParams(layoutParams);
            } else if (selectedTags.size() == 1) {
                footerHolder.tipText.setText(context.getString(R.string.a00, selectedTags.get(0).getText()));
            } else {
                footerHolder.tipText.setText(context.getString(R.string.a01, selectedTags.get(0).getText(), selectedTags.get(1).getText()));
            }

            footerHolder.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTags.clear();
                    notifyItemChanged(0);
                    mediaClickListener.onClearTags();
                }
            });
        }
    }

    private void applyCheckState(Item item, MediaGridView mediaView) {
        if (selector.isSelected(item)) {
            if (2 == mediaView.getShowMode()) {
                mediaView.setCheckEnabled(true);
                mediaView.setChecked(true);
                mediaView.setSelectNum(String.valueOf(selector.getSelectedIndex(item)));
            } else {
                mediaView.setCheckEnabled(true);
                mediaView.setChecked(true);
            }
        } else if (selector.isLimitReached()) {
            mediaView.setCheckEnabled(false);
            mediaView.setChecked(false);
            mediaView.setSelectNum("");
        } else {
            mediaView.setCheckEnabled(true);
            mediaView.setChecked(false);
            mediaView.setSelectNum("");
        }
    }

    @Override
    public void onMediaGridClick(ImageView checkView, Item item, RecyclerView.ViewHolder holder) {

        if (limitMode && selector.isSelected(item)) {
            if (limitListener != null) {
                limitListener.onItemRestricted(item);
            }
            return;
        }
        toggleItem(item, holder.itemView.getContext(), false);
        if (mediaClickListener != null) {
            mediaClickListener.onItemClick(null, item, holder.getAdapterPosition());
        }
    }

    private void toggleItem(Item item, Context context, Boolean isDir) {

        if (selector.isSelected(item)) {
            if (isDir) {
                selector.remove(item);
                notifyDataSetChanged();
            }
            if (selectionListener != null) {
                selectionListener.onItemSelected(item, true);
            }
        } else {
            boolean canSelected = canSelectItem(context, item);
            if (canSelected) {
                selector.add(item);
                notifyDataSetChanged();
                if (selectionListener != null) {
                    selectionListener.onItemSelected(item, false);
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position, Cursor cursor) {
        final Item item = Item.fromCursor(cursor);
        if (item.isCameraItem()) {
            return 3;
        }
        return 2;
    }


    private boolean canSelectItem(Context context, Item item) {
        SelectionError error = selector.validate(item);
        SelectionError.showError(context, error);
        return error == null;
    }


    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    public void setMediaClickListener(MediaClickListener mediaClickListener) {
        this.mediaClickListener = mediaClickListener;
    }

    public void setLimitListener(ItemLimitListener limitListener) {
        this.limitListener = limitListener;
    }


    private int getItemWidth(Context context) {
        if (itemWidth == 0) {
            int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
            int fullWidth = context.getResources().getDisplayMetrics().widthPixels;
            int space = (int) context.getResources()
                    .getDimensionPixelSize(R.dimen.a_i);

            int avalWidht = fullWidth - space * (spanCount - 1);
            itemWidth = avalWidht / spanCount;
            itemWidth = (int) (itemWidth * 1.00f);
        }
        return itemWidth;
    }

    private static class MediaHolder extends RecyclerView.ViewHolder {

        public MediaGridView mediaView;

        MediaHolder(View itemView) {
            super(itemView);
            mediaView = (MediaGridView) itemView;
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {

        private TextView tipText;
        private ImageView clearButton;

        FooterHolder(View itemView) {
            super(itemView);
            tipText = itemView.findViewById(R.id.v5);
            clearButton = itemView.findViewById(R.id.u5);
        }
    }

    public void selectItem(Item item, Context context, Boolean isDir) {
        toggleItem(item, context, isDir);
    }

    public interface SelectionListener {
        void onItemSelected(Item item, boolean selected);
    }

    public interface MediaClickListener {
        void onItemClick(Album album, Item item, int adapterPosition);

        void onClearTags();
    }

    public interface ItemLimitListener {
        void onItemRestricted(Item item);
    }
}
