/*
 * Hides a template holder's placeholder view once its image has loaded. It serves both as the
 * app's ImageLoadListener and as a Glide RequestListener, whose callbacks forward to the
 * single-argument methods. Every path returns false, which lets Glide go on to set the image or
 * handle the failure on its target itself.
 */
package com.garrilia.story.zennovik.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import renvolix.ImageLoadListener;

public final class TemplateLoadListener implements ImageLoadListener, RequestListener<Drawable> {
    public final IntellectTemplateAdapter.TemplateHolder holder;

    public TemplateLoadListener(IntellectTemplateAdapter.TemplateHolder templateHolder) {
        this.holder = templateHolder;
    }

    @Override
    public final boolean onResourceReady(Object obj) {
        Drawable resource = (Drawable) obj;
        // GONE, not INVISIBLE, so the placeholder also stops taking up layout space.
        this.holder.holderView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException FetchException) {
        return false;
    }

    /** As Glide's listener (UrlImageLoader.load): the same answers as the two methods above. */
    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        return onLoadFailed(error);
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady((Object) resource);
    }
}
