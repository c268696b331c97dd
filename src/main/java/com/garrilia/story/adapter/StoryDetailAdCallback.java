/*
 * On a native ad's release in a StoryDetailAdapter row, flags the FeedAd with 1 and posts adapter
 * work for the captured position to the adapter's mainHandler.
 */
package com.garrilia.story.adapter;

import com.garrilia.story.bean.FeedAd;

import renvolix.AppUtils;
import renvolix.TaskRunnable11;

public final class StoryDetailAdCallback extends AppUtils {

    public final FeedAd feedAd;
    public final StoryDetailAdapter adapter;
    public final int position;

    @Override
    public final void onRelease() {
        this.feedAd.setHasNativeAd(1);
        StoryDetailAdapter adapter = this.adapter;
        adapter.mainHandler.post(new TaskRunnable11(adapter, this.position, 11));
    }

    public StoryDetailAdCallback(FeedAd feedAd, StoryDetailAdapter adapter, int position) {
        this.feedAd = feedAd;
        this.adapter = adapter;
        this.position = position;
    }

}
