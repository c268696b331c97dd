/*
 * Shows each string in keywords as a suggestion row, binding the text and a click listener on the
 * row container that carries the keyword. The list starts empty and getItemCount reads it
 * directly, so changes to it show only after the adapter is notified.
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.LogUtils;
import renvolix.MultiCallbackHolder;
import renvolix.ClickListener;

import java.util.ArrayList;

public final class SearchSuggestAdapter extends RecyclerView.Adapter {
    /**
     * Backing list of keyword strings; any element that is not a String fails the cast in
     * onBindViewHolder.
     */
    public final ArrayList keywords;
    public MultiCallbackHolder keywordClickListener;

    public int getItemCount() {
        return this.keywords.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordHolder recordHolder = (RecordHolder) holder;
        String item = (String) this.keywords.get(position);
        recordHolder.keywordText.setText(item);
        // The listener is built on each bind with the keyword string, so a recycled row reports
        // its new keyword.
        recordHolder.keywordContainer.setOnClickListener(new ClickListener(13, this, item));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LogUtils.inflate(parent, R.layout.layout_search_suggest_item, parent, false);

        return new SearchSuggestAdapter.RecordHolder(holder);
    }

    public SearchSuggestAdapter() {
        this.keywords = new ArrayList();
    }


    public final class RecordHolder extends RecyclerView.ViewHolder {
        public final View keywordContainer;
        public final TextView keywordText;

        public RecordHolder(View itemView) {
            super(itemView);
            this.keywordText = (TextView) itemView.findViewById(R.id.tv_suggest);
            this.keywordContainer = itemView.findViewById(R.id.ll_hot_word);
        }
    }
}
