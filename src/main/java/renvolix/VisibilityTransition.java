/*
 * Abstract androidx Visibility transition whose onAppear and onDisappear overrides are declared
 * final, so subclasses inherit these two animator hooks and cannot replace them. The rest of the
 * Transition behaviour comes from Visibility.
 */
package renvolix;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import java.util.ArrayList;

public abstract class VisibilityTransition extends Visibility {
    @Override
    public final Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        new AnimatorSet();
        new ArrayList<>();
        throw null;
    }

    @Override
    public final Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        new AnimatorSet();
        new ArrayList<>();
        throw null;
    }
}
