/*
 * Shows trending search words held in hotWords, each prefixed with #. Tapping a word hands it to a
 * ClickListener built with type 12 and this adapter. The list is filled from outside, and the item
 * count always equals hotWords.size().
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.LogUtils;
import renvolix.ClickListener;

import java.util.ArrayList;

public final class SearchHotWordAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of word strings; code that changes it must also notify the adapter, since nothing
     * here observes it.
     */
    public final ArrayList hotWords = new ArrayList();
    public HotWordAdapterRef hotWordClickListener;

    @Override
    public final int getItemCount() {
        return hotWords.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHotWordAdapter.TrendHolder trendHolder = (SearchHotWordAdapter.TrendHolder) holder;
        String keyword = (String) hotWords.get(position);
        // Example: the word "travel" displays as "#travel", while the click listener receives the
        // bare word "travel".
        trendHolder.wordView.setText("#" + keyword);
        trendHolder.wordView.setOnClickListener(new ClickListener(12, this, keyword));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrendHolder(LogUtils.inflate(parent, R.layout.layout_search_hot_word_item, parent, false));
    }

    public final class TrendHolder extends RecyclerView.ViewHolder {
        public final TextView wordView;

        public TrendHolder(View view) {
            super(view);
            wordView = view.findViewById(R.id.tv_hot_word);
        }
    }
}
