/*
 * On a native ad's release in a TemplateFeedAdapter row, flags the FeedAd with 1 and posts a
 * RefreshRunnable for the captured position to the adapter's main Handler.
 */
package com.garrilia.story.adapter;

import com.garrilia.story.bean.FeedAd;

import renvolix.AppUtils;
import renvolix.RefreshRunnable;

public final class TemplateFeedAdCallback extends AppUtils {

    public final FeedAd feedAd;
    public final TemplateFeedAdapter adapter;
    public final int position;

    @Override
    public final void onRelease() {
        this.feedAd.setHasNativeAd(1);
        TemplateFeedAdapter adapter = this.adapter;
        adapter.getMainHandler().post(new RefreshRunnable(adapter, this.position, 1));
    }

    public TemplateFeedAdCallback(FeedAd ad, TemplateFeedAdapter adapter, int position) {
        this.feedAd = ad;
        this.adapter = adapter;
        this.position = position;
    }

}
