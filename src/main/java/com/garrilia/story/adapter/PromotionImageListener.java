/*
 * Listens for the cover image load of a promotion row, both through ImageLoadListener and as a
 * Glide RequestListener. A ready image hides the row's hint text; a failure leaves the hint
 * showing.
 */
package com.garrilia.story.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import renvolix.ImageLoadListener;

public final class PromotionImageListener implements ImageLoadListener, RequestListener<Drawable> {

    public final TemplateFeedAdapter.PromotionViewHolder holder;

    @Override
    public final boolean onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        TemplateFeedAdapter.PromotionViewHolder promotionViewHolder = this.holder;
        promotionViewHolder.getMTvHintText().setVisibility(View.GONE);
        // Returning false lets Glide still put the image into its target; true would mean this
        // listener had handled it.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e) {
        // false keeps Glide's normal failure handling, such as showing an error drawable.
        return false;
    }

    public PromotionImageListener(TemplateFeedAdapter.PromotionViewHolder promotionViewHolder) {
        this.holder = promotionViewHolder;
    }

    /** As Glide's listener (UrlImageLoader.load): the same answers as the two methods above. */
    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        return onLoadFailed(error);
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Glide's extra arguments are ignored; only the drawable reaches the single-argument
        // method.
        return onResourceReady((Object) resource);
    }
}
