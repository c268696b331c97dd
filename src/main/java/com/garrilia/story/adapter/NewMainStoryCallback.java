/*
 * When a story task completes, passes the adapter and holder to work posted on the adapter's
 * mainHandler, so the follow-up runs on that handler's thread rather than inside onDone.
 */
package com.garrilia.story.adapter;

import renvolix.Completable;
import renvolix.TaskRunnable5;

public final class NewMainStoryCallback implements Completable {

    public final NewMainSetStoryAdapter adapter;
    public final NewMainSetStoryAdapter.NewMainStoryViewHolder holder;

    @Override
    public final void onDone() {
        NewMainSetStoryAdapter adapter = this.adapter;
        adapter.mainHandler.post(new TaskRunnable5(21, adapter, this.holder));
    }

    public NewMainStoryCallback(NewMainSetStoryAdapter adapter, NewMainSetStoryAdapter.NewMainStoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
