/*
 * When a template task completes, posts follow-up work for the adapter and holder to the adapter's
 * main Handler instead of running it inside onDone.
 */
package com.garrilia.story.adapter;

import renvolix.Completable;
import renvolix.DispatchRunnable11;

public final class TemplateFeedCallback implements Completable {

    public final TemplateFeedAdapter adapter;
    public final TemplateFeedAdapter.TemplateViewHolder holder;

    @Override
    public final void onDone() {
        TemplateFeedAdapter adapter = this.adapter;
        adapter.getMainHandler().post(new DispatchRunnable11(20, adapter, this.holder));
    }

    public TemplateFeedCallback(TemplateFeedAdapter adapter, TemplateFeedAdapter.TemplateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
