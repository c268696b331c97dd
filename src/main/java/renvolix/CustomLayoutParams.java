/*
 * Margin layout params carrying two extra public values, an anchor ToggleState and an index;
 * neither constructor sets them, so they start as null and 0.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends ViewGroup.MarginLayoutParams {
    public ToggleState anchor;
    public int index;

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomLayoutParams(int i2, int i3) {
        super(i2, i3);
    }
}
