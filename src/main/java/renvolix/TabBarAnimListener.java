package renvolix;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows or hides the home tab bar around its fade: kind 0 (enter) shows it when the fade in
 * starts, any other kind (exit) hides it when the fade out ends.
 */
public final class TabBarAnimListener implements Animation.AnimationListener {
    private final View tabBar;
    private final int kind;

    public TabBarAnimListener(View tabBar, int kind) {
        this.tabBar = tabBar;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (this.kind == 0) {
            this.tabBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.kind != 0) {
            this.tabBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
