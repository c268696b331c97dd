/*
 * Animation property linking a DeterminateDrawable's h field to a value scaled by 10000. getValue
 * multiplies h by 10000 and setValue divides back before redrawing, so a value of 5000 sets h to
 * 0.5.
 */
package renvolix;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.progressindicator.DeterminateDrawable;

public final class ProgressValueProperty extends FloatPropertyCompat<DeterminateDrawable> {
    public ProgressValueProperty(String str) {
        super(str);
    }

    @Override
    public final float getValue(DeterminateDrawable determinateDrawable) {
        return determinateDrawable.h * 10000.0f;
    }

    @Override
    public final void setValue(DeterminateDrawable determinateDrawable, float f) {
        int i = DeterminateDrawable.i;
        determinateDrawable.h = f / 10000.0f;
        determinateDrawable.invalidateSelf();
    }
}
