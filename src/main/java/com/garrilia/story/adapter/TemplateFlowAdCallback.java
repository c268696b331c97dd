package com.garrilia.story.adapter;

import com.garrilia.story.bean.Story;

import renvolix.AppUtils;
import renvolix.RefreshRunnable;

/**
 * The load of a feed story's "back to home" native ad (TemplateChildFragment): once it has loaded
 * the story is marked (flowNativeAd 1) and the feed refreshes on the adapter's handler, so the
 * row shows it through TemplateFlowAdListener. TemplateFeedAdCallback does the same for feed ads.
 */
public final class TemplateFlowAdCallback extends AppUtils {

    public final Story story;
    public final TemplateFeedAdapter adapter;
    public final int position;

    public TemplateFlowAdCallback(Story story, TemplateFeedAdapter adapter, int position) {
        this.story = story;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onRelease() {
        this.story.setFlowNativeAd(1);
        TemplateFeedAdapter adapter = this.adapter;
        adapter.getMainHandler().post(new RefreshRunnable(adapter, this.position, 0));
    }
}
