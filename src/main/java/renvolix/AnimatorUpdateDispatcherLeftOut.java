// AnimatorUpdateDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AnimatorUpdateDispatcher.java, with the lines that enclose them; the fields and constructors that
// they read are AnimatorUpdateDispatcher's, which keeps its other roles. Left out of the build.
package renvolix;

import android.animation.ValueAnimator;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AnimatorUpdateDispatcherLeftOut implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ((MaterialShapeDrawable) this.target).i((Float) valueAnimator.getAnimatedValue());
                return;
            case 1: {
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                // A null drawable makes the update a no-op.
                MaterialShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) this.target).j;
                if (materialShapeDrawable != null) {
                    ShapeState shapeState = materialShapeDrawable.b;
                    // Nothing is redrawn when the interpolation is unchanged. Otherwise the value
                    // is stored, f is set, and the drawable is invalidated.
                    if (shapeState.interpolation != floatValue) {
                        shapeState.interpolation = floatValue;
                        materialShapeDrawable.f = true;
                        materialShapeDrawable.invalidateSelf();
                    }
                }
                return;
            }
            case 2:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha((Integer) valueAnimator.getAnimatedValue());
                return;
            case 3:
                ((com.google.android.material.textfield.g) this.target).c.setAlpha((Float) valueAnimator.getAnimatedValue());
                return;
            case 7:
                ((SmartRefreshLayout) this.target).y0.r((Integer) valueAnimator.getAnimatedValue(), false);
                return;
            case 8: {
                SmartRefreshLayout smartRefreshLayout = ((RefreshHelperHolder) this.target).refreshLayout;
                // Cases 8 and 9 move only while both checked fields are non-null and pass true.
                // Case 7 moves unconditionally and passes false.
                if (smartRefreshLayout.J0 != null && smartRefreshLayout.t0 != null) {
                    smartRefreshLayout.y0.r((Integer) valueAnimator.getAnimatedValue(), true);
                }
                return;
            }
            case 9: {
                SmartRefreshLayout smartRefreshLayout2 = ((RefreshHelperHolder) this.target).refreshLayout;
                if (smartRefreshLayout2.J0 != null && smartRefreshLayout2.u0 != null) {
                    smartRefreshLayout2.y0.r((Integer) valueAnimator.getAnimatedValue(), true);
                }
                return;
            }
            case 10:
                ((TabLayout) this.target).scrollTo((Integer) valueAnimator.getAnimatedValue(), 0);
                return;
            case 11:
                ((TextInputLayout) this.target).H0.n((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
