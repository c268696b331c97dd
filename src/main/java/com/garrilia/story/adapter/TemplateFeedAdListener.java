/*
 * Tracks a native ad in a TemplateFeedAdapter row: visibility records the container's height by
 * row position in the adapter's ratioCache, and a click flags the FeedAd with -1 and rebinds all
 * rows.
 */
package com.garrilia.story.adapter;

import android.util.SparseIntArray;

import com.garrilia.story.bean.FeedAd;

import renvolix.AdEventListener2;

public final class TemplateFeedAdListener implements AdEventListener2 {

    public final FeedAd feedAd;
    public final TemplateFeedAdapter adapter;
    public final int position;
    public final TemplateFeedAdapter.AdsViewHolder holder;

    @Override
    public final void onAdImpression() {
    }

    /** The ad showed in its container: its height is kept for the row's next binding. */
    @Override
    public final void onAdVisible() {
        SparseIntArray heightCache = this.adapter.ratioCache;
        // This is the raw layout-params value, so it may be a pixel count or the negative
        // MATCH_PARENT or WRAP_CONTENT constant; a later visibility at the same position
        // overwrites it.
        int height = this.holder.getAdContainer().getLayoutParams().height;
        heightCache.put(this.position, height);
    }

    @Override
    public final void onAdClicked() {
        this.feedAd.setHasNativeAd(-1);
        this.adapter.notifyDataSetChanged();
    }

    public TemplateFeedAdListener(FeedAd feedAd, TemplateFeedAdapter adapter, int position, TemplateFeedAdapter.AdsViewHolder holder) {
        this.feedAd = feedAd;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

}
