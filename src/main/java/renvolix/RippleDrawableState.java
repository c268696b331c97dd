/*
 * Constant state for a ripple drawable. It copies its shape delegate by creating a new drawable
 * from the other state's delegate, and carries the draw-ripple flag. newDrawable builds a fresh
 * copy of this state and attaches it to a new RippleDrawableCompat, so each drawable gets its own
 * delegate.
 */
package renvolix;

import android.graphics.drawable.Drawable;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class RippleDrawableState extends Drawable.ConstantState {
    public final MaterialShapeDrawable delegate;
    public boolean shouldDrawRipple;

    public RippleDrawableState(RippleDrawableState other) {
        this.delegate = (MaterialShapeDrawable) other.delegate.b.newDrawable();
        this.shouldDrawRipple = other.shouldDrawRipple;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        RippleDrawableState state = new RippleDrawableState(this);
        RippleDrawableCompat compat = new RippleDrawableCompat();
        compat.b = state;
        return compat;
    }
}
