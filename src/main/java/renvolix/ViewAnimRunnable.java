/*
 * Runnable with two modes, chosen by which constructor builds it. Mode 0 sets an ActionMenuView's
 * translationX to what BottomAppBar.b returns for that view, offset and flag. Mode 1 keeps posting
 * itself on each animation frame while the behavior's drag helper is still settling. Once settling
 * stops, or there is no helper, it calls k(offset) on the BottomSheetBehavior and clears flag.
 */
package renvolix;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ViewAnimRunnable implements Runnable {

    /**
     * 0 for the BottomAppBar constructor and 1 for the BottomSheetBehavior one; run casts target
     * and view to match, so it is never changed afterwards.
     */
    public final int mode;
    public final Object target;
    public final View view;
    /**
     * Mode 0 passes it to b; mode 1 passes it to k once settling ends.
     */
    public int offset;
    /**
     * Mode 0 passes it to b; mode 1 sets it to false after every run, including runs that re-post.
     */
    public boolean flag;


    public ViewAnimRunnable(BottomAppBar target, ActionMenuView view, int offset, boolean flag) {
        mode = 0;
        this.target = target;
        this.view = view;
        this.offset = offset;
        this.flag = flag;

    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ActionMenuView actionMenuView = (ActionMenuView) view;
                actionMenuView.setTranslationX(((BottomAppBar) target).b(actionMenuView, offset, flag));
                break;
            default:
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                ViewDragHelper dragHelper = behavior.H;
                // A null helper skips straight to k. While continueSettling(true) returns true,
                // the same runnable is posted again for the next frame.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    ViewCompat.postOnAnimation(view, this);
                } else {
                    behavior.k(offset);

                }
                flag = false;
                break;
        }
    }
    /**
     * flag is left at its default, false, in this mode.
     */
    public ViewAnimRunnable(BottomSheetBehavior behavior, View view, int paramInt) {
        mode = 1;
        target = behavior;
        this.view = view;
        offset = paramInt;
    }

}
