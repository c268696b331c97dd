/*
 * App-bar offset listener that ties RecommendTopicActivity's header alpha to how far the bar has
 * collapsed.
 */
package renvolix;

import com.google.android.material.appbar.AppBarLayout;
import com.garrilia.story.activity.RecommendTopicActivity;

public final class RecommendTopicOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final RecommendTopicActivity activity;

    public RecommendTopicOffsetListener(RecommendTopicActivity recommendTopicActivity) {
        this.activity = recommendTopicActivity;
    }

    // Fades the header out as the app bar collapses.
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is zero or negative while collapsing, so its absolute value divided by the
        // total scroll range gives a fraction from 0 to 1. For example, an offset of -150 in a
        // range of 300 gives 0.5, and so an alpha of 0.5.
        float abs = ((float) Math.abs(i)) / (float) Integer.valueOf(appBarLayout.getTotalScrollRange()).intValue();
        int defaultId = RecommendTopicActivity.DEFAULT_ID;
        this.activity.getBinding().headerView.setAlpha(1.0f - abs);
    }
}
