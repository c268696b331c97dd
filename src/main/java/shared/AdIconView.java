package shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The icon of a native ad, in the layouts that show one. */
public class AdIconView extends ImageView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
