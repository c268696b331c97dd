/*
 * Shows search-history keywords held in records, each prefixed with #. Tapping a keyword hands it
 * to a ClickListener built with type 11 and this adapter. The list is filled from outside the
 * adapter, and the item count always equals records.size().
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

public final class SearchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of keyword strings; code that changes it must also notify the adapter, since
     * nothing here observes it.
     */
    public final ArrayList records = new ArrayList();
    public SearchAdapterRef historyClickListener;

    @Override
    public final int getItemCount() {
        return records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchHistoryAdapter.RecordHolder recordHolder = (SearchHistoryAdapter.RecordHolder) holder;
        String keyword = (String) records.get(position);
        // Example: the record "cats" displays as "#cats", while the click listener receives the
        // bare keyword "cats".
        recordHolder.keywordView.setText("#" + keyword);
        recordHolder.keywordView.setOnClickListener(new ClickListener(11, this, keyword));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHistoryAdapter.RecordHolder(LogUtils.inflate(parent, R.layout.layout_search_history_item, parent, false));
    }

    public final class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView keywordView;

        public RecordHolder(View view) {
            super(view);
            keywordView = view.findViewById(R.id.tv_keyword);
        }
    }
}
