/*
 * While a MaterialContainerTransform runs, draws the overlay drawable over the start view and
 * hides the two other views at alpha 0. When it ends, it restores both to full alpha, removes the
 * drawable and unregisters itself.
 */
package renvolix;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.google.android.material.transition.MaterialContainerTransform;

public final class ContainerTransitionListener extends TransitionListenerAdapter {
    public final View fromView;
    public final Drawable overlayDrawable;
    public final View startView;
    public final MaterialContainerTransform transform;
    public final View toView;

    public ContainerTransitionListener(MaterialContainerTransform materialContainerTransform, View view, Drawable overlayDrawable, View view2, View view3) {
        this.transform = materialContainerTransform;
        this.startView = view;
        this.overlayDrawable = overlayDrawable;
        this.toView = view2;
        this.fromView = view3;
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        // Unregistering means the listener acts for a single run; a later run needs a new
        // listener.
        this.transform.removeListener(this);
        this.toView.setAlpha(1.0f);
        this.fromView.setAlpha(1.0f);
        this.startView.getOverlay().remove(this.overlayDrawable);
    }

    @Override // androidx.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        this.startView.getOverlay().add(this.overlayDrawable);
        this.toView.setAlpha(0.0f);
        this.fromView.setAlpha(0.0f);
    }
}
