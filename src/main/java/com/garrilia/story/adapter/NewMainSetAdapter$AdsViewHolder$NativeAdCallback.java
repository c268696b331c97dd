package com.garrilia.story.adapter;

import android.view.View;

import com.garrilia.story.ads_bus.weight.NativeAdView3;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.FeedAd;

import renvolix.AdResultListener;
import kotlin.jvm.internal.Intrinsics;

public final class NewMainSetAdapter$AdsViewHolder$NativeAdCallback extends AdResultListener {
    final FeedAd feedAd;
    final NewMainSetAdapter.AdsViewHolder adsViewHolder;
    final NewMainSetAdapter adapter;
    final int position;

    NewMainSetAdapter$AdsViewHolder$NativeAdCallback(FeedAd feedAd, NewMainSetAdapter.AdsViewHolder adsViewHolder, NewMainSetAdapter adapter, int position) {
        this.feedAd = feedAd;
        this.adsViewHolder = adsViewHolder;
        this.adapter = adapter;
        this.position = position;
    }

    // Redraws the ad item once the native ad is available.
    private static final void refreshAdItem(NewMainSetAdapter adapter, int position) {
        Intrinsics.checkNotNull(adapter, StringDecoder.decode(""));
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFinish(String from) {
        super.onFinish(from);
        this.feedAd.setHasNativeAd(1);
        NewMainSetAdapter.AdsViewHolder.getAdContainer(this.adsViewHolder).post(() -> refreshAdItem(this.adapter, this.position));
    }

    @Override
    public void onCancel(String from) {
        super.onCancel(from);
        if (NewMainSetAdapter.AdsViewHolder.getAdContainer(this.adsViewHolder).getChildCount() > 0) {
            View childAt = NewMainSetAdapter.AdsViewHolder.getAdContainer(this.adsViewHolder).getChildAt(0);
            if (childAt != null) {
                ((NativeAdView3) childAt).release();
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        }
    }
}
