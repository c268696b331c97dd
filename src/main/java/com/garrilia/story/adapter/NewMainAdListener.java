/*
 * Reacts to events from a native ad in a NewMainSetAdapter row, using the position, holder and
 * FeedAd captured at construction. A click flags the FeedAd with -1 and rebinds everything,
 * visibility releases the NativeAdView2 in the container, and a dismissal removes the item from
 * the per-position child adapter in the parent's cache.
 */
package com.garrilia.story.adapter;

import android.util.SparseArray;
import android.view.View;

import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.FeedAd;

import renvolix.AdEventListener2;
import renvolix.NativeAdView2;

public final class NewMainAdListener implements AdEventListener2 {

    public final FeedAd feedAd;
    public final NewMainSetAdapter adapter;
    public final int position;
    public final NewMainSetAdapter.AdsViewHolder adsHolder;

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
        this.feedAd.setHasNativeAd(-1);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAdVisible() {
        NewMainSetAdapter.AdsViewHolder adsViewHolder = this.adsHolder;
        // Only the first child is released; any view type other than NativeAdView2 makes the cast
        // throw.
        if (adsViewHolder.getAdContainer().getChildCount() > 0) {
            View childAt = adsViewHolder.getAdContainer().getChildAt(0);
            childAt.getClass();
            NativeAdView2 holder = (NativeAdView2) childAt;
            holder.release2();
        }
    }

    @Override
    public final void onAdDismissed(boolean dismissed) {
        SparseArray slotCache = this.adapter.getAdapterCache();
        int position2 = this.position;
        // The same position is both the cache key and the index passed to removeItem; with no
        // cached adapter at that key nothing is removed.
        BaseAdapter adapter = (BaseAdapter) slotCache.get(position2);
        if (adapter != null) {
            adapter.removeItem(position2);
        }
    }

    public NewMainAdListener(int position, NewMainSetAdapter.AdsViewHolder adsViewHolder, NewMainSetAdapter adapter, FeedAd ad) {
        this.feedAd = ad;
        this.adapter = adapter;
        this.position = position;
        this.adsHolder = adsViewHolder;
    }
}
