/*
 * Abstract ActionButtonView subclass that adds only the two-argument constructor taking a Context
 * and an AttributeSet.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseAttributeView extends ActionButtonView {
    public BaseAttributeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
