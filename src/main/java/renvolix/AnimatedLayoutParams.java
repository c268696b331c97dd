/*
 * LinearLayout layout params that also carry an interpolator and an index per child; each
 * constructor only passes its arguments to LinearLayout.LayoutParams, leaving both extra fields at
 * their defaults.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
   public Interpolator interpolator;
   public int index;

   public AnimatedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public AnimatedLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public AnimatedLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }

   public AnimatedLayoutParams(LinearLayout.LayoutParams source) {
      super(source);
   }

   public AnimatedLayoutParams(int width, int height) {
      super(width, height);
   }
}
