/*
 * Turns a list of hot-word entries into tag-style text chips for a RecyclerView. Each chip shows
 * the entry's title when the entry is a PromotionInfo, and the entry itself otherwise, always
 * prefixed with '#'. Chip backgrounds rotate through a fixed set of seven drawables by position.
 * Each chip gets a click listener built from the adapter and its raw entry.
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.PromotionInfo;

import renvolix.AppHolder;
import renvolix.ParamFunction;
import renvolix.LogUtils;
import renvolix.ClickListener;

import java.util.ArrayList;

public final class HomeHotWordAdapter extends RecyclerView.Adapter {

    /**
     * Entries may be PromotionInfo objects or any other object, whose string form is shown
     * directly. Callers fill this list, and getItemCount reports its size.
     */
    public final ArrayList items = new ArrayList();
    public ParamFunction clickListener;
    public final Integer[] backgroundResIds;

    public HomeHotWordAdapter() {
        Integer[] resIds = new Integer[]{Integer.valueOf(R.drawable.bg_round8_solid_2e3f00), Integer.valueOf(R.drawable.bg_round8_solid_3d1600), Integer.valueOf(R.drawable.bg_round8_solid_4b3600), Integer.valueOf(R.drawable.bg_round8_solid_4b4300), Integer.valueOf(R.drawable.bg_round8_solid_00451c), Integer.valueOf(R.drawable.bg_round8_solid_003835), Integer.valueOf(R.drawable.bg_round8_solid_23006e)};
        this.backgroundResIds = resIds;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TrendHolder trendHolder = (TrendHolder) viewHolder;
        Object obj = this.items.get(i);
        Object title = obj;
        if (obj instanceof PromotionInfo) {
            title = ((PromotionInfo) obj).getTitle();
        }
        TextView textView = trendHolder.textView;
        StringBuilder label = new StringBuilder();
        // Character code 35 is '#', so an entry titled "sale" displays as "#sale". A null title
        // appends the text "null".
        label.append((char) 35);
        label.append(title);
        textView.setText(label.toString());
        textView.setOnClickListener(new ClickListener(5, this, obj));
        textView.setTextColor(AppHolder.instance.context.getResources().getColor(R.color.color_D7D7D7));
        Integer[] resIds = this.backgroundResIds;
        // Positions wrap over the seven backgrounds, so position 9 uses index 9 % 7 = 2, and
        // neighbouring chips never share a background.
        textView.setBackground(AppHolder.instance.context.getDrawable(resIds[i % resIds.length].intValue()));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TrendHolder(LogUtils.inflate(viewGroup, R.layout.layout_search_hot_word_item, viewGroup, false));
    }

    public final class TrendHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TrendHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.tv_hot_word);
        }
    }
}
