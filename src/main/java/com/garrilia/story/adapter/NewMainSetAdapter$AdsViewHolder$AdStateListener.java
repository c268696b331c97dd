package com.garrilia.story.adapter;

import android.view.View;

import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.weight.NativeAdView3;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.FeedAd;
import com.garrilia.story.android.StringDecoder;

import renvolix.AdError2;

public final class NewMainSetAdapter$AdsViewHolder$AdStateListener implements AdCallback {
    final FeedAd feedAd;
    final NewMainSetAdapter adapter;
    final int position;
    final NewMainSetAdapter.AdsViewHolder adsViewHolder;

    NewMainSetAdapter$AdsViewHolder$AdStateListener(FeedAd feedAd, NewMainSetAdapter adapter, int position, NewMainSetAdapter.AdsViewHolder adsViewHolder) {
        this.feedAd = feedAd;
        this.adapter = adapter;
        this.position = position;
        this.adsViewHolder = adsViewHolder;
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdStateChanged(boolean platformStatus) {
        AdCallback.DefaultImpls.onAdStateChanged((AdCallback) this, platformStatus);
    }

    @Override
    public void onAdError(AdError2 error) {
        AdCallback.DefaultImpls.onAdError((AdCallback) this, error);
        if (NewMainSetAdapter.AdsViewHolder.getAdContainer(this.adsViewHolder).getChildCount() > 0) {
            View childAt = NewMainSetAdapter.AdsViewHolder.getAdContainer(this.adsViewHolder).getChildAt(0);
            if (childAt != null) {
                ((NativeAdView3) childAt).release();
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onAdClicked() {
        AdCallback.DefaultImpls.onAdClicked((AdCallback) this);
    }

    @Override
    public void onAdLoaded(boolean adStatus) {
        AdCallback.DefaultImpls.onAdLoaded((AdCallback) this, adStatus);
        BaseAdapter childAdapter = (BaseAdapter) NewMainSetAdapter.getChildAdapters(this.adapter).get(this.position);
        if (childAdapter != null) {
            childAdapter.refreshItem(this.position);
        }
    }

    @Override
    public void onAdClosed() {
        AdCallback.DefaultImpls.onAdClosed((AdCallback) this);
        this.feedAd.setHasNativeAd(-1);
        this.adapter.notifyDataSetChanged();
    }
}
