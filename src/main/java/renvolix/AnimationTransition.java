/*
 * Abstract base for an animated transition. It holds listener lists, the running animator, a shape
 * model, an integer state, current and default show and hide motion specs, and float values.
 * Subclasses supply begin and end, build an AnimatorSet for a motion spec between two values, and
 * update three values at once.
 */
package renvolix;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;

public abstract class AnimationTransition {
   public ArrayList showListeners;
   public ArrayList hideListeners;
   public ArrayList transformListeners;
   public Animator currentAnimator;
   public boolean active;
   public ShapeAppearanceModel shapeModel;
   public int animState;
   public MotionSpec showTarget;
   public MotionSpec hideTarget;
   public MotionSpec defaultShowTarget;
   public MotionSpec defaultHideTarget;
   public float startValue;
   public float midValue;
   public float endValue;
   public float scale;

   public abstract void begin();

   public abstract AnimatorSet createAnimatorSet(MotionSpec target, float first, float second);

   public abstract void end();

   public abstract void updateValues(float first, float second, float third);
}
