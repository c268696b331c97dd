package renvolix;

import com.google.android.material.appbar.AppBarLayout;
import com.garrilia.story.activity.TopicActivity;

/**
 * The topic page's header fade (its older twin, defPackage TopicDetailActivity, sets it up in
 * initAppBarListener): the header content fades out and the toolbar title fades in as the app bar
 * collapses.
 */
public final class TopicHeaderListener implements AppBarLayout.OnOffsetChangedListener {
    public final TopicActivity activity;

    public TopicHeaderListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        float fraction = ((float) Math.abs(offset)) / appBarLayout.getTotalScrollRange();
        activity.getBinding().topContent.setAlpha(1 - fraction);
        activity.getBinding().toolsText.setAlpha(fraction);
    }
}
