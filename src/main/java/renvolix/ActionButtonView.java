package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The native ad card's background view (BaseAttributeView's base), made from its XML attributes. */
public class ActionButtonView extends View {
    public ActionButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
