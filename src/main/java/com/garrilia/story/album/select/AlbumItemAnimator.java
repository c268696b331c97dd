/*
 * When a persisting item's bounds change size, its view is scaled at once to look like its old
 * size, pivoting on its top-left corner, and then animated back to scale 1 over 200 ms. If
 * removals are queued in the same pass, that reset waits for the remove duration so removals
 * finish first. All other animation is left to DefaultItemAnimator.
 */
package com.garrilia.story.album.select;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import renvolix.ViewHolderRef2;

import java.util.ArrayList;

public class AlbumItemAnimator extends DefaultItemAnimator {

    /**
     * Holds the items whose views were pre-scaled in the current pass; resetScales uses them and
     * then empties the list.
     */
    public final ArrayList<ViewHolderRef2> pendingAnimations = new ArrayList<>();

    /**
     * This is nonzero only when a removal was queued since the last runPendingAnimations, which
     * sets it back to 0.
     */
    public long removeDuration = 0L;

    @Override
    public final boolean animatePersistence(RecyclerView.ViewHolder viewHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // These are the widths and heights of the bounds before and after the layout change.
        final int prisonDeltaX = preInfo.right - preInfo.left;
        final int prePersonDeltaY = preInfo.bottom - preInfo.top;
        final int personDeltaX = postInfo.right - postInfo.left;
        final int personDeltaY = postInfo.bottom - postInfo.top;
        // A zero new width or height is skipped to avoid dividing by zero, and so is an unchanged
        // size. For example, an old width of 200 and a new width of 100 give scaleX 2.0, so the
        // view first shows at its old width.
        if (personDeltaX != 0 && personDeltaY != 0 && (prisonDeltaX != personDeltaX || prePersonDeltaY != personDeltaY)) {
            final float offsetX = (float) prisonDeltaX / (float) personDeltaX;
            final float offsetY = (float) prePersonDeltaY / (float) personDeltaY;
            final View view = viewHolder.itemView;
            view.setPivotX(0);
            view.setPivotY(0);
            view.setScaleX(offsetX);
            view.setScaleY(offsetY);
            final ViewHolderRef2 ref = new ViewHolderRef2();
            ref.viewHolder = viewHolder;
            pendingAnimations.add(ref);
        }
        return super.animatePersistence(viewHolder, preInfo, postInfo);
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        // The duration is recorded so that runPendingAnimations can delay the scale reset until
        // removals have had time to run.
        removeDuration = getRemoveDuration();
        return super.animateRemove(viewHolder);
    }

    @Override
    public final void runPendingAnimations() {
        if (!pendingAnimations.isEmpty()) {
            final Runnable runnable = this::resetScales;
            // With no removal in this pass the reset starts at once; otherwise it is posted on the
            // first pending item's view, delayed by the remove duration.
            if (removeDuration == 0) {
                runnable.run();
            } else {
                final View view = pendingAnimations.get(0).viewHolder.itemView;
                ViewCompat.postOnAnimationDelayed(view, runnable, getRemoveDuration());
            }
        }
        super.runPendingAnimations();
        // The removal flag is cleared after every pass, so a later pass without removals does not
        // wait.
        removeDuration = 0L;
    }

    /**
     * Each pending view is animated back to a scale of 1 over 200 ms; any running animation on it
     * is cancelled first. The list is cleared after every reset has been started.
     */
    private void resetScales() {
        for (int i = 0; i < pendingAnimations.size(); i++) {
            final ViewPropertyAnimator animator = pendingAnimations.get(i).viewHolder.itemView.animate();
            animator.cancel();
            animator.scaleX(1.0f);
            animator.scaleY(1.0f);
            animator.setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeDuration = 0L;
                }
            }).start();
        }
        pendingAnimations.clear();
    }

}
