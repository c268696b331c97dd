/*
 * Shows sticker categories as a row of icons, where each string in categories is loaded as the
 * image source for its icon. Only the entry at selectedIndex is drawn in full color; every other
 * icon gets a grayscale filter. Tapping an icon passes its index to listener, if one is set. The
 * caller fills categories and sets selectedIndex, then notifies the adapter so rows rebind.
 */
package com.veltatix.myvideo.fragment.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.UrlImageLoader;

import java.util.ArrayList;

public final class StickerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ColorMatrixColorFilter grayscaleFilter;
    public final ArrayList<String> categories;
    /**
     * The default of 0 highlights the first category.
     */
    public int selectedIndex = 0;
    public OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClick(int categoryIndex);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.layout_sticker_category_item, parent, false);
        return new StickerCategoryHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerCategoryHolder categoryHolder = (StickerCategoryHolder) holder;
        String category = categories.get(position);
        if (selectedIndex == position) {
            // Clearing the filter matters for recycled holders that last showed an unselected row.
            categoryHolder.icon.setColorFilter(null);
        } else {
            categoryHolder.icon.setColorFilter(grayscaleFilter);
        }
        UrlImageLoader.load(category, categoryHolder.icon, null, null, null, 0.0, 60);
        // The click reports the position this holder was bound with. A fresh listener is attached
        // on every bind.
        categoryHolder.icon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCategoryClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public StickerCategoryAdapter(Context context) {
        this.context = context;
        this.categories = new ArrayList<>();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 removes all color, so the filter renders the icon in grays.
        colorMatrix.setSaturation(0);
        this.grayscaleFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    public final class StickerCategoryHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public StickerCategoryHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.ic_sticker_category);
        }
    }
}
