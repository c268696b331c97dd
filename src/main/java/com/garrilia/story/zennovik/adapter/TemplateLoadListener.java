package com.garrilia.story.zennovik.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import renvolix.ImageLoadListener;

/**
 * Hides the holder's placeholder view once the image loads; a failed load leaves it showing.
 */
public final class TemplateLoadListener implements ImageLoadListener {
    public final IntellectTemplateAdapter.TemplateHolder holder;

    public TemplateLoadListener(IntellectTemplateAdapter.TemplateHolder templateHolder) {
        this.holder = templateHolder;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        Drawable resource = (Drawable) obj;
        // 8 is View.GONE, so the placeholder also stops taking up layout space.
        this.holder.holderView.setVisibility(8);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException FetchException) {
        return false;
    }
}
