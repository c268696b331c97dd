package renvolix;

import android.app.Activity;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.garrilia.story.android.R;

/**
 * Fades the same-type screen's header content (top_content) out and its toolbar title
 * (toolbar_title) in while the app bar collapses.
 */
public final class SameTypeOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final Activity activity;

    public SameTypeOffsetListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // -150 of a 300 range gives 0.5, so both views show at half alpha.
        float fraction = ((float) Math.abs(i)) / appBarLayout.getTotalScrollRange();
        View topContent = activity.findViewById(R.id.top_content);
        if (topContent != null) {
            topContent.setAlpha(1 - fraction);
        }
        View toolbarTitle = activity.findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setAlpha(fraction);
        }
    }
}
