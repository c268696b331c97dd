package com.garrilia.story.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import renvolix.FetchException2;
import renvolix.ImageLoadListener;

public final class PromotionImageListener implements ImageLoadListener {

    public final TemplateFeedAdapter.PromotionViewHolder holder;

    @Override
    public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        TemplateFeedAdapter.PromotionViewHolder promotionViewHolder = this.holder;
        // The hint text is hidden only after a successful load. On failure it stays as it was.
        promotionViewHolder.hintText.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(FetchException2 e) {
        return false;
    }

    public PromotionImageListener(TemplateFeedAdapter.PromotionViewHolder promotionViewHolder) {
        this.holder = promotionViewHolder;
    }
}
