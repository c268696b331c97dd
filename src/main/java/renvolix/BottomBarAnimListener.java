/*
 * Runs a BottomAppBar menu update only after an animation ends normally: the constructor captures
 * the bar, menu view, position and flag, and onAnimationCancel sets a flag that makes
 * onAnimationEnd skip the call.
 */
package renvolix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimListener extends AnimatorListenerAdapter {
    /**
     * This flag is never cleared, so once a run is canceled, every later end callback on this
     * instance is ignored.
     */
    public boolean canceled;
    public final BottomAppBar bar;
    public final boolean animate;
    public final ActionMenuView menuView;
    public final int menuPosition;

    public BottomBarAnimListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.menuPosition = i;
        this.animate = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator calls onAnimationEnd after onAnimationCancel too, so this flag is what tells a
        // canceled run from a finished one.
        if (!this.canceled) {
            BottomAppBar bottomAppBar = this.bar;
            bottomAppBar.e(this.menuView, this.menuPosition, this.animate, false);
        }
    }
}
