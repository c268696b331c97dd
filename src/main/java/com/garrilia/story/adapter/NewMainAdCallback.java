/*
 * Handles lifecycle callbacks of a native ad in a NewMainSetAdapter row at a fixed position.
 * onPrepare releases an ad view left in the row's container; onRelease flags the FeedAd with 1 and
 * queues adapter work for that position on the container.
 */
package com.garrilia.story.adapter;

import android.view.View;

import com.garrilia.story.bean.FeedAd;

import renvolix.AppUtils;
import renvolix.NativeAdView2;
import renvolix.TaskRunnable11;

public final class NewMainAdCallback extends AppUtils {

    public final FeedAd feedAd;
    public final NewMainSetAdapter.AdsViewHolder adsHolder;
    public final NewMainSetAdapter adapter;
    public final int position;

    @Override
    public final void onRelease() {
        this.feedAd.setHasNativeAd(1);
        // The position is the one captured at construction, not looked up again.
        this.adsHolder.getAdContainer().post(new TaskRunnable11(this.adapter, this.position, 8));
    }

    @Override
    public final void onPrepare() {
        NewMainSetAdapter.AdsViewHolder adsViewHolder = this.adsHolder;
        // An empty container has nothing to release; otherwise its first child must be a
        // NativeAdView2, or the cast throws.
        if (adsViewHolder.getAdContainer().getChildCount() > 0) {
            View childAt = adsViewHolder.getAdContainer().getChildAt(0);
            childAt.getClass();
            NativeAdView2 holder = (NativeAdView2) childAt;
            holder.release2();
        }
    }

    public NewMainAdCallback(int position, NewMainSetAdapter.AdsViewHolder adsViewHolder, NewMainSetAdapter adapter, FeedAd ad) {
        this.feedAd = ad;
        this.adsHolder = adsViewHolder;
        this.adapter = adapter;
        this.position = position;
    }
}
