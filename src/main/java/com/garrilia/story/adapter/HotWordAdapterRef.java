/*
 * Holds one SearchHistoryAndHotWordAdapter, set once in the constructor and never replaced.
 */
package com.garrilia.story.adapter;

public final class HotWordAdapterRef {

    public final SearchHistoryAndHotWordAdapter adapter;

    public HotWordAdapterRef(SearchHistoryAndHotWordAdapter adapter) {
        this.adapter = adapter;
    }

}
