package shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The main image of a native ad, in the layouts that show one. */
public class AdMediaView extends ImageView {
    public AdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
