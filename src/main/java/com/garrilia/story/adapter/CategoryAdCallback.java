/*
 * Handles the release callback of a native ad row in CategoryContentAdapter: the row's FeedAd is
 * flagged with 1, then adapter work is queued on the row's ad container.
 */
package com.garrilia.story.adapter;

import com.garrilia.story.bean.FeedAd;

import renvolix.AppUtils;
import renvolix.DispatchRunnable6;

public final class CategoryAdCallback extends AppUtils {

    public final FeedAd feedAd;
    public final CategoryContentAdapter.AdsViewHolder adsHolder;
    public final CategoryContentAdapter adapter;

    @Override
    public final void onRelease() {
        this.feedAd.setHasNativeAd(1);
        // View.post runs the task later on the main thread rather than inside this callback.
        this.adsHolder.getAdContainer().post(new DispatchRunnable6(this.adapter, 22));
    }

    public CategoryAdCallback(FeedAd feedAd, CategoryContentAdapter.AdsViewHolder adsViewHolder, CategoryContentAdapter adapter) {
        this.feedAd = feedAd;
        this.adsHolder = adsViewHolder;
        this.adapter = adapter;
    }
}
