/*
 * Reacts to an AppBarLayout's scroll offset for one of three screens, with kind choosing how owner
 * is cast. Each branch turns the offset into a fraction of the total scroll range. The topic
 * activity cross-fades two views, and the profile and template screens fade in a top-bar colour.
 * The template screen also starts or stops banner playback at the two ends of the range.
 */
package renvolix;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;
import com.garrilia.story.activity.AnchorTopicActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.fragment.ProfileFragment;
import com.garrilia.story.fragment.TemplateMainFragment;
import com.youth.banner.Banner;

public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final Object owner;

    public OffsetChangedListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        float intValue = 1.0f;
        switch (this.kind) {
            case 0:
                AnchorTopicActivity activity = (AnchorTopicActivity) this.owner;
                // AppBarLayout offsets run from 0 down to minus the range, so abs gives how far
                // the bar has collapsed. For example, offset -150 with range 300 gives 0.5,
                // leaving both views half transparent.
                float abs = (float) Math.abs(i) / Integer.valueOf(appBarLayout.getTotalScrollRange()).intValue();
                activity.getBinding().topContent.setAlpha(1 - abs);
                activity.getBinding().toolsText.setAlpha(abs);
                return;
            case 1:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                float f = (-i) * 1.0f;
                float totalScrollRange = f / appBarLayout.getTotalScrollRange();
                // Fractions above 1 are clamped to 1. For example, offset -400 over range 300
                // gives 1.33, which is used as 1.
                if (!(totalScrollRange > 1.0f)) {
                    intValue = totalScrollRange;
                }
                int color = AppContextHolder.getContext().getResources().getColor(R.color.black);
                // Only the alpha channel is scaled. For example, opaque black at fraction 0.5 gets
                // alpha 127.
                int alpha = (int) (Color.alpha(color) * intValue);
                int red = Color.red(color);
                int green = Color.green(color);
                profileFragment.getBinding().topBarBackground.setBackgroundColor(Color.argb(alpha, red, green, Color.blue(color)));
                return;
            default:
                TemplateMainFragment templateFragment = (TemplateMainFragment) this.owner;
                float f2 = (-i) * 1.0f;
                float totalScrollRange2 = f2 / appBarLayout.getTotalScrollRange();
                if (!(totalScrollRange2 > 1.0f)) {
                    intValue = totalScrollRange2;
                }
                int color2 = AppContextHolder.getContext().getResources().getColor(R.color.color_180F1E);
                templateFragment.getBinding().topBarBackground.setBackgroundColor(Color.argb((int) (Color.alpha(color2) * intValue), Color.red(color2), Color.green(color2), Color.blue(color2)));
                // Playback resumes for the current banner item only when the bar is fully expanded
                // at offset 0, and stops once the offset reaches the full range. In between
                // nothing changes, and a missing banner is ignored.
                if (i == 0) {
                    Banner banner = templateFragment.getBanner(templateFragment.getView());
                    if (banner != null) {
                        int currentItem = banner.getCurrentItem();
                        templateFragment.setItemPlaying(currentItem, true);
                        return;
                    }
                    return;
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    Banner banner2 = templateFragment.getBanner(templateFragment.getView());
                    if (banner2 != null) {
                        templateFragment.setItemPlaying(banner2.getCurrentItem(), false);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
