/*
 * Exposes one numeric attribute of a target as a Float Property, chosen by kind: 1 the layout
 * width, 2 the layout height, 3 the start padding, any other value besides 0 the end padding, and
 * 0 a float field e that only set writes. Values set are truncated to int.
 */
package renvolix;

import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewSizeProperty extends Property {
    public final int kind;

    public ViewSizeProperty(String str, int i, Class cls) {
        super(cls, str);
        this.kind = i;
    }

    @Override
    public final Object get(Object obj) {
        Float f;
        View view;
        switch (this.kind) {
            case 0:
                // Kind 0 has no getter; reading it throws NullPointerException.
                throw null;
            case 1:
                view = (View) obj;
                // A MATCH_PARENT or WRAP_CONTENT width reads as -1.0 or -2.0, since those
                // constants are negative; height behaves the same.
                f = (float) view.getLayoutParams().width;
                break;
            case 2:
                view = (View) obj;
                f = (float) view.getLayoutParams().height;
                break;
            case 3:
                View view2 = (View) obj;
                f = (float) ViewCompat.getPaddingStart(view2);
                break;
            default:
                View view3 = (View) obj;
                f = (float) ViewCompat.getPaddingEnd(view3);
                break;
        }
        return f;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                com.google.android.material.progressindicator.a aVar = (com.google.android.material.progressindicator.a) obj;
                Float f = (Float) obj2;
                float floatValue = f.floatValue();
                // Only a changed value is stored and redrawn, so setting an equal value triggers
                // no invalidation.
                if (aVar.e != floatValue) {
                    aVar.e = floatValue;
                    aVar.invalidateSelf();
                    return;
                }
                return;
            case 1:
                View view = (View) obj;
                Float f2 = (Float) obj2;
                // intValue truncates toward zero, so 12.7f becomes 12; requestLayout makes the new
                // size take effect.
                view.getLayoutParams().width = f2.intValue();
                view.requestLayout();
                return;
            case 2:
                View view2 = (View) obj;
                Float f3 = (Float) obj2;
                view2.getLayoutParams().height = f3.intValue();
                view2.requestLayout();
                return;
            case 3:
                View view3 = (View) obj;
                // Only start padding changes; top, end and bottom are passed back as they are,
                // using relative start and end so right-to-left layouts keep their sides.
                ViewCompat.setPaddingRelative(view3, ((Float) obj2).intValue(), view3.getPaddingTop(), ViewCompat.getPaddingEnd(view3), view3.getPaddingBottom());
                return;
            default:
                View view4 = (View) obj;
                ViewCompat.setPaddingRelative(view4, ViewCompat.getPaddingStart(view4), view4.getPaddingTop(), ((Float) obj2).intValue(), view4.getPaddingBottom());
                return;
        }
    }
}
