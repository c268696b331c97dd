package com.garrilia.story.adapter;

import renvolix.Completable;

/**
 * A recommend card's limited-free countdown has ended: its row is rebound on the adapter's main
 * handler, so the card drops its limited-free mark (as NewMainStoryCallback and
 * TemplateFeedCallback do for their lists).
 */
public final class ForYouRecommendCallback implements Completable {
    public final ForYouRecommendAdapter adapter;
    public final TemplateViewHolder holder;

    public ForYouRecommendCallback(ForYouRecommendAdapter adapter, TemplateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onDone() {
        adapter.handler.post(() -> adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition()));
    }
}
