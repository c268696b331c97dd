package com.garrilia.story.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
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
    public final boolean onLoadFailed(GlideException e) {
        return false;
    }

    public PromotionImageListener(TemplateFeedAdapter.PromotionViewHolder promotionViewHolder) {
        this.holder = promotionViewHolder;
    }
}
