/*
 * When a template row's in-card flow ad is dismissed, flags its Story with -1 and empties the
 * holder's flow ad container; the flag is kept on the Story, not on the holder.
 */
package com.garrilia.story.adapter;

import com.garrilia.story.bean.Story;

import renvolix.AdEventListener2;

public final class TemplateFlowAdListener implements AdEventListener2 {

    public final Story story;
    public final TemplateFeedAdapter.TemplateViewHolder holder;

    @Override
    public final void onAdDismissed(boolean dismissed) {
        this.story.setFlowNativeAd(-1);
        this.holder.getMFyFlowAdContainer().removeAllViews();
    }

    public TemplateFlowAdListener(Story story, TemplateFeedAdapter.TemplateViewHolder holder) {
        this.story = story;
        this.holder = holder;
    }
}
