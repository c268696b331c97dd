package renvolix;

import com.garrilia.story.bean.FeedAd;

/**
 * The story detail list's first native-ad placeholder, preloaded as the list is built
 * (StoryDetailAdapter.addItems): once the ad has loaded, the placeholder is marked ready (1), so
 * its bind shows the ad directly, as StoryDetailAdCallback marks the ones loaded at bind time.
 */
public final class FeedAdLoadCallback extends AppUtils {
    public final FeedAd feedAd;

    public FeedAdLoadCallback(FeedAd feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public final void onRelease() {
        this.feedAd.setHasNativeAd(1);
    }
}
