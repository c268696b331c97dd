/*
 * Holds one SearchHistoryAndHotWordAdapter, fixed when the object is built.
 */
package com.garrilia.story.adapter;

public final class SearchAdapterRef {

    public final SearchHistoryAndHotWordAdapter adapter;

    public SearchAdapterRef(SearchHistoryAndHotWordAdapter adapter) {
        this.adapter = adapter;
    }
}
